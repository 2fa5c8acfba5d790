/*
 * Supplies a custom DOM reference converter whose single reference points back to the enclosing
 * Identified element, so the value resolves to the XML of the element it identifies.
 */
package com.intellij.batch.model.job;

import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceBase;
import com.intellij.util.xml.ConvertContext;
import com.intellij.util.xml.CustomReferenceConverter;
import com.intellij.util.xml.GenericDomValue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BatchIdentifiedReferencing implements CustomReferenceConverter {

    @NotNull
    public PsiReference[] createReferences(final GenericDomValue value, PsiElement element, ConvertContext context) {
        PsiReferenceBase referenceBase = new PsiReferenceBase<PsiElement>(element)
        {
            @Nullable
            public PsiElement resolve() {
                Identified identified = (Identified) value.getParentOfType(Identified.class, false);
                return identified == null ? null : identified.getXmlElement();
            }

            @NotNull
            public Object[] getVariants()
            {
                return PsiReference.EMPTY_ARRAY;
            }
        };
        return new PsiReference[] {referenceBase};
    }
}
