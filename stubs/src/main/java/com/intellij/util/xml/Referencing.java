// Host IDE stand-in: the references of a getter's value.
package com.intellij.util.xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Referencing {
  Class<? extends CustomReferenceConverter> value();
}
