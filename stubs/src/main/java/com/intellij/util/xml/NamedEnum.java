// Stand-in for the host IDE: an enum whose XML value is not its constant name.
package com.intellij.util.xml;

public interface NamedEnum {
  String getValue();
}
