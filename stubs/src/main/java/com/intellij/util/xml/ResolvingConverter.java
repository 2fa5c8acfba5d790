// Host IDE stand-in: a converter that offers variants and leads to the PSI of its value.
package com.intellij.util.xml;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.psi.PsiElement;

import java.util.Collection;

public abstract class ResolvingConverter<T> extends Converter<T> {
  public abstract Collection<? extends T> getVariants(ConvertContext context);

  public LookupElement createLookupElement(T t) {
    return null;
  }

  /**
   * Only a DomElement leads to PSI here; the IDE's converter also returns a resolved value that is
   * itself a PsiElement.
   */
  public PsiElement getPsiElement(T resolvedValue) {
    return resolvedValue instanceof DomElement ? ((DomElement)resolvedValue).getXmlElement() : null;
  }
}
