/*
 * Exercises the file templates, the new-job-file action and framework support against copies of
 * the sample project in a temporary directory. createJob queues the typed job name on System.in,
 * then performs the first NewGroup action on a directory of the project's first module, returning
 * whether the action ran. Framework support runs through Host.addFrameworkSupport, whose two flags
 * decide whether batch.xml and batch-jobs/job.xml get created, according to the assertions.
 */
package com.intellij.batch;

import com.intellij.batch.actions.CreateBatchJobFileAction;
import com.intellij.batch.config.BatchLibraryType;
import com.intellij.batch.model.BatchXmlDomModelManager;
import com.intellij.framework.library.LibraryBasedFrameworkType;
import com.intellij.host.Host;
import com.intellij.ide.fileTemplates.FileTemplateDescriptor;
import com.intellij.ide.fileTemplates.FileTemplateGroupDescriptor;
import com.intellij.ide.fileTemplates.FileTemplateGroupDescriptorFactory;
import com.intellij.ide.util.frameworkSupport.FrameworkSupportModel;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiDirectory;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class BatchFileCreationTest extends BatchTestCase {
  /**
   * The first registered LibraryBasedFrameworkType, used by every test below as the batch
   * framework type.
   */
  private static final LibraryBasedFrameworkType FRAMEWORK = Host.getExtensions(LibraryBasedFrameworkType.class).get(0);

  private static boolean createJob(Project project, Path dir, String typed) {
    // The job name is supplied as one line on standard input, from which the action is expected to
    // read it.
    System.setIn(new ByteArrayInputStream((typed + "\n").getBytes()));
    AnAction action = Host.getActions("NewGroup").get(0);
    // Ensures the first NewGroup action is the job-file action, so a false result below is not
    // some other action's doing.
    assertInstanceOf(CreateBatchJobFileAction.class, action);
    // The returned flag tells whether the action accepted this module and directory.
    return Host.performAction(action, project, project.getModules()[0], new PsiDirectory(project, new VirtualFile(dir)));
  }

  @Test
  void templateGroupHoldsBothTemplates() {
    FileTemplateGroupDescriptor group = Host.getExtensions(FileTemplateGroupDescriptorFactory.class).get(0).getFileTemplatesDescriptor();
    assertEquals("Batch", group.getFileName());
    // The order counts: batch.xml must come before job.xml in the group.
    assertEquals(List.of("batch.xml", "job.xml"), group.getTemplates().stream().map(FileTemplateDescriptor::getFileName).collect(Collectors.toList()));
  }

  @Test
  void newJobFileActionCreatesAJobFromTheTemplate(@TempDir Path dir) throws Exception {
    Project project = copySample(dir, null);
    Path jobs = dir.resolve("src/main/resources/META-INF/batch-jobs");
    assertTrue(createJob(project, jobs, "nightly"));
    // The typed name nightly becomes both the file name nightly.xml and the job id.
    assertTrue(Files.readString(jobs.resolve("nightly.xml")).contains("<job id=\"nightly\""));
    // The new file must also appear among the module's job models straight away.
    assertTrue(BatchXmlDomModelManager.getInstance(project).getAllBatchJobModels(project.getModules()[0]).stream()
                 .anyMatch(model -> "nightly".equals(model.getJob().getId().getStringValue())));
    assertTrue(createJob(project, jobs, "weekly.xml"));
    // A name already ending in .xml gets no second extension, yet the job id keeps the full typed
    // text weekly.xml.
    assertTrue(Files.readString(jobs.resolve("weekly.xml")).contains("<job id=\"weekly.xml\""));
  }

  @Test
  void newJobFileActionIsOfferedOnlyInBatchJobsOfABatchModule(@TempDir Path dir) throws Exception {
    Project project = copySample(dir, null);
    // META-INF itself is not a batch-jobs directory, so the action is refused there.
    assertFalse(createJob(project, dir.resolve("src/main/resources/META-INF"), "nightly"));
    // Reopening the same directory with an empty library list drops the batch API, so even
    // batch-jobs is refused.
    Project withoutApi = Host.openProject(dir, List.of());
    assertFalse(createJob(withoutApi, dir.resolve("src/main/resources/META-INF/batch-jobs"), "nightly"));
  }

  @Test
  void frameworkSupportCreatesMissingFilesOnly(@TempDir Path dir) throws Exception {
    assertEquals("Batch Applications", FRAMEWORK.getPresentableName());
    assertEquals("Java EE", FRAMEWORK.getParentGroup().getPresentableName());
    Project project = copySample(dir, null);
    Path metaInf = dir.resolve("src/main/resources/META-INF");
    String batchXml = Files.readString(metaInf.resolve("batch.xml"));
    Host.addFrameworkSupport(FRAMEWORK, project.getModules()[0], true, true);
    // batch.xml already exists in the sample and must be left exactly as it was.
    assertEquals(batchXml, Files.readString(metaInf.resolve("batch.xml")));
    // job.xml is created from the template with the default id myJob.
    assertTrue(Files.readString(metaInf.resolve("batch-jobs/job.xml")).contains("<job id=\"myJob\""));
  }

  @Test
  void frameworkSupportPicksTheFirstRootWithMetaInfElseTheLast(@TempDir Path dir) throws Exception {
    // Two source roots, java before resources, neither yet holding META-INF.
    Files.createDirectories(dir.resolve("src/main/java"));
    Files.createDirectories(dir.resolve("src/main/resources"));
    Module module = Host.openProject(dir, null).getModules()[0];
    Host.addFrameworkSupport(FRAMEWORK, module, false, false);
    // With both flags false nothing is created, not even META-INF.
    assertFalse(Files.exists(dir.resolve("src/main/resources/META-INF")));
    Host.addFrameworkSupport(FRAMEWORK, module, true, false);
    // Only batch.xml is asked for; with no root holding META-INF, the last root, resources,
    // receives it, and no batch-jobs is made.
    assertTrue(Files.exists(dir.resolve("src/main/resources/META-INF/batch.xml")));
    assertFalse(Files.exists(dir.resolve("src/main/resources/META-INF/batch-jobs")));

    Files.createDirectories(dir.resolve("src/main/java/META-INF"));
    Host.addFrameworkSupport(FRAMEWORK, module, false, true);
    // Now java is the first root with a META-INF, so job.xml goes there instead of into resources.
    assertTrue(Files.exists(dir.resolve("src/main/java/META-INF/batch-jobs/job.xml")));
  }

  @Test
  void libraryIsDescribedAndDetected() throws Exception {
    // The library description offers a single version, 1.0, backed by one jar.
    assertEquals(Map.of("1.0", List.of("javax.batch-api-1.0.jar")),
                 FRAMEWORK.createProvider().createConfigurable(new FrameworkSupportModel() {
                 }).createLibraryDescription().getVersions());
    // Finds the batch API jar on the test classpath; orElseThrow fails the test when it is absent.
    String api = List.of(System.getProperty("java.class.path").split(File.pathSeparator)).stream()
      .filter(entry -> entry.contains("javax.batch-api")).findFirst().orElseThrow();
    assertInstanceOf(BatchLibraryType.class, Host.detectLibraryType(Path.of(api)));
  }
}
