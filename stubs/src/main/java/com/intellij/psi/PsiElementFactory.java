// Host IDE stand-in: creates Java types.
package com.intellij.psi;

public class PsiElementFactory {
  public PsiType createType(PsiClass aClass) {
    JavaModel model = aClass.getModel();
    return new PsiType(model, model.getTypes().erasure(aClass.getElement().asType()));
  }
}
