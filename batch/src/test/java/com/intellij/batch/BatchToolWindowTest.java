/*
 * Builds the Batch tool window through Host and walks its finder columns: modules, then the jobs
 * of the chosen module, then the identified elements of the chosen job. items draws each entry
 * through the list's own cell renderer, so the assertions check the shown text. select changes the
 * selection and returns the column that then appears to its right.
 */
package com.intellij.batch;

import com.intellij.batch.view.BatchJobsRecursivePanel;
import com.intellij.batch.view.BatchStepsPanel;
import com.intellij.host.Host;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DefaultActionGroup;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.psi.xml.XmlTag;
import com.intellij.ui.FinderRecursivePanel;

import icons.BatchCoreIcons;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class BatchToolWindowTest extends BatchTestCase {
  private static FinderRecursivePanel<?> modulesColumn(Project project) throws Exception {
    ToolWindow window = Host.createToolWindow(project);
    assertEquals("Batch", window.getId());
    assertSame(BatchCoreIcons.BatchToolWindow, window.getIcon());
    // The modules column is the first child that the factory added to the window's component.
    return (FinderRecursivePanel<?>)window.getComponent().getComponent(0);
  }

  // Each item as the column draws it.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static List<String> items(FinderRecursivePanel<?> panel) {
    JList list = panel.getList();
    List<String> items = new ArrayList<>();
    for (int i = 0; i < list.getModel().getSize(); i++) {
      // The renderer component's toString is taken as the shown text, with the item neither
      // selected nor focused.
      items.add(list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(i), i, false, false).toString());
    }
    return items;
  }

  private static FinderRecursivePanel<?> select(FinderRecursivePanel<?> panel, int index) {
    panel.getList().setSelectedIndex(index);
    // The next column is read straight after the selection, so it must be built synchronously.
    return (FinderRecursivePanel<?>)panel.getRightComponent();
  }

  @Test
  void toolWindowListsModulesJobsAndTheirSteps() throws Exception {
    FinderRecursivePanel<?> modules = modulesColumn(PROJECT);
    // Only the sample's single module, named project, has the batch API.
    assertEquals(List.of("project"), items(modules));
    FinderRecursivePanel<?> jobs = select(modules, 0);
    assertInstanceOf(BatchJobsRecursivePanel.class, jobs);
    // Jobs are listed by id in alphabetical order.
    assertEquals(List.of("importOrders", "reports"), items(jobs));
    FinderRecursivePanel<?> steps = select(jobs, 0);
    assertInstanceOf(BatchStepsPanel.class, steps);
    // The jobs column's navigatable data is the selected job's XML tag.
    assertEquals("importOrders", ((XmlTag)jobs.getData(CommonDataKeys.NAVIGATABLE.getName())).getAttributeValue("id"));
    // Entries read "id (kind)" in the order decisions, splits, steps, flows, the order of
    // IdentifiedContainer's getters.
    assertEquals(List.of("route (Decision)", "parallel (Split)", "load (Step)", "cleanup (Step)", "checks (Flow)"), items(steps));
    // Index 2 is load, the first step.
    steps.getList().setSelectedIndex(2);
    assertEquals("load", ((XmlTag)steps.getData(CommonDataKeys.NAVIGATABLE.getName())).getAttributeValue("id"));
  }

  @Test
  void jobWithoutChildrenOpensNoStepsAndNullModuleListsEveryBatchModule(@TempDir Path dir) throws Exception {
    Project project = copySample(dir, null);
    Files.writeString(dir.resolve("src/main/resources/META-INF/batch-jobs/empty.xml"),
                      "<job id='aaEmpty' xmlns='http://xmlns.jcp.org/xml/ns/javaee' version='1.0'/>");
    FinderRecursivePanel<?> modules = modulesColumn(project);
    FinderRecursivePanel<?> jobs = select(modules, 0);
    assertEquals(List.of("aaEmpty", "importOrders", "reports"), items(jobs));
    jobs.getList().setSelectedIndex(0);
    // A job with no identified children does not open a steps column.
    assertFalse(jobs.getRightComponent() instanceof BatchStepsPanel);

    // With a null module, the jobs column gathers jobs from every batch module.
    BatchJobsRecursivePanel allModules = new BatchJobsRecursivePanel(modules, null, new DefaultActionGroup());
    allModules.initPanel();
    assertEquals(List.of("aaEmpty", "importOrders", "reports"), items(allModules));
  }

  @Test
  void projectWithoutTheBatchApiListsNoModule(@TempDir Path dir) throws Exception {
    // Without the batch API no module passes the filter, so the first column is empty.
    assertEquals(List.of(), items(modulesColumn(copySample(dir, List.of()))));
  }
}
