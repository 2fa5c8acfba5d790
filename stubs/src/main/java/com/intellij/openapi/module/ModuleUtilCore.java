// Host IDE stand-in: finds the module whose content root holds an element's file.
package com.intellij.openapi.module;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;

public class ModuleUtilCore {
  public static Module findModuleForPsiElement(PsiElement element) {
    PsiFile file = element.getContainingFile();
    if (file != null) {
      for (Module module : file.getProject().getModules()) {
        if (file.getVirtualFile().getNioPath().startsWith(module.getContentRoot())) {
          return module;
        }
      }
    }
    return null;
  }
}
