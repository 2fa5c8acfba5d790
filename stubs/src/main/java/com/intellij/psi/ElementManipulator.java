// Host IDE stand-in: edits the value range of a quoted literal.
package com.intellij.psi;

import com.intellij.openapi.util.TextRange;
import com.intellij.util.IncorrectOperationException;

public class ElementManipulator {
  public TextRange getRangeInElement(PsiElement element) {
    String text = element.getText();
    boolean quoted = text.length() > 1 && text.charAt(0) == '"' && text.endsWith("\"");
    return quoted ? new TextRange(1, text.length() - 1) : new TextRange(0, text.length());
  }

  public PsiElement handleContentChange(PsiElement element, TextRange range, String newContent) {
    if (!(element instanceof JavaTreeElement)) {
      throw new IncorrectOperationException("Cannot change " + element.getText());
    }
    return ((JavaTreeElement)element).replaceText(range.replace(element.getText(), newContent));
  }
}
