/*
 * Checks how the sample's references resolve and complete: artifact refs, next and to attributes,
 * ids, and string literals passed to operator calls in the sample's Java code. The variants
 * helpers turn completion items into sorted strings, so assertions do not depend on completion
 * order; the literal variant appends each item's type text. Tests that edit files or drop
 * libraries work on a copy in a temporary directory and read it back through job(project, ...).
 */
package com.intellij.batch;

import com.intellij.batch.model.BatchArtifactRefBean;
import com.intellij.batch.model.job.Flow;
import com.intellij.batch.model.job.Job;
import com.intellij.batch.model.job.Step;
import com.intellij.batch.references.BatchJobReference;
import com.intellij.batch.references.BatchJobXmlFileReference;
import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.host.Host;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.psi.JavaTreeElement;
import com.intellij.psi.PsiClass;
import com.intellij.psi.PsiLiteral;
import com.intellij.psi.PsiReference;
import com.intellij.psi.xml.XmlFile;
import com.intellij.psi.xml.XmlTag;
import com.intellij.util.xml.GenericDomValue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.lang.model.element.ExecutableElement;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class BatchReferencesTest extends BatchTestCase {
  /**
   * Read from the shared PROJECT; tests that edit files use their own copy, so these fields stay
   * valid.
   */
  private static final Job JOB = job(PROJECT, "importOrders");
  private static final Step LOAD = find(JOB.getSteps(), "load");

  private static List<String> variants(GenericDomValue<?> value) {
    // Sorted so assertions compare names without relying on completion order.
    return Host.getVariants(value).stream().map(LookupElement::getLookupString).sorted().collect(Collectors.toList());
  }

  private static String idOf(Object tag) {
    // Navigation targets here are XML tags; their id attribute tells which one was reached.
    return ((XmlTag)tag).getAttributeValue("id");
  }

  @Test
  void artifactRefsResolveToBatchXmlRefsAndNamedBeans() {
    GenericDomValue<BatchArtifactRefBean> reader = LOAD.getChunk().getReader().getRef();
    // A ref matching a batch.xml entry becomes the BATCH_ARTIFACT_REF kind of bean and navigates
    // to that entry's tag, while the processor ref goes straight to the class OrderProcessor.
    assertInstanceOf(BatchArtifactRefBean.BATCH_ARTIFACT_REF.class, reader.getValue());
    assertEquals("orderReader", idOf(Host.navigate(reader)));
    GenericDomValue<BatchArtifactRefBean> processor = LOAD.getChunk().getProcessor().getRef();
    assertEquals("OrderProcessor", ((PsiClass)Host.navigate(processor)).getName());

    // completion offers only the artifacts whose type fits the tag
    assertEquals(List.of("orderReader"), variants(reader));
    // The completion item for orderReader shows OrderReader as its type text.
    assertEquals("OrderReader", ((LookupElementBuilder)Host.getVariants(reader).get(0)).getTypeText());
    assertEquals(List.of("cleanupBatchlet"), variants(JOB.getSteps().get(1).getBatchlet().getRef()));
    // The job-level listener ref is offered only the auditJobListener artifact.
    assertEquals(List.of("auditJobListener"), variants(JOB.getListeners().getListeners().get(0).getRef()));
  }

  @Test
  void withoutTheBatchApiNoTypeIsRequiredAndEveryArtifactIsOffered(@TempDir Path dir) throws Exception {
    // An empty library list opens the copy without the batch API, so no required interface
    // resolves.
    Job job = job(copySample(dir, List.of()), "importOrders");
    // a batchlet's ref is offered the reader of batch.xml: nothing is filtered out
    assertEquals(List.of("orderReader"), variants(find(job.getSteps(), "cleanup").getBatchlet().getRef()));
  }

  @Test
  void nextResolvesInsideTheEnclosingFlowElseAcrossTheJob(@TempDir Path dir) throws Exception {
    assertInstanceOf(Flow.class, LOAD.getNext().getValue());
    assertEquals("checks", idOf(Host.navigate(LOAD.getNext())));
    // From the top-level step load, every other top-level id is offered; load itself and ids
    // inside the checks flow, such as validate and archive, are not.
    assertEquals(List.of("checks", "cleanup", "parallel", "route"), variants(LOAD.getNext()));

    Step validate = find(find(JOB.getFlows(), "checks").getSteps(), "validate");
    GenericDomValue<?> to = validate.getNexts().get(0).getTo();
    // Inside the checks flow, to resolves to the sibling archive and is offered only that.
    assertEquals("archive", idOf(Host.navigate(to)));
    assertEquals(List.of("archive"), variants(to));

    // a step without an id yet is not offered
    Project project = copySample(dir, null);
    Path file = dir.resolve("src/main/resources/META-INF/batch-jobs/importOrders.xml");
    // Removing cleanup's id leaves that step unnamed, so it drops out of load's next variants.
    Files.writeString(file, Files.readString(file).replace("<step id=\"cleanup\">", "<step>"));
    // job(project, ...) rereads the edited copy; JOB still reflects the untouched sample.
    assertEquals(List.of("checks", "parallel", "route"), variants(find(job(project, "importOrders").getSteps(), "load").getNext()));
  }

  @Test
  void idResolvesToItsOwnTag() throws Exception {
    // The id attribute carries exactly one reference, resolving to the tag it sits on.
    PsiReference[] references = Host.getReferences(LOAD.getId());
    assertEquals(1, references.length);
    assertSame(LOAD.getXmlTag(), references[0].resolve());
  }

  // The references of a literal with that text, an argument of a call of that method.
  private static List<PsiReference> references(Module module, String method, String text) {
    for (PsiLiteral literal : Host.getJavaLiterals(module)) {
      // The literal's parent's parent is taken as the call, whose method is matched by simple
      // name.
      ExecutableElement called = ((JavaTreeElement)literal.getParent().getParent()).getCalledMethod();
      if (called != null && called.getSimpleName().contentEquals(method) && literal.getText().equals(text)) {
        // The first matching literal wins; if none matches, the AssertionError names the method
        // and text sought.
        return Host.getReferences(literal);
      }
    }
    throw new AssertionError(method + "(" + text + ")");
  }

  private static List<String> variants(PsiReference reference) {
    // Each variant reads lookup string, a space, then type text, e.g. "importOrders
    // importOrders.xml".
    return Arrays.stream(reference.getVariants()).map(v -> ((LookupElementBuilder)v).getLookupString() + " "
                                                            + ((LookupElementBuilder)v).getTypeText()).sorted().collect(Collectors.toList());
  }

  @Test
  void literalsResolveToJobFilesAndJobs() {
    List<PsiReference> start = references(MODULE, "start", "\"importOrders\"");
    // A start argument names a job XML file: it resolves to importOrders.xml, and completion lists
    // each job with its file.
    assertInstanceOf(BatchJobXmlFileReference.class, start.get(0));
    assertEquals("importOrders.xml", ((XmlFile)start.get(0).resolve()).getName());
    assertEquals(List.of("importOrders importOrders.xml", "reports reports.xml"), variants(start.get(0)));

    List<PsiReference> count = references(MODULE, "getJobInstanceCount", "\"reports\"");
    // getJobInstanceCount's argument resolves to the job tag rather than the file, yet offers the
    // same job and file pairs.
    assertInstanceOf(BatchJobReference.class, count.get(0));
    XmlTag job = (XmlTag)count.get(0).resolve();
    assertEquals("reports", job.getAttributeValue("id"));
    assertEquals(List.of("importOrders importOrders.xml", "reports reports.xml"), variants(count.get(0)));
  }

  @Test
  void unknownNamesOtherCallsAndNumbersGetNothing() {
    // An unknown job name still gets a reference, but it resolves to nothing.
    assertNull(references(MODULE, "getRunningExecutions", "\"nightly\"").get(0).resolve());
    // A numeric argument gets no references at all.
    assertEquals(List.of(), references(MODULE, "getJobInstances", "0"));
    // A name with a trailing space gets no reference: the text is matched untrimmed.
    assertTrue(Host.getJavaLiterals(MODULE).stream().filter(l -> l.getText().equals("\"importOrders \""))
                 .allMatch(l -> Host.getReferences(l).isEmpty()));
  }

  @Test
  void renamingTheJobFileRewritesTheStartLiteral(@TempDir Path dir) throws Exception {
    Project project = copySample(dir, null);
    // Renaming the file rewrites the start literal but leaves the getJobInstances literal with the
    // old name.
    Host.renameFile(xml(project, "batch-jobs/importOrders.xml"), "exportOrders.xml");
    String launcher = Files.readString(dir.resolve("src/main/java/sample/Launcher.java"));
    assertTrue(launcher.contains("operator.start(\"exportOrders\", new Properties())"), launcher);
    assertTrue(launcher.contains("operator.getJobInstances(\"importOrders\", 0, 10)"), launcher);
  }
}
