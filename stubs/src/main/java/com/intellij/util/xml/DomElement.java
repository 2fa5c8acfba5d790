// Host IDE stand-in: an element of the DOM model over an XML tag.
package com.intellij.util.xml;

import com.intellij.openapi.module.Module;
import com.intellij.psi.xml.XmlElement;
import com.intellij.psi.xml.XmlTag;

public interface DomElement {
  XmlTag getXmlTag();

  XmlElement getXmlElement();

  String getXmlElementName();

  DomElement getParent();

  <T extends DomElement> T getParentOfType(Class<T> requiredClass, boolean strict);

  Module getModule();

  ElementPresentation getPresentation();
}
