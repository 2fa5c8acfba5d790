// Host IDE stand-in: applies a filter to the ancestor that many levels up.
package com.intellij.psi.filters.position;

import com.intellij.psi.PsiElement;
import com.intellij.psi.filters.ElementFilter;

public class ParentElementFilter implements ElementFilter {
  private final ElementFilter myFilter;
  private final int myLevel;

  public ParentElementFilter(ElementFilter filter, int level) {
    myFilter = filter;
    myLevel = level;
  }

  @Override
  public boolean isAcceptable(Object element, PsiElement context) {
    for (int i = 0; i < myLevel && element instanceof PsiElement; i++) {
      element = ((PsiElement)element).getParent();
    }
    return element != null && myFilter.isAcceptable(element, context);
  }
}
