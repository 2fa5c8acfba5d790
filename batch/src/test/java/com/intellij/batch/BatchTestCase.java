/*
 * Base for the batch tests: a sample project opened when the class loads, plus helpers to reach
 * its files and jobs. xml resolves a path under the first module's src/main/resources/META-INF.
 * job reads a job file's model through BatchXmlDomModelManager, and find picks an identified
 * element by id. copySample copies the sample into a given directory and opens it there with the
 * given libraries, so edits never reach the shared PROJECT.
 */
package com.intellij.batch;

import com.intellij.batch.model.BatchXmlDomModelManager;
import com.intellij.batch.model.job.Identified;
import com.intellij.batch.model.job.Job;
import com.intellij.host.Host;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.psi.xml.XmlFile;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Stream;

/**
 * The sample project of the example, opened once with the plug-in as the host loads it.
 */
abstract class BatchTestCase {
  /**
   * Resolved against the working directory, so the tests depend on where they are run from.
   */
  static final Path SAMPLE = Path.of("../example/project").toAbsolutePath().normalize();
  static final Project PROJECT = Host.openProject(SAMPLE, null);
  static final Module MODULE = PROJECT.getModules()[0];

  // A file under META-INF of the project's resources.
  static XmlFile xml(Project project, String path) {
    return (XmlFile)Host.findFile(project, project.getModules()[0].getContentRoot().resolve("src/main/resources/META-INF/" + path));
  }

  static XmlFile xml(String path) {
    return xml(PROJECT, path);
  }

  static Job job(Project project, String name) {
    return BatchXmlDomModelManager.getInstance(project).getBatchJobXmlModel(xml(project, "batch-jobs/" + name + ".xml")).getJob();
  }

  static <T extends Identified> T find(List<T> items, String id) {
    // orElseThrow fails with NoSuchElementException when no item has that id.
    return items.stream().filter(item -> id.equals(item.getId().getStringValue())).findFirst().orElseThrow();
  }

  static Project copySample(Path dir, List<Path> libraries) throws IOException {
    try (Stream<Path> files = Files.walk(SAMPLE)) {
      // Files.walk gives each directory before its contents, so copying a directory creates it
      // before its files arrive; REPLACE_EXISTING lets the sample root overwrite the empty target
      // directory.
      for (Path file : (Iterable<Path>)files::iterator) {
        Files.copy(file, dir.resolve(SAMPLE.relativize(file).toString()), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
      }
    }
    return Host.openProject(dir, libraries);
  }
}
