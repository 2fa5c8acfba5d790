// Host IDE stand-in: how a DOM element is shown.
package com.intellij.util.xml;

public class ElementPresentation {
  private final String myTypeName;

  public ElementPresentation(String typeName) {
    myTypeName = typeName;
  }

  public String getTypeName() {
    return myTypeName;
  }
}
