// Host IDE stand-in: accepts a call of one of the named methods of a class.
package com.intellij.psi.filters;

import com.intellij.psi.JavaTreeElement;
import com.intellij.psi.PsiElement;

import java.util.Arrays;
import java.util.List;

import javax.lang.model.element.ExecutableElement;
import javax.lang.model.element.TypeElement;

public class PsiMethodCallFilter implements ElementFilter {
  private final String myClassName;
  private final List<String> myMethodNames;

  public PsiMethodCallFilter(String className, String... methodNames) {
    myClassName = className;
    myMethodNames = Arrays.asList(methodNames);
  }

  @Override
  public boolean isAcceptable(Object element, PsiElement context) {
    ExecutableElement method = element instanceof JavaTreeElement ? ((JavaTreeElement)element).getCalledMethod() : null;
    return method != null
           && myMethodNames.contains(method.getSimpleName().toString())
           && ((TypeElement)method.getEnclosingElement()).getQualifiedName().contentEquals(myClassName);
  }
}
