// Host IDE stand-in: a reference over a range of its element's text.
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;

public abstract class PsiReferenceBase<T extends PsiElement> implements PsiReference {
  protected final T myElement;
  private final TextRange myRange;

  public PsiReferenceBase(T element, TextRange range) {
    myElement = element;
    myRange = range;
  }

  public PsiReferenceBase(T element) {
    this(element, ElementManipulators.getManipulator(element).getRangeInElement(element));
  }

  @Override
  public T getElement() {
    return myElement;
  }

  @Override
  public TextRange getRangeInElement() {
    return myRange;
  }

  public String getValue() {
    return myRange.substring(myElement.getText());
  }

  @Override
  public PsiElement handleElementRename(String newElementName) {
    return ElementManipulators.getManipulator(myElement).handleContentChange(myElement, myRange, newElementName);
  }
}
