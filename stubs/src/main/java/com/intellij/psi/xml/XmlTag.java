// Host IDE stand-in: an XML tag over a DOM element of the JDK's parser.
package com.intellij.psi.xml;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.ls.DOMImplementationLS;

public class XmlTag implements XmlElement {
  private final XmlFile myFile;
  private final XmlTag myParent;
  private final Element myElement;
  private final List<XmlTag> mySubTags = new ArrayList<>();
  private final Map<String, XmlAttribute> myAttributes = new HashMap<>();

  XmlTag(XmlFile file, XmlTag parent, Element element) {
    myFile = file;
    myParent = parent;
    myElement = element;
    for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
      if (child instanceof Element) {
        mySubTags.add(new XmlTag(file, this, (Element)child));
      }
    }
  }

  public String getLocalName() {
    return myElement.getLocalName() != null ? myElement.getLocalName() : myElement.getTagName();
  }

  public String getNamespace() {
    return myElement.getNamespaceURI() != null ? myElement.getNamespaceURI() : "";
  }

  public String getAttributeValue(String name) {
    return myElement.hasAttribute(name) ? myElement.getAttribute(name) : null;
  }

  public synchronized XmlAttribute getAttribute(String name) {
    return myElement.hasAttribute(name) ? myAttributes.computeIfAbsent(name, n -> new XmlAttribute(this, n)) : null;
  }

  public List<XmlTag> findSubTags(String localName) {
    List<XmlTag> tags = new ArrayList<>();
    for (XmlTag tag : mySubTags) {
      if (tag.getLocalName().equals(localName)) {
        tags.add(tag);
      }
    }
    return tags;
  }

  @Override
  public PsiElement getParent() {
    return myParent != null ? myParent : myFile;
  }

  @Override
  public PsiFile getContainingFile() {
    return myFile;
  }

  @Override
  public String getText() {
    DOMImplementationLS ls = (DOMImplementationLS)myElement.getOwnerDocument().getImplementation();
    // Rebuilt by serializing the DOM, so spacing and quoting can differ from the file, unlike the
    // IntelliJ Platform, which returns the exact source text.
    return ls.createLSSerializer().writeToString(myElement).replaceFirst("^<\\?xml[^>]*>", "");
  }
}
