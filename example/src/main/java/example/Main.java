// The example: as the host, opens a project folder with the plug-in and shows what it finds.
package example;

import com.intellij.host.Host;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiLiteral;
import com.intellij.psi.PsiReference;
import com.intellij.psi.xml.XmlFile;
import com.intellij.psi.xml.XmlTag;
import com.intellij.ui.FinderRecursivePanel;
import com.intellij.util.xml.highlighting.DomElementProblemDescriptor;

import java.awt.GraphicsEnvironment;
import java.nio.file.Path;

import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;

public class Main {
  public static void main(String[] args) throws Exception {
    // Opens the first argument as the project folder, or example/project when none is given; null
    // is passed as the libraries list.
    Project project = Host.openProject(Path.of(args.length > 0 ? args[0] : "example/project"), null);
    for (Module module : project.getModules()) {
      // Walks every .xml file under each module's content root and prints its path relative to
      // that root before its findings.
      for (Path path : module.getFiles(module.getContentRoot(), ".xml")) {
        // The cast relies on findFile giving an XmlFile for an .xml path.
        XmlFile file = (XmlFile)Host.findFile(project, path);
        System.out.println(module.getContentRoot().relativize(path));
        for (String error : Host.validate(file)) {
          System.out.println("  schema, line " + error);
        }
        for (DomElementProblemDescriptor problem : Host.inspect(file)) {
          System.out.println("  " + problem.getHighlightSeverity() + " on <" + problem.getDomElement().getXmlElementName() + ">: "
                             + problem.getDescriptionTemplate());
        }
      }
      // Each Java literal of the module is then matched to the references the registered
      // contributors give it; an unresolved reference prints "nothing", and a target that is an
      // XML tag is marked as a job tag.
      for (PsiLiteral literal : Host.getJavaLiterals(module)) {
        for (PsiReference reference : Host.getReferences(literal)) {
          PsiElement target = reference.resolve();
          System.out.println(literal.getText() + " -> " + (target == null ? "nothing" : target.getContainingFile().getName()
                                                            + (target instanceof XmlTag ? ", job tag" : "")));
        }
      }
    }
    ToolWindow window = Host.createToolWindow(project);
    // Without a display, the tool window's column tree is printed; otherwise the window is shown
    // in a frame built on the Swing event thread.
    if (GraphicsEnvironment.isHeadless()) {
      System.out.println(window.getId() + " tool window:");
      printColumns((FinderRecursivePanel<?>)window.getComponent().getComponent(0), "  ");
    }
    else {
      SwingUtilities.invokeLater(() -> {
        JFrame frame = new JFrame(window.getId());
        // Closing the frame ends the program.
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.add(window.getComponent());
        frame.setSize(800, 400);
        frame.setVisible(true);
      });
    }
  }

  // Each item as the column draws it, then the column its selection opens.
  @SuppressWarnings({"unchecked", "rawtypes"})
  private static void printColumns(FinderRecursivePanel<?> panel, String indent) {
    JList list = panel.getList();
    for (int i = 0; i < list.getModel().getSize(); i++) {
      System.out.println(indent + list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(i), i, false, false));
      // Selecting the row lets the panel open that item's column on its right, and the recursion
      // then prints that column two spaces deeper.
      list.setSelectedIndex(i);
      if (panel.getRightComponent() instanceof FinderRecursivePanel) {
        printColumns((FinderRecursivePanel<?>)panel.getRightComponent(), indent + "  ");
      }
    }
  }
}
