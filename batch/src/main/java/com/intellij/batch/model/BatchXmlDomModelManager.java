/*
 * Abstract project service that recognizes batch job XML files and batch XML files and gives their
 * DOM models, either for one file or for all such files in a module. Callers reach the
 * implementation through getInstance.
 */
package com.intellij.batch.model;

import com.intellij.openapi.components.ServiceManager;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.psi.xml.XmlFile;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BatchXmlDomModelManager {

  public static BatchXmlDomModelManager getInstance(@NotNull final Project project) {
    return ServiceManager.getService(project, BatchXmlDomModelManager.class);
  }

  public abstract boolean isBatchJobXml(@NotNull final XmlFile file);

  @Nullable
  public abstract BatchJobXmlModel getBatchJobXmlModel(@NotNull final XmlFile batchJobXmlFile);

  @NotNull
  public abstract List<BatchJobXmlModel> getAllBatchJobModels(@NotNull final Module module);

  public abstract boolean isBatchXml(@NotNull final XmlFile file);
  
  @Nullable
  public abstract BatchXmlModel getBatchXmlModel(@NotNull final XmlFile batchXmlFile);
  
  @NotNull
  public abstract List<BatchXmlModel> getAllBatchXmlModels(@NotNull final Module module);
}
