// Host IDE stand-in: builds the DOM models of a root class.
package com.intellij.util.xml.model.impl;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.psi.xml.XmlFile;
import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.DomFileElement;
import com.intellij.util.xml.DomManager;

import java.util.List;
import java.util.Set;

public abstract class DomModelFactory<T extends DomElement, M, C> {
  private final Class<T> myClass;
  private final Project myProject;

  protected DomModelFactory(Class<T> aClass, Project project, String name) {
    myClass = aClass;
    myProject = project;
  }

  /**
   * Models are computed again on every call in this stub, unlike IntelliJ, which caches them.
   */
  public List<M> getAllModels(Module module) {
    return computeAllModels(module);
  }

  protected abstract List<M> computeAllModels(Module module);

  public abstract M getModelByConfigFile(XmlFile psiFile);

  protected abstract M computeModel(XmlFile psiFile, Module module);

  protected abstract M createCombinedModel(Set<XmlFile> configFiles, DomFileElement<T> mergedModel, M firstModel, Module module);

  protected DomFileElement<T> getDomRoot(XmlFile file) {
    return DomManager.getDomManager(myProject).getFileElement(file, myClass);
  }

  protected DomFileElement<T> createMergedModelRoot(Set<XmlFile> files) {
    // This stub refuses to merge files, where IntelliJ merges several config files into one model
    // root.
    throw new UnsupportedOperationException("Merging several files into one model");
  }
}
