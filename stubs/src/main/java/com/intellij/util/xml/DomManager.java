// Host IDE stand-in: gives an XML file its DOM through the registered descriptions.
package com.intellij.util.xml;

import com.intellij.host.Host;
import com.intellij.openapi.project.Project;
import com.intellij.psi.xml.XmlFile;
import com.intellij.psi.xml.XmlTag;
import com.intellij.util.xml.impl.DomInvocationHandler;

import java.util.Map;
import java.util.WeakHashMap;

public class DomManager {
  private final Map<XmlTag, DomFileElement<?>> myFileElements = new WeakHashMap<>();

  public static DomManager getDomManager(Project project) {
    return project.getService(DomManager.class);
  }

  @SuppressWarnings("unchecked")
  public synchronized <T extends DomElement> DomFileElement<T> getFileElement(XmlFile file, Class<T> aClass) {
    XmlTag root = file.getRootTag();
    if (root != null) {
      for (DomFileDescription<?> description : Host.getExtensions(DomFileDescription.class)) {
        // Needs the exact root class, while the IntelliJ Platform also accepts a description whose
        // root class is assignable to the one asked for.
        if (description.getRootElementClass() == aClass && description.getRootTagName().equals(root.getLocalName())) {
          return (DomFileElement<T>)myFileElements.computeIfAbsent(
            root, tag -> new DomFileElement<>(file, DomInvocationHandler.createRootElement(aClass, file)));
        }
      }
    }
    return null;
  }
}
