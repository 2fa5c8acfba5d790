// Host IDE stand-in: ties a root tag name to the DOM interface of its files.
package com.intellij.util.xml;

public class DomFileDescription<T extends DomElement> {
  private final Class<T> myRootElementClass;
  private final String myRootTagName;

  public DomFileDescription(Class<T> rootElementClass, String rootTagName) {
    myRootElementClass = rootElementClass;
    myRootTagName = rootTagName;
  }

  public Class<T> getRootElementClass() {
    return myRootElementClass;
  }

  public String getRootTagName() {
    return myRootTagName;
  }
}
