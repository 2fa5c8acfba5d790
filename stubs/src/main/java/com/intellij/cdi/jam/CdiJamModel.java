// Host IDE stand-in: the CDI named beans among a module's classes.
package com.intellij.cdi.jam;

import com.intellij.openapi.module.Module;
import com.intellij.psi.JavaModel;
import com.intellij.psi.PsiClass;

import java.beans.Introspector;
import java.util.ArrayList;
import java.util.List;

import javax.lang.model.element.AnnotationMirror;
import javax.lang.model.element.TypeElement;

public class CdiJamModel {
  private final Module myModule;

  private CdiJamModel(Module module) {
    myModule = module;
  }

  public static CdiJamModel getModel(Module module) {
    return new CdiJamModel(module);
  }

  // The name is the annotation's value, else the class name with a lower-case first letter.
  public List<CdiNamedBean> getNamedBeans() {
    List<CdiNamedBean> beans = new ArrayList<>();
    for (PsiClass aClass : JavaModel.getInstance(myModule).getClasses()) {
      for (AnnotationMirror annotation : aClass.getElement().getAnnotationMirrors()) {
        if (((TypeElement)annotation.getAnnotationType().asElement()).getQualifiedName().contentEquals("javax.inject.Named")) {
          String name = annotation.getElementValues().values().stream().map(v -> (String)v.getValue()).findFirst().orElse("");
          beans.add(new CdiNamedBean(name.isEmpty() ? Introspector.decapitalize(aClass.getName()) : name, aClass));
        }
      }
    }
    return beans;
  }
}
