// Host IDE stand-in: an XML file with its DOM root element.
package com.intellij.util.xml;

import com.intellij.psi.xml.XmlFile;

public class DomFileElement<T extends DomElement> {
  private final XmlFile myFile;
  private final T myRootElement;

  public DomFileElement(XmlFile file, T rootElement) {
    myFile = file;
    myRootElement = rootElement;
  }

  public XmlFile getFile() {
    return myFile;
  }

  public T getRootElement() {
    return myRootElement;
  }
}
