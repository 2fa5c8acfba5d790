/*
 * Attaches a BatchJobReference to Java literals whose value is a String. Every other element gets
 * an empty array.
 */
package com.intellij.batch.references;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiLiteral;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceProvider;
import com.intellij.util.ProcessingContext;

import org.jetbrains.annotations.NotNull;

public class BatchJobOperatorReferenceProvider extends PsiReferenceProvider {
  /**
   * Nothing in this provider reads these names.
   */
  public static final String[] METHODS = new String[]{
    "getJobInstanceCount",
    "getJobInstances",
    "getRunningExecutions",
  };

  @NotNull
  @Override
  public PsiReference[] getReferencesByElement(@NotNull PsiElement element, @NotNull final ProcessingContext context) {
    if (element instanceof PsiLiteral) {
      PsiLiteral literalExpression = (PsiLiteral)element;
      Object value = literalExpression.getValue();
      // A null, numeric or char literal returns null or a non-String from getValue, so it falls
      // through to the empty result.
      if (value instanceof String) {
        return new PsiReference[]{new BatchJobReference(literalExpression)};
      }
    }
    return PsiReference.EMPTY_ARRAY;
  }
}
