/*
 * Covers the model manager and the checks on the sample's batch XML files: which files count as
 * job or batch.xml files and what models they give. It also covers which problems the inspections
 * report on which element, and what schema validation says. problems keys each problem by element
 * name and message in a set, so order and duplicates do not matter. Tests that edit files or drop
 * the batch API work on a copy in a temporary directory.
 */
package com.intellij.batch;

import com.intellij.batch.model.BatchXmlDomModelManager;
import com.intellij.batch.model.BatchXmlModel;
import com.intellij.batch.model.impl.BatchXmlDomModelManagerImpl;
import com.intellij.batch.model.job.Job;
import com.intellij.host.Host;
import com.intellij.openapi.project.Project;
import com.intellij.psi.xml.XmlFile;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class BatchXmlFilesTest extends BatchTestCase {
  @Test
  void modelServiceTellsFilesApartAndGivesTheirModels() {
    BatchXmlDomModelManager manager = BatchXmlDomModelManager.getInstance(PROJECT);
    assertInstanceOf(BatchXmlDomModelManagerImpl.class, manager);
    // logging.xml is neither kind of file, so it gets no model of either kind.
    XmlFile other = (XmlFile)Host.findFile(PROJECT, SAMPLE.resolve("src/main/resources/logging.xml"));
    assertTrue(manager.isBatchJobXml(xml("batch-jobs/reports.xml")));
    assertTrue(manager.isBatchXml(xml("batch.xml")));
    assertFalse(manager.isBatchJobXml(other) || manager.isBatchXml(other));
    assertNull(manager.getBatchJobXmlModel(other));
    // A job file is not a batch.xml file, so its batch.xml model is null.
    assertNull(manager.getBatchXmlModel(xml("batch-jobs/reports.xml")));

    assertEquals(List.of("importOrders", "reports"), manager.getAllBatchJobModels(MODULE).stream()
      .map(model -> model.getJob().getId().getStringValue()).sorted().collect(Collectors.toList()));
    Job job = job(PROJECT, "importOrders");
    // getSteps lists only top-level steps; the two inside the checks flow are counted on the flow.
    assertEquals(List.of("load", "cleanup"), job.getSteps().stream().map(s -> s.getId().getStringValue()).collect(Collectors.toList()));
    assertEquals(2, find(job.getFlows(), "checks").getSteps().size());

    List<BatchXmlModel> batchXmlModels = manager.getAllBatchXmlModels(MODULE);
    assertEquals(1, batchXmlModels.size());
    // The sample has one batch.xml, whose first ref is orderReader.
    assertEquals("orderReader", batchXmlModels.get(0).getBatchArtifacts().getRefs().get(0).getId().getStringValue());
  }

  @Test
  void fileOutsideTheModuleHasNoModel(@TempDir Path dir) {
    Project elsewhere = Host.openProject(dir, null);
    // The sample file is reached from a project whose module does not contain it.
    XmlFile file = (XmlFile)Host.findFile(elsewhere, SAMPLE.resolve("src/main/resources/META-INF/batch-jobs/reports.xml"));
    BatchXmlDomModelManager manager = BatchXmlDomModelManager.getInstance(elsewhere);
    assertTrue(manager.isBatchJobXml(file));
    // Still recognised as a job file, but with no owning module it has no model.
    assertNull(manager.getBatchJobXmlModel(file));
  }

  // "element: message"
  private static Set<String> problems(XmlFile file) {
    // Each problem becomes "element: message"; in a set, two identical problems count once.
    return Host.inspect(file).stream().map(problem -> problem.getDomElement().getXmlElementName() + ": " + problem.getDescriptionTemplate())
      .collect(Collectors.toSet());
  }

  @Test
  void jobInspectionFlagsEachRuleOnTheElementItNames() {
    // reports.xml breaks each job rule; the self-next rule fires both on a next attribute and on a
    // next element's to.
    assertEquals(Set.of("step: A step cannot hold both a chunk and a batchlet",
                        "checkpoint-policy: A custom checkpoint policy requires a checkpoint-algorithm",
                        "checkpoint-policy: The checkpoint-algorithm is redundant with the item checkpoint policy",
                        "next: A step or flow cannot name itself as its next",
                        "to: A step or flow cannot name itself as its next"),
                 problems(xml("batch-jobs/reports.xml")));
    // importOrders is the valid sample, with no problems.
    assertEquals(Set.of(), problems(xml("batch-jobs/importOrders.xml")));
  }

  @Test
  void batchXmlInspectionReportsOnlyTheBaseProblems() {
    // Only the generic unresolved-class and missing-id checks fire on batch.xml.
    assertEquals(Set.of("class: Cannot resolve 'sample.NoSuchWriter'",
                        "ref: Attribute 'id' is required"),
                 problems(xml("batch.xml")));
  }

  @Test
  void baseChecksReportMissingRequiredAndUnresolvedValues(@TempDir Path dir) throws Exception {
    Project project = copySample(dir, null);
    // The broken job mixes a step without an id, an unknown next, an unknown checkpoint policy and
    // an unknown reader ref.
    Files.writeString(dir.resolve("src/main/resources/META-INF/batch-jobs/broken.xml"),
                      "<job id='broken' xmlns='http://xmlns.jcp.org/xml/ns/javaee' version='1.0'>" +
                      "<step next='nowhere'><chunk checkpoint-policy='sometimes'><reader ref='noSuchReader'/></chunk></step>" +
                      "<flow id='outer'><step id='inner' next='top'/></flow><step id='top'/></job>");
    // inner's next='top' is reported unresolved even though a top-level step named top exists.
    assertEquals(Set.of("step: Attribute 'id' is required",
                        "next: Cannot resolve 'nowhere'",
                        "checkpoint-policy: Cannot resolve 'sometimes'",
                        "ref: Cannot resolve 'noSuchReader'",
                        "next: Cannot resolve 'top'"),
                 problems(xml(project, "batch-jobs/broken.xml")));
  }

  @Test
  void filesAreValidatedAgainstTheBundledSchemas() throws Exception {
    assertEquals(List.of(), Host.validate(xml("batch-jobs/importOrders.xml")));
    // reports.xml breaks the bundled schema in exactly one place, a message naming batchlet.
    List<String> errors = Host.validate(xml("batch-jobs/reports.xml"));
    assertEquals(1, errors.size());
    assertTrue(errors.get(0).contains("batchlet"), errors.get(0));
    // batch.xml's ref without an id fails the schema too.
    assertTrue(Host.validate(xml("batch.xml")).get(0).contains("'id' must appear"));
    // A file that is not a batch file gives no schema errors.
    assertEquals(List.of(), Host.validate((XmlFile)Host.findFile(PROJECT, SAMPLE.resolve("src/main/resources/logging.xml"))));
  }

  @Test
  void moduleWithoutTheBatchApiGetsNoSchema(@TempDir Path dir) throws Exception {
    Project project = copySample(dir, List.of());
    // Without the batch API no schema applies, so even reports.xml validates without errors.
    assertEquals(List.of(), Host.validate(xml(project, "batch-jobs/reports.xml")));
  }
}
