/*
 * Gives each Java literal whose value is a String one BatchJobXmlFileReference, and gives every
 * other element none.
 */
package com.intellij.batch.references;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiLiteral;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceProvider;
import com.intellij.util.ProcessingContext;

import org.jetbrains.annotations.NotNull;

public class BatchJobXmlReferenceProvider extends PsiReferenceProvider {
  /**
   * Nothing in this provider reads this single name.
   */
  public static final String[] METHODS = new String[]{
    "start",
  };

  @NotNull
  @Override
  public PsiReference[] getReferencesByElement(@NotNull PsiElement element, @NotNull final ProcessingContext context) {
    if (element instanceof PsiLiteral) {
      PsiLiteral literalExpression = (PsiLiteral)element;
      Object value = literalExpression.getValue();
      if (value instanceof String) {
        // Exactly one reference is made per string literal, wrapping the literal itself.
        return new PsiReference[]{new BatchJobXmlFileReference(literalExpression)};
      }
    }
    return PsiReference.EMPTY_ARRAY;
  }
}
