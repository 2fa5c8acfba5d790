/*
 * Flags problems in batch job XML on top of the inherited DOM checks. For each visited element,
 * checkDomElement runs the base checks and then applies extra checks by element type. A step may
 * not hold both a chunk and a batchlet. A chunk with a CUSTOM checkpoint policy needs a checkpoint
 * algorithm, while an ITEM policy makes one redundant. A step may not name itself as its next
 * step. Each rule reports a warning through the annotation holder, using a message from
 * BatchBundle.
 */
package com.intellij.batch.inspections;

import com.intellij.batch.model.job.BatchNextStepsOwner;
import com.intellij.batch.model.job.CheckpointPolicy;
import com.intellij.batch.model.job.Chunk;
import com.intellij.batch.model.job.Identified;
import com.intellij.batch.model.job.Job;
import com.intellij.batch.model.job.Next;
import com.intellij.batch.model.job.Step;
import com.intellij.batch.resources.BatchBundle;
import com.intellij.lang.annotation.HighlightSeverity;
import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.DomUtil;
import com.intellij.util.xml.GenericAttributeValue;
import com.intellij.util.xml.highlighting.BasicDomElementsInspection;
import com.intellij.util.xml.highlighting.DomElementAnnotationHolder;
import com.intellij.util.xml.highlighting.DomHighlightingHelper;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

public class BatchJobDomInspection extends BasicDomElementsInspection<Job> {

  public BatchJobDomInspection() {
    super(Job.class);
  }

  @Override
  protected void checkDomElement(DomElement element, DomElementAnnotationHolder holder, DomHighlightingHelper helper) {
    // The inherited checks run first, so the warnings below are added alongside theirs.
    super.checkDomElement(element, holder, helper);

    // These are separate ifs, not else-ifs, so an element that is several of these types gets
    // every matching check.
    if (element instanceof BatchNextStepsOwner) {
      checkNextSteps((BatchNextStepsOwner)element, holder);
    }

    if (element instanceof Chunk) {
      checkChunk((Chunk)element, holder);
    }

    if (element instanceof Step) {
      checkStep((Step)element, holder);
    }
  }

  private void checkStep(@NotNull Step step, @NotNull DomElementAnnotationHolder holder) {
    // hasXml tests whether the tag exists in the file, so even empty chunk and batchlet tags
    // trigger the warning.
    if (DomUtil.hasXml(step.getChunk()) && DomUtil.hasXml(step.getBatchlet())) {
      holder.createProblem(step, HighlightSeverity.WARNING, BatchBundle.message("chunk.and.batchlet.not.allowed"));
    }
  }

  private static void checkChunk(@NotNull Chunk chunk, @NotNull DomElementAnnotationHolder holder) {
    // If the attribute is missing or its value can't be converted, policy is null and neither rule
    // below fires.
    CheckpointPolicy policy = chunk.getCheckpointPolicy().getValue();
    if (policy == CheckpointPolicy.CUSTOM && !DomUtil.hasXml(chunk.getCheckpointAlgorithm())) {
      // The warning is attached to the checkpoint-policy attribute rather than to the chunk, so it
      // highlights the value to change.
      holder.createProblem(chunk.getCheckpointPolicy(), HighlightSeverity.WARNING, BatchBundle.message("required.checkpoint.algorithm"));
    }
    if (policy == CheckpointPolicy.ITEM && DomUtil.hasXml(chunk.getCheckpointAlgorithm())) {
      holder.createProblem(chunk.getCheckpointPolicy(), HighlightSeverity.WARNING, BatchBundle.message("redundant.checkpoint.algorithm"));
    }
  }

  private static void checkNextSteps(@NotNull BatchNextStepsOwner step, @NotNull DomElementAnnotationHolder holder) {
    String stepId = step.getId().getStringValue();
    // A step with no id has nothing to compare against, so all self-reference checks are skipped.
    if (stepId != null) {
      GenericAttributeValue<Identified> stepNext = step.getNext();
      // This compares raw strings, so id "s1" with next="s1" is flagged; an absent next yields
      // null and equals returns false.
      if (stepId.equals(stepNext.getStringValue())) {
        addSelfReferenceProblem(holder, stepNext);
      }
      // Each nested next element is checked on its own, and every self-reference gets its own
      // warning.
      for (Next next : step.getNexts()) {
        GenericAttributeValue<Identified> to = next.getTo();
        if (stepId.equals(to.getStringValue())) {
          addSelfReferenceProblem(holder, to);
        }
      }
    }
  }

  private static void addSelfReferenceProblem(DomElementAnnotationHolder holder, GenericAttributeValue stepNext) {
    holder.createProblem(stepNext, HighlightSeverity.WARNING, BatchBundle.message("self.reference.is.prohibited"));
  }

  @Nls
  @NotNull
  @Override
  public String getGroupDisplayName() {
    return BatchBundle.message("model.inspection.group.name");
  }

  @Nls
  @NotNull
  @Override
  public String getDisplayName() {
    return BatchBundle.message("job.xml.config.inspection");
  }

  @NotNull
  @Override
  public String getShortName() {
    // The short name comes from the class name, so renaming the class changes it.
    return getClass().getSimpleName();
  }
}
