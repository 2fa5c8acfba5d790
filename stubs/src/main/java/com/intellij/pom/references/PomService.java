// Host IDE stand-in: turns a navigation target into PSI.
package com.intellij.pom.references;

import com.intellij.psi.PsiElement;
import com.intellij.util.xml.DomTarget;

public class PomService {
  public static PsiElement convertToPsi(DomTarget target) {
    return target.getDomElement().getXmlElement();
  }
}
