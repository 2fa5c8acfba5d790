/*
 * Registers Job as the DOM root for XML files whose root tag is job.
 */
package com.intellij.batch.model.impl;

import com.intellij.batch.model.job.Job;
import com.intellij.util.xml.DomFileDescription;

public class BatchJobXmlDomFileDescription extends DomFileDescription<Job> {
  public BatchJobXmlDomFileDescription() {
    super(Job.class, "job");
  }
}
