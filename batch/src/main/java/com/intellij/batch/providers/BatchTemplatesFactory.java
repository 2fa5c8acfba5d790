/*
 * Supplies one "Batch" file-template group that holds the batch.xml and job.xml templates, both
 * shown with the Batch icon. Each call builds a new group, and each template file name is wrapped
 * in a private descriptor subclass.
 */
package com.intellij.batch.providers;

import com.intellij.batch.resources.BatchBundle;
import com.intellij.ide.fileTemplates.FileTemplateDescriptor;
import com.intellij.ide.fileTemplates.FileTemplateGroupDescriptor;
import com.intellij.ide.fileTemplates.FileTemplateGroupDescriptorFactory;

import icons.BatchCoreIcons;

public class BatchTemplatesFactory implements FileTemplateGroupDescriptorFactory{
  /**
   * Used as the template file names handed to the descriptors below.
   */
  public static final String BATCH_XML = "batch.xml";
  public static final String SIMPLE_JOB_XML = "job.xml";

  @Override
  public FileTemplateGroupDescriptor getFileTemplatesDescriptor() {
    FileTemplateGroupDescriptor group = new FileTemplateGroupDescriptor("Batch", BatchCoreIcons.Batch);
    group.addTemplate(new BatchFileTemplateDescriptor(BATCH_XML));
    group.addTemplate(new BatchFileTemplateDescriptor(SIMPLE_JOB_XML));
    return group;
  }

  private static class BatchFileTemplateDescriptor extends FileTemplateDescriptor {
    BatchFileTemplateDescriptor(String fileName) {
      super(fileName, BatchCoreIcons.Batch);
    }

    @Override
    public String getDisplayName() {
      // The file name is ignored here, so both templates show the same localized label.
      return BatchBundle.message("batch.jsr.name");
    }
  }
}
