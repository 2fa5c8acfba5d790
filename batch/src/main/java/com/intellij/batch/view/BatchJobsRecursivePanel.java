/*
 * Finder-style panel listing batch jobs, either of one module or of every module that has the
 * batch API. When the selected job has child elements, a BatchStepsPanel opens to its right. Jobs
 * come from the job XML models through the batch model manager, are sorted by id, and expose their
 * XML element for navigation through getData. The steps panel receives this panel and its module
 * and builds its own list from this panel's current selection.
 */
package com.intellij.batch.view;

import com.intellij.batch.model.BatchJobXmlModel;
import com.intellij.batch.model.BatchXmlDomModelManager;
import com.intellij.batch.model.job.Job;
import com.intellij.batch.utils.BatchCommonUtils;
import com.intellij.codeInsight.documentation.DocumentationComponent;
import com.intellij.codeInsight.documentation.DocumentationManager;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleManager;
import com.intellij.openapi.util.Disposer;
import com.intellij.ui.FinderRecursivePanel;
import com.intellij.util.containers.hash.HashSet;

import icons.BatchCoreIcons;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.swing.Icon;
import javax.swing.JComponent;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BatchJobsRecursivePanel extends FinderRecursivePanel<Job> {
  /**
   * Null means the panel covers every module of the project.
   */
  private final Module myModule;

  public BatchJobsRecursivePanel(@NotNull final FinderRecursivePanel parent, @Nullable Module module, DefaultActionGroup actions) {
    super(parent);
    myModule = module;
  }

  @Override
  @Nullable
  protected JComponent createRightComponent(Job job) {
    // A job with no decisions, splits, steps or flows gets the base class's default right
    // component instead.
    if (hasChildren(job)) {
      return new BatchStepsPanel(this, getModule());
    }
    else {
      return super.createRightComponent(job);
    }
  }

  /**
   * Shows documentation for the job's XML element; the component is registered with this panel as
   * its disposable parent, so it is disposed together with the panel.
   */
  private JComponent getJobDescriptorInfoPanel(Job job) {
    DocumentationManager documentationManager = DocumentationManager.getInstance(getProject());
    final DocumentationComponent docInfoComponent = new DocumentationComponent(documentationManager);
    documentationManager.fetchDocInfo(job.getXmlElement(), docInfoComponent);
    Disposer.register(this, docInfoComponent);
    return docInfoComponent;
  }

  @Override
  @NotNull
  protected String getItemText(Job job) {
    // A job with no id shows as empty text, since the method is declared not to return null.
    String s = job.getId().getStringValue();
    if (s == null) s = "";
    return s;
  }

  @Override
  @Nullable
  protected Icon getItemIcon(Job job) {
    return BatchCoreIcons.Batch;
  }

  @NotNull
  protected Set<Job> getListItems(@NotNull Module module) {
    // A set, so a job returned by more than one model is listed once.
    final Set<Job> jobs = new HashSet<Job>();
    List<BatchJobXmlModel> modelCollection =
      BatchXmlDomModelManager.getInstance(module.getProject()).getAllBatchJobModels(module);
    for (BatchJobXmlModel batchJobXmlModel : modelCollection) {
      jobs.add(batchJobXmlModel.getJob());
    }
    return jobs;
  }

  @Override
  @Nullable
  public Object getData(@NonNls String dataId) {
    Job value = getSelectedValue();
    // Navigation goes to the selected job's XML element; other data ids and an empty selection are
    // left to the base class.
    if (CommonDataKeys.NAVIGATABLE.is(dataId) && value != null) {
      return value.getXmlElement();
    }
    return super.getData(dataId);
  }

  @NotNull
  protected List<Job> getListItems() {
    final List<Job> jobs = new ArrayList<Job>();
    if (myModule != null) {
      jobs.addAll(getListItems(myModule));
    }
    else {
      // With no module, only modules that pass isBatchInstalled are scanned, so modules without
      // the batch API contribute no jobs.
      ModuleManager moduleManager = ModuleManager.getInstance(getProject());
      Module[] modules = moduleManager.getModules();
      for (Module module : modules) {
        if (BatchCommonUtils.isBatchInstalled(module)) {
          jobs.addAll(getListItems(module));
        }
      }
    }

    // Jobs are sorted by id; jobs without an id come last.
    Collections.sort(jobs, new Comparator<Job>() {
      @Override
      public int compare(Job job1, Job job2) {
        final String aName = job1.getId().getStringValue();
        final String bName = job2.getId().getStringValue();
        if (aName != null && bName != null) return aName.compareTo(bName);
        // Example: ids b, null and a sort as a, b, null; two jobs without ids compare equal and
        // keep their order.
        return aName != null ? -1 : bName != null ? 1 : 0;
      }
    });

    return jobs;
  }

  @Override
  protected boolean hasChildren(Job job) {
    // The job is passed as an IdentifiedContainer, so only its direct decisions, splits, steps and
    // flows count as children.
    return BatchCommonUtils.getAllIdentified(job).size() > 0;
  }

  public Module getModule() {
    return myModule;
  }
}
