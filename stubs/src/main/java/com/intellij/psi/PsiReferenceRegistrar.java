// Host IDE stand-in: keeps (pattern, provider) pairs and asks them for references.
package com.intellij.psi;

import com.intellij.patterns.ElementPattern;
import com.intellij.util.ProcessingContext;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PsiReferenceRegistrar {
  private final Map<ElementPattern<?>, PsiReferenceProvider> myProviders = new LinkedHashMap<>();

  public void registerReferenceProvider(ElementPattern<?> pattern, PsiReferenceProvider provider) {
    // A second provider for the same pattern replaces the first here, while the IntelliJ Platform
    // keeps both.
    myProviders.put(pattern, provider);
  }

  public List<PsiReference> getReferences(PsiElement element) {
    List<PsiReference> references = new ArrayList<>();
    myProviders.forEach((pattern, provider) -> {
      if (pattern.accepts(element)) {
        references.addAll(Arrays.asList(provider.getReferencesByElement(element, new ProcessingContext())));
      }
    });
    return references;
  }
}
