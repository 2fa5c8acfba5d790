/*
 * Defines a downloadable library type for batch applications, with its versions listed in a
 * bundled XML resource and a marker API class used to detect it.
 */
package com.intellij.batch.config;

import com.intellij.framework.library.DownloadableLibraryType;

import icons.BatchCoreIcons;

import java.net.URL;

public class BatchLibraryType extends DownloadableLibraryType {

  public BatchLibraryType() {
    super("BatchApplications", "BatchApplications", "batchApplications", BatchCoreIcons.Batch,
          new URL[]{BatchLibraryType.class.getResource("/resources/versions/batch_libraries.xml")});
  }

  @Override
  public String[] getDetectionClassNames() {
    // Finding this batch API class on a library's classpath identifies it as this type.
    return new String[]{"javax.batch.api.Batchlet"};
  }
}
