// Host IDE stand-in: the files under a module's content root.
package com.intellij.util.xml;

import com.intellij.openapi.module.Module;
import com.intellij.psi.search.GlobalSearchScope;

public class ModuleContentRootSearchScope extends GlobalSearchScope {
  public ModuleContentRootSearchScope(Module module) {
    super(module);
  }
}
