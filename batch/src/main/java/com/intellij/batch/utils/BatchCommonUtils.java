/*
 * Helpers shared by the batch views and references. One checks that the batch API is on a module's
 * classpath, one gathers the artifact references a module can use from CDI beans and batch XML
 * models, and one lists the child elements of a job or flow.
 */
package com.intellij.batch.utils;

import com.intellij.batch.model.BatchArtifactRefBean;
import com.intellij.batch.model.BatchXmlDomModelManager;
import com.intellij.batch.model.BatchXmlModel;
import com.intellij.batch.model.batch.BatchArtifactRef;
import com.intellij.batch.model.job.Identified;
import com.intellij.batch.model.job.IdentifiedContainer;
import com.intellij.cdi.jam.CdiJamModel;
import com.intellij.cdi.jam.CdiNamedBean;
import com.intellij.openapi.module.Module;
import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.util.containers.hash.HashSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BatchCommonUtils {

  private BatchCommonUtils() {
  }

  /**
   * Checks whether the batch API is available to the module.
   *
   * @return true if javax.batch.api.Batchlet can be found in the module's scope
   */
  public static boolean isBatchInstalled(@Nullable Module module) {
    // A null or disposed module counts as not installed; otherwise the result depends on finding
    // javax.batch.api.Batchlet in the module, its dependencies or its libraries.
    return module != null
           && !module.isDisposed()
           && JavaPsiFacade.getInstance(module.getProject())
             .findClass("javax.batch.api.Batchlet", GlobalSearchScope.moduleWithDependenciesAndLibrariesScope(module)) != null;
  }

  /**
   * Collects the named beans of the module's CDI model and the artifact refs declared in every
   * batch XML model, each wrapped as the matching BatchArtifactRefBean kind, into one set.
   */
  public static Set<BatchArtifactRefBean> getBatchArtifactRefs(@NotNull Module module) {
    if (module.isDisposed()) {
      // A disposed module yields an immutable empty set, so callers must not add to the result in
      // that case.
      return Collections.emptySet();
    }

    Set<BatchArtifactRefBean> all = new HashSet<BatchArtifactRefBean>();

    final CdiJamModel model = CdiJamModel.getModel(module);
    for (CdiNamedBean namedBean : model.getNamedBeans()) {
      all.add(new BatchArtifactRefBean.NAMED_BEAN(namedBean));
    }

    List<BatchXmlModel> models =
      BatchXmlDomModelManager.getInstance(module.getProject()).getAllBatchXmlModels(module);

    for (BatchXmlModel batchXmlModel : models) {
      for (BatchArtifactRef ref : batchXmlModel.getBatchArtifacts().getRefs()) {
        all.add(new BatchArtifactRefBean.BATCH_ARTIFACT_REF(ref));
      }
    }

    return all;
  }

  /**
   * Returns only the direct children of the container; a null container gives an immutable empty
   * list.
   */
  @NotNull
  public static List<Identified> getAllIdentified(@Nullable IdentifiedContainer identifiedContainer) {
    if (identifiedContainer == null) return Collections.emptyList();

    List<Identified> identifiedList = new ArrayList<Identified>();
    addIdentified(identifiedContainer, identifiedList);
    return identifiedList;
  }

  /**
   * The list holds decisions, then splits, then steps, then flows; it does not descend into nested
   * flows or splits.
   */
  private static void addIdentified(IdentifiedContainer identifiedContainer, List<Identified> identifiedList) {
    identifiedList.addAll(identifiedContainer.getDecisions());
    identifiedList.addAll(identifiedContainer.getSplits());
    identifiedList.addAll(identifiedContainer.getSteps());

    identifiedList.addAll(identifiedContainer.getFlows());
  }
}
