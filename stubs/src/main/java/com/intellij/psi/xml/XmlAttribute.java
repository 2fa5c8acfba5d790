// Host IDE stand-in: an attribute of an XML tag; its text is the quoted value.
package com.intellij.psi.xml;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

public class XmlAttribute implements XmlElement {
  private final XmlTag myTag;
  private final String myName;

  XmlAttribute(XmlTag tag, String name) {
    myTag = tag;
    myName = name;
  }

  public String getName() {
    return myName;
  }

  @Override
  public PsiElement getParent() {
    return myTag;
  }

  @Override
  public PsiFile getContainingFile() {
    return myTag.getContainingFile();
  }

  @Override
  public String getText() {
    // The IDE's text also holds name=.
    return "\"" + myTag.getAttributeValue(myName) + "\"";
  }
}
