// Host IDE stand-in: gives the schema of an XML file.
package com.intellij.xml;

import com.intellij.openapi.module.Module;
import com.intellij.psi.PsiFile;
import com.intellij.psi.xml.XmlFile;

public abstract class XmlSchemaProvider {
  public abstract boolean isAvailable(XmlFile file);

  public abstract XmlFile getSchema(String url, Module module, PsiFile baseFile);
}
