/*
 * Resolves id references between batch job elements to the Identified element with that id, and
 * offers those ids as completion. The candidate list depends on where the reference sits: inside a
 * Flow, only that flow's elements are candidates; otherwise, every identified element of the job
 * in the file's job model is. Completion removes the element that holds the reference, so an
 * element is not offered as a target of itself.
 */
package com.intellij.batch.model.converters;

import com.intellij.batch.model.BatchJobXmlModel;
import com.intellij.batch.model.BatchXmlDomModelManager;
import com.intellij.batch.model.job.Flow;
import com.intellij.batch.model.job.Identified;
import com.intellij.batch.model.job.IdentifiedContainer;
import com.intellij.batch.model.job.Job;
import com.intellij.batch.utils.BatchCommonUtils;
import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.psi.xml.XmlFile;
import com.intellij.util.xml.ConvertContext;
import com.intellij.util.xml.DomUtil;
import com.intellij.util.xml.ResolvingConverter;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BatchIdentifiedConverter extends ResolvingConverter<Identified> {

  @Override
  public Identified fromString(@Nullable @NonNls String s, ConvertContext context) {
    if (s == null) return null;
    // The raw id text is compared, so the first element in scope whose id equals s is returned,
    // and an unknown id gives null.
    for (Identified variant : getIdentifiedList(context)) {
      if (s.equals(variant.getId().getStringValue())) {
        return variant;
      }
    }
    return null;
  }

  @NotNull
  @Override
  public Collection<Identified> getVariants(ConvertContext context) {
    final List<Identified> identifiedList = getIdentifiedList(context);
    final Identified itsMe = DomUtil.getParentOfType(context.getInvocationElement(), Identified.class, false);
    if (itsMe != null) {
      identifiedList.remove(itsMe);
    }
    return identifiedList;
  }


  @NotNull
  protected List<Identified> getIdentifiedList(@NotNull ConvertContext context) {
    final Identified identified = DomUtil.getParentOfType(context.getInvocationElement(), Identified.class, false);
    if (identified != null) {
      // The strict lookup starts above the Identified element, so an element that is itself a
      // container is not taken as its own scope.
      final IdentifiedContainer scopeContainer = DomUtil.getParentOfType(identified, IdentifiedContainer.class, true);
      // For example, a step nested in a flow sees only that flow's elements, while a step directly
      // under the job falls through to the whole job.
      if (scopeContainer instanceof Flow) {
        return BatchCommonUtils.getAllIdentified(scopeContainer);
      }
    }
    // flow outside or other cases
    BatchJobXmlModel batchJobXmlModel = getBatchJobXmlModel(context);
    if (batchJobXmlModel == null) {
      // With no job model for the file, nothing resolves and no variants are offered.
      return Collections.emptyList();
    }
    Job job = batchJobXmlModel.getJob();
    return BatchCommonUtils.getAllIdentified(job);
  }

  @Override
  public LookupElement createLookupElement(Identified identified) {
    final String id = identified.getId().getStringValue();
    // An element without an id yet is not offered.
    return id == null ? null : LookupElementBuilder.create(id);
  }

  @Nullable
  private static BatchJobXmlModel getBatchJobXmlModel(ConvertContext context) {
    final XmlFile file = context.getFile();
    return BatchXmlDomModelManager.getInstance(file.getProject()).getBatchJobXmlModel(file);
  }

  @Override
  public String toString(@Nullable Identified identified, ConvertContext context) {
    if (identified == null) {
      // A null element writes as null, unlike BatchArtifactRefConverter, which writes the empty
      // string.
      return null;
    }
    return identified.getId().getStringValue();
  }
}
