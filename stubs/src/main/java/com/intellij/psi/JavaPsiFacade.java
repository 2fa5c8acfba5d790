// Host IDE stand-in: finds Java classes of a module.
package com.intellij.psi;

import com.intellij.openapi.project.Project;
import com.intellij.psi.search.GlobalSearchScope;

public class JavaPsiFacade {
  public static JavaPsiFacade getInstance(Project project) {
    return project.getService(JavaPsiFacade.class);
  }

  public static PsiElementFactory getElementFactory(Project project) {
    return new PsiElementFactory();
  }

  public PsiClass findClass(String qualifiedName, GlobalSearchScope scope) {
    return JavaModel.getInstance(scope.getModule()).findClass(qualifiedName);
  }
}
