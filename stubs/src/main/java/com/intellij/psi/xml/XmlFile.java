// Host IDE stand-in: an XML file parsed with the JDK's parser.
package com.intellij.psi.xml;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;

import java.io.InputStream;
import java.nio.file.Files;

import javax.xml.parsers.DocumentBuilderFactory;

public class XmlFile extends PsiFile {
  private XmlTag myRootTag;
  private boolean myParsed;

  public XmlFile(Project project, VirtualFile file) {
    super(project, file);
  }

  public synchronized XmlTag getRootTag() {
    if (!myParsed) {
      myParsed = true;
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      factory.setNamespaceAware(true);
      try (InputStream in = Files.newInputStream(getVirtualFile().getNioPath())) {
        myRootTag = new XmlTag(this, null, factory.newDocumentBuilder().parse(in).getDocumentElement());
      }
      catch (Exception e) {
        // Malformed XML gives a null root here, while the IntelliJ Platform's tolerant parser
        // still builds tags.
        myRootTag = null;
      }
    }
    return myRootTag;
  }
}
