// Host IDE stand-in: an enum whose XML value is not its constant name.
package com.intellij.util.xml;

public interface NamedEnum {
  String getValue();
}
