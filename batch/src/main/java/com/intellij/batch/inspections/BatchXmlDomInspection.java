/*
 * Applies only the inherited DOM element checks to batch artifacts XML and adds no rules of its
 * own. It supplies the group and display names from BatchBundle, and it takes the short name from
 * the class name.
 */
package com.intellij.batch.inspections;

import com.intellij.batch.model.batch.BatchArtifacts;
import com.intellij.batch.resources.BatchBundle;
import com.intellij.util.xml.highlighting.BasicDomElementsInspection;

import org.jetbrains.annotations.Nls;
import org.jetbrains.annotations.NotNull;

public class BatchXmlDomInspection extends BasicDomElementsInspection<BatchArtifacts> {

  public BatchXmlDomInspection() {
    super(BatchArtifacts.class);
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
    return BatchBundle.message("batch.xml.config.inspection");
  }

  @NotNull
  @Override
  public String getShortName() {
    return getClass().getSimpleName();
  }
}
