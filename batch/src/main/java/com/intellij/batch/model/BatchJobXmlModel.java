/*
 * A job XML model: its root Job and the XML files behind it.
 */
package com.intellij.batch.model;

import com.intellij.batch.model.job.Job;
import com.intellij.psi.xml.XmlFile;

import java.util.Set;

public interface BatchJobXmlModel {
  Job getJob();

  Set<XmlFile> getConfigFiles();
}
