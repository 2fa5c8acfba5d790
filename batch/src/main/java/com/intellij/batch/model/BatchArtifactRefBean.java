/*
 * Presents two kinds of batch artifact source, an XML batch artifact ref and a CDI named bean, in
 * one shape: a name, a Java type, the wrapped object and a navigable PSI element. Callers can then
 * list and match artifacts without knowing which source each came from. Each nested subclass holds
 * its source object from construction and computes every value on demand from it.
 */
package com.intellij.batch.model;

import com.intellij.batch.model.batch.BatchArtifactRef;
import com.intellij.cdi.jam.CdiNamedBean;
import com.intellij.pom.references.PomService;
import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiType;
import com.intellij.util.xml.DomTarget;
import com.intellij.xml.util.PsiElementPointer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BatchArtifactRefBean<T> implements PsiElementPointer {

  @Nullable
  public abstract String getName();

  @Nullable
  public abstract PsiType getType();

  public abstract T getWrapped();

  public static class BATCH_ARTIFACT_REF extends BatchArtifactRefBean<BatchArtifactRef> {
    @NotNull private final BatchArtifactRef myRef;

    public BATCH_ARTIFACT_REF(@NotNull final BatchArtifactRef ref) {
      myRef = ref;
    }

    @Nullable
    public String getName() {
      return myRef.getId().getStringValue();
    }

    @Nullable
    public PsiType getType() {
      PsiClass aClass = myRef.getClazz().getValue();
      // The type is built from the resolved class on each call, so a class attribute that does not
      // resolve leaves the ref without a type.
      return aClass == null ? null : JavaPsiFacade.getElementFactory(aClass.getProject()).createType(aClass);
    }

    public BatchArtifactRef getWrapped() {
      return myRef;
    }

    @Nullable
    public PsiElement getPsiElement() {
      final DomTarget target = DomTarget.getTarget(myRef);
      // Navigation goes through the DOM target of the ref, converted to PSI; when there is no
      // target, there is nothing to navigate to.
      return target != null ? PomService.convertToPsi(target) : null;
    }
  }

  public static class NAMED_BEAN extends BatchArtifactRefBean<CdiNamedBean> {
    @NotNull private final CdiNamedBean myBean;

    public NAMED_BEAN(@NotNull CdiNamedBean bean) {
      myBean = bean;
    }

    @Nullable
    public String getName() {
      return myBean.getName();
    }

    @Nullable
    public PsiType getType() {
      return myBean.getType();
    }

    public CdiNamedBean getWrapped() {
      return myBean;
    }

    @Nullable
    public PsiElement getPsiElement() {
      return myBean.getIdentifyingPsiElement();
    }
  }
}
