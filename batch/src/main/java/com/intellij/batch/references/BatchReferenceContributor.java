/*
 * Attaches two reference providers to string literals passed as arguments to JobOperator calls.
 * One provider applies to the methods listed in BatchJobOperatorReferenceProvider.METHODS, the
 * other to those in BatchJobXmlReferenceProvider.METHODS, so which provider a literal gets depends
 * only on the called method's name.
 */
package com.intellij.batch.references;

import com.intellij.patterns.PsiJavaPatterns;
import com.intellij.psi.PsiReferenceContributor;
import com.intellij.psi.PsiReferenceRegistrar;
import com.intellij.psi.filters.PsiMethodCallFilter;
import com.intellij.psi.filters.position.FilterPattern;
import com.intellij.psi.filters.position.ParentElementFilter;

public class BatchReferenceContributor extends PsiReferenceContributor {
  @Override
  public void registerReferenceProviders(PsiReferenceRegistrar registrar) {
    // Level 2 makes ParentElementFilter test the literal's grandparent: the literal sits in the
    // argument list, and that list's parent is the method call checked against the JobOperator
    // class and the method names.
    registrar.registerReferenceProvider(PsiJavaPatterns.literalExpression().and(new FilterPattern(
                                          new ParentElementFilter(
                                            new PsiMethodCallFilter("javax.batch.operations.JobOperator",
                                                                    BatchJobOperatorReferenceProvider.METHODS), 2))),
                                        new BatchJobOperatorReferenceProvider());
    registrar.registerReferenceProvider(PsiJavaPatterns.literalExpression().and(new FilterPattern(
                                          new ParentElementFilter(
                                            new PsiMethodCallFilter("javax.batch.operations.JobOperator",
                                                                    BatchJobXmlReferenceProvider.METHODS), 2))),
                                        new BatchJobXmlReferenceProvider());
  }
}
