// Host IDE stand-in: a Java type as the compiler sees it.
package com.intellij.psi;

import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeMirror;

public class PsiType {
  private final JavaModel myModel;
  private final TypeMirror myType;

  public PsiType(JavaModel model, TypeMirror type) {
    myModel = model;
    myType = type;
  }

  public boolean isAssignableFrom(PsiType type) {
    return myModel.getTypes().isAssignable(type.myType, myType);
  }

  public String getPresentableText() {
    // Drops type arguments, which the IntelliJ Platform's presentable text keeps.
    return myType instanceof DeclaredType ? ((DeclaredType)myType).asElement().getSimpleName().toString() : myType.toString();
  }
}
