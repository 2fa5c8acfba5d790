/*
 * Maps an element of a job XML file that names a batch artifact to the javax.batch.api interfaces
 * its class is expected to implement. Each interface is returned as a PsiClass found in its
 * module. The tag name picks the interfaces, and a listener tag gets different ones depending on
 * whether a Step encloses it. Names that do not resolve in the module's scope are dropped, so a
 * module without the batch API gets an empty list.
 */
package com.intellij.batch.inspections;

import com.intellij.batch.model.job.Step;
import com.intellij.openapi.module.Module;
import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.DomUtil;
import com.intellij.util.xml.GenericAttributeValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;

public class RequiredArtifactTypeInspection {
  /**
   * Prefix joined to each short name below, e.g. "chunk.ItemReader" becomes
   * javax.batch.api.chunk.ItemReader.
   */
  @NonNls private static final String API = "javax.batch.api.";
  @NonNls private static final Map<String, String[]> REQUIRED_TYPES = Map.of(
    "reader", new String[]{"chunk.ItemReader"},
    "processor", new String[]{"chunk.ItemProcessor"},
    "writer", new String[]{"chunk.ItemWriter"},
    "checkpoint-algorithm", new String[]{"chunk.CheckpointAlgorithm"},
    "batchlet", new String[]{"Batchlet"},
    "decision", new String[]{"Decider"},
    "mapper", new String[]{"partition.PartitionMapper"},
    "collector", new String[]{"partition.PartitionCollector"},
    "analyzer", new String[]{"partition.PartitionAnalyzer"},
    "reducer", new String[]{"partition.PartitionReducer"});
  @NonNls private static final String[] STEP_LISTENERS = {
    "listener.StepListener", "chunk.listener.ChunkListener", "chunk.listener.ItemReadListener",
    "chunk.listener.ItemProcessListener", "chunk.listener.ItemWriteListener", "chunk.listener.RetryReadListener",
    "chunk.listener.RetryProcessListener", "chunk.listener.RetryWriteListener", "chunk.listener.SkipReadListener",
    "chunk.listener.SkipProcessListener", "chunk.listener.SkipWriteListener"};

  // The types the artifact of a ref must implement, by the tag holding the ref; a step's listener
  // takes any step-level listener type, the job's a JobListener.
  @NotNull
  public static List<PsiClass> getRequiredArtifactTypeClasses(@NotNull DomElement element) {
    final List<PsiClass> classes = new ArrayList<PsiClass>();
    // An attribute value such as ref is replaced by the tag holding it, since the tag's name, not
    // the attribute's, selects the types.
    final DomElement owner = element instanceof GenericAttributeValue ? element.getParent() : element;
    final Module module = element.getModule();
    if (owner == null || module == null) {
      return classes;
    }
    // listener is absent from REQUIRED_TYPES because its answer depends on the enclosing Step. Any
    // other unknown tag gets an empty array, and so an empty result.
    String[] typeNames = "listener".equals(owner.getXmlElementName())
                         ? DomUtil.getParentOfType(owner, Step.class, true) != null ? STEP_LISTENERS : new String[]{"listener.JobListener"}
                         : REQUIRED_TYPES.getOrDefault(owner.getXmlElementName(), new String[0]);
    for (String typeName : typeNames) {
      PsiClass aClass = JavaPsiFacade.getInstance(module.getProject())
        .findClass(API + typeName, GlobalSearchScope.moduleWithDependenciesAndLibrariesScope(module));
      // findClass gives null when the interface is not among the module's dependencies; such names
      // are skipped rather than failing the lookup.
      if (aClass != null) {
        classes.add(aClass);
      }
    }
    return classes;
  }
}
