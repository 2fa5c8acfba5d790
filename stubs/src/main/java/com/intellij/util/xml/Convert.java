// Host IDE stand-in: the converter of a getter's value.
package com.intellij.util.xml;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Convert {
  Class<? extends Converter> value();
}
