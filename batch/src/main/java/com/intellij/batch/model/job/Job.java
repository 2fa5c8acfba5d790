/*
 * Root of a job XML file: a required id, its identified children and the job-level listeners.
 */
package com.intellij.batch.model.job;

import com.intellij.util.xml.GenericAttributeValue;
import com.intellij.util.xml.Required;

public interface Job extends IdentifiedContainer {
  @Required
  GenericAttributeValue<String> getId();

  Listeners getListeners();
}
