/*
 * Makes a string literal resolve to a batch job declared in a job XML file of the literal's
 * module, and offers those job ids for completion. Both resolve and getVariants find the literal's
 * module, ask the batch model manager for every job XML model in it, and read each model's job id.
 * When the literal belongs to no module, nothing resolves and no variants are offered.
 */
package com.intellij.batch.references;

import com.intellij.batch.model.BatchJobXmlModel;
import com.intellij.batch.model.BatchXmlDomModelManager;
import com.intellij.batch.model.job.Job;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.ElementManipulators;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiLiteral;
import com.intellij.psi.PsiReferenceBase;
import com.intellij.psi.xml.XmlElement;
import com.intellij.util.ArrayUtil;
import com.intellij.util.IncorrectOperationException;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BatchJobReference extends PsiReferenceBase<PsiElement> {

  public BatchJobReference(PsiLiteral element) {
    // Takes the value range from the literal's manipulator, so the reference covers the text
    // inside the quotes rather than the quotes themselves.
    this(element, ElementManipulators.getManipulator(element).getRangeInElement(element));
  }

  public BatchJobReference(PsiLiteral element, TextRange range) {
    super(element, range);
  }

  @Override
  public PsiElement resolve() {
    final String value = getValue();
    Module module = ModuleUtilCore.findModuleForPsiElement(myElement);
    if (module != null) {
      List<BatchJobXmlModel> allBatchJobModels = BatchXmlDomModelManager.getInstance(module.getProject()).getAllBatchJobModels(module);
      for (BatchJobXmlModel jobXmlModel : allBatchJobModels) {
        Job job = jobXmlModel.getJob();
        final String jobName = job.getId().getStringValue();
        // Returns the first job whose id equals the literal text exactly, in model order; a job
        // whose id has no value gives null here and never matches.
        if (value.equals(jobName)) {
          return job.getXmlElement();
        }
      }
    }
    return null;
  }

  public PsiElement bindToElement(@NotNull final PsiElement element) throws IncorrectOperationException {
    // The literal is returned unchanged, so binding to another element does not rewrite its text.
    return getElement();
  }

  @NotNull
  public Object[] getVariants() {
    final List<Object> lookups = new ArrayList<Object>();
    Module module = ModuleUtilCore.findModuleForPsiElement(myElement);
    if (module != null) {
      List<BatchJobXmlModel> models =
        BatchXmlDomModelManager.getInstance(module.getProject()).getAllBatchJobModels(module);

      for (BatchJobXmlModel jobXmlModel : models) {
        Job job = jobXmlModel.getJob();
        String jobName = job.getId().getStringValue();
        // Jobs with an empty or blank id are left out because there is no name to insert.
        if (!StringUtil.isEmptyOrSpaces(jobName)) {
          XmlElement element = job.getXmlElement();
          // The file name shows as type text beside the id, e.g. a job importJob in import.xml
          // appears as importJob with import.xml. A job without an XML element gets empty type
          // text.
          String fileName = "";
          if (element != null) {
            fileName = element.getContainingFile().getName();
          }
          lookups.add(LookupElementBuilder.create(jobName).withTypeText(fileName));
        }
      }
    }
    return ArrayUtil.toObjectArray(lookups);
  }
}
