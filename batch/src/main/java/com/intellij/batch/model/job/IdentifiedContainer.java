/*
 * Holds the decisions, splits, steps and flows that a next can name by id.
 */
package com.intellij.batch.model.job;

import com.intellij.util.xml.DomElement;

import java.util.List;

public interface IdentifiedContainer extends DomElement {
  List<Decision> getDecisions();

  List<Split> getSplits();

  List<Step> getSteps();

  List<Flow> getFlows();
}
