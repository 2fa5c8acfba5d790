/*
 * Converts artifact ref attribute text in batch XML to and from BatchArtifactRefBean values drawn
 * from the module's artifact refs, and supplies completion variants for it. Variants are narrowed
 * to the types the invocation element requires, as reported by RequiredArtifactTypeInspection.
 * Each lookup item shows the artifact name with its type. Resolution and variants both need a
 * module: without one, nothing resolves and no variants are offered.
 */
package com.intellij.batch.model.converters;

import com.intellij.batch.inspections.RequiredArtifactTypeInspection;
import com.intellij.batch.model.BatchArtifactRefBean;
import com.intellij.batch.utils.BatchCommonUtils;
import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiElementFactory;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiType;
import com.intellij.util.containers.hash.HashSet;
import com.intellij.util.xml.ConvertContext;
import com.intellij.util.xml.CustomReferenceConverter;
import com.intellij.util.xml.GenericDomValue;
import com.intellij.util.xml.ResolvingConverter;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BatchArtifactRefConverter extends ResolvingConverter<BatchArtifactRefBean> implements CustomReferenceConverter<BatchArtifactRefBean> {
  
  @Nullable
  @Override
  public BatchArtifactRefBean fromString(@Nullable @NonNls String s, ConvertContext context) {
    final Module module = context.getModule();
    if (s == null || module == null) {
      return null;
    }
    // This is a linear search by name: the first ref with an equal name wins, so when names are
    // duplicated the set's iteration order decides which bean is returned.
    Set<BatchArtifactRefBean> refs = BatchCommonUtils.getBatchArtifactRefs(module);
    for (BatchArtifactRefBean ref : refs) {
      if (s.equals(ref.getName())) {
        return ref;
      }
    }
    return null;
  }

  @Nullable
  @Override
  public String toString(@Nullable BatchArtifactRefBean ref, ConvertContext context) {
    // A null ref writes as the empty string, while a ref without a name writes as null.
    return ref == null ? "" : ref.getName();
  }

  @NotNull
  @Override
  public PsiReference[] createReferences(GenericDomValue<BatchArtifactRefBean> value, PsiElement element, ConvertContext context) {
    return PsiReference.EMPTY_ARRAY;
  }

  @NotNull
  @Override
  public Collection<? extends BatchArtifactRefBean> getVariants(ConvertContext context) {
    final Module module = context.getModule();
    return module != null ? getSmartVariants(module, context) : Collections.<BatchArtifactRefBean>emptySet();
  }

  @NotNull
  private static Set<BatchArtifactRefBean> getSmartVariants(@NotNull final Module module, ConvertContext context) {
    final List<PsiClass> requiredTypes = RequiredArtifactTypeInspection.getRequiredArtifactTypeClasses(context.getInvocationElement());
    final Set<BatchArtifactRefBean> artifactRefBeans = BatchCommonUtils.getBatchArtifactRefs(module);
    // No required types means no filter, so every artifact ref of the module becomes a variant.
    return requiredTypes.size() == 0 ? artifactRefBeans : filterArtifactsByType(artifactRefBeans, requiredTypes, module.getProject());
  }

  @NotNull
  private static Set<BatchArtifactRefBean> filterArtifactsByType(@NotNull final Set<BatchArtifactRefBean> refs,
                                                                 @NotNull final List<PsiClass> requiredClasses,
                                                                 @NotNull final Project project) {
    Set<BatchArtifactRefBean> res = new HashSet<BatchArtifactRefBean>();
    PsiElementFactory elementFactory = JavaPsiFacade.getElementFactory(project);
    // A ref is kept if its type is assignable to any required class, and the result set holds it
    // once even if it matches several. For example, with required classes ItemReader and
    // ItemProcessor, a ref whose class implements ItemReader is kept once. A ref whose class does
    // not resolve has a null type and is dropped.
    for (BatchArtifactRefBean ref : refs) {
      for (PsiClass requiredClass : requiredClasses) {
        final PsiType type = ref.getType();
        if (type != null && elementFactory.createType(requiredClass).isAssignableFrom(type)) {
          res.add(ref);
        }
      }
    }
    return res;
  }

  @Nullable
  @Override
  public LookupElement createLookupElement(BatchArtifactRefBean bean) {
    String name = bean.getName();
    PsiType type = bean.getType();
    // Beans missing either a name or a type get no lookup item; the type's presentable text is
    // shown beside the name.
    return name != null && type != null ? LookupElementBuilder.create(name).withTypeText(type.getPresentableText()) : null;
  }


  @Override
  @Nullable
  public PsiElement getPsiElement(@Nullable BatchArtifactRefBean resolvedValue) {
    return resolvedValue == null ? null : resolvedValue.getPsiElement();
  }

}
