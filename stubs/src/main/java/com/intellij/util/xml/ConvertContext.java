// Host IDE stand-in: what a converter is called for.
package com.intellij.util.xml;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.psi.xml.XmlFile;

public class ConvertContext {
  private final DomElement myInvocationElement;
  private final XmlFile myFile;

  public ConvertContext(DomElement invocationElement, XmlFile file) {
    myInvocationElement = invocationElement;
    myFile = file;
  }

  public DomElement getInvocationElement() {
    return myInvocationElement;
  }

  public XmlFile getFile() {
    return myFile;
  }

  public Module getModule() {
    return ModuleUtilCore.findModuleForPsiElement(myFile);
  }
}
