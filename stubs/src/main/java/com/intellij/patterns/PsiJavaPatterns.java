// Host IDE stand-in: patterns over Java elements.
package com.intellij.patterns;

import com.intellij.psi.PsiLiteral;

public class PsiJavaPatterns {
  public static ElementPattern<PsiLiteral> literalExpression() {
    return new ElementPattern<>(o -> o instanceof PsiLiteral);
  }
}
