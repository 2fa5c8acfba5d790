package com.intellij.batch.model.impl;

import com.intellij.batch.model.BatchJobXmlModel;
import com.intellij.batch.model.BatchXmlDomModelManager;
import com.intellij.batch.model.BatchXmlModel;
import com.intellij.batch.model.batch.BatchArtifacts;
import com.intellij.batch.model.job.Job;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.psi.xml.XmlFile;
import com.intellij.util.xml.DomManager;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Keeps one factory for job XML files and one for batch XML files; both are built per project at
 * construction, so a manager instance serves only that project.
 * Serves both job files (root Job) and batch-artifacts files (root BatchArtifacts), each through
 * its own factory.
 */
public class BatchXmlDomModelManagerImpl extends BatchXmlDomModelManager {
  private final BatchJobXmlModelFactory myJobXmlModelFactory;
  private final BatchXmlModelFactory myBatchXmlModelFactory;
  private final DomManager myDomManager;

  /**
   * Each factory is created once per manager, so the models they cache are shared by all calls
   * on this manager.
   */
  public BatchXmlDomModelManagerImpl(Project project, DomManager domManager) {
   myDomManager = domManager;
   myJobXmlModelFactory = new BatchJobXmlModelFactory(project);
   myBatchXmlModelFactory = new BatchXmlModelFactory(project);
  }

  @Override
  public boolean isBatchJobXml(@NotNull XmlFile file) {
    // A file counts as a job XML file only when its DOM root maps to Job; the batch XML check
    // below uses BatchArtifacts the same way. A file counts as a job file only when DOM maps it to
    // Job, which is not the same as the file merely having a name or extension.
    return myDomManager.getFileElement(file, Job.class) != null;
  }

  @Nullable
  @Override
  public BatchJobXmlModel getBatchJobXmlModel(@NotNull XmlFile file) {
    // Returns null if the file is outside a module or is not a job file.
    return myJobXmlModelFactory.getModelByConfigFile(file);
  }

  @NotNull
  @Override
  public List<BatchJobXmlModel> getAllBatchJobModels(@NotNull Module module) {
    List<BatchJobXmlModel> batchJobXmlModels = myJobXmlModelFactory.getAllModels(module);
    // The interface promises a non-null list, so a null from the factory fails here under
    // assertions instead of reaching callers.
    assert batchJobXmlModels != null;
    return batchJobXmlModels;
  }

  @Override
  public boolean isBatchXml(@NotNull XmlFile file) {
    // Same check as isBatchJobXml, this time against the BatchArtifacts root.
    return myDomManager.getFileElement(file, BatchArtifacts.class) != null;
  }

  @Nullable
  @Override
  public BatchXmlModel getBatchXmlModel(@NotNull XmlFile file) {
    // Returns null if the file is outside a module or is not a batch-artifacts file.
    return myBatchXmlModelFactory.getModelByConfigFile(file);
  }

  @NotNull
  @Override
  public List<BatchXmlModel> getAllBatchXmlModels(@NotNull Module module) {
    List<BatchXmlModel> batchXmlModels = myBatchXmlModelFactory.getAllModels(module);
    assert batchXmlModels != null;
    return batchXmlModels;
  }
}
