// Host IDE stand-in: a DOM model over its config files.
package com.intellij.util.xml.model.impl;

import com.intellij.psi.xml.XmlFile;
import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.DomFileElement;

import java.util.Set;

public class DomModelImpl<T extends DomElement> {
  private final DomFileElement<T> myMergedModel;
  private final Set<XmlFile> myConfigFiles;

  public DomModelImpl(DomFileElement<T> mergedModel, Set<XmlFile> configFiles) {
    myMergedModel = mergedModel;
    myConfigFiles = configFiles;
  }

  public T getMergedModel() {
    return myMergedModel.getRootElement();
  }

  public Set<XmlFile> getConfigFiles() {
    return myConfigFiles;
  }
}
