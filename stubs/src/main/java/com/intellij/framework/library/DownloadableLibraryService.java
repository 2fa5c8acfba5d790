// Host IDE stand-in: reads a library type's versions file.
package com.intellij.framework.library;

import com.intellij.host.Host;
import com.intellij.openapi.roots.ui.configuration.libraries.CustomLibraryDescription;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DownloadableLibraryService {
  private static final DownloadableLibraryService ourInstance = new DownloadableLibraryService();

  public static DownloadableLibraryService getInstance() {
    return ourInstance;
  }

  // <version name="..."><item name="jar"/>...</version> elements, in order.
  public CustomLibraryDescription createDescriptionForType(Class<? extends DownloadableLibraryType> typeClass) {
    Map<String, List<String>> versions = new LinkedHashMap<>();
    for (DownloadableLibraryType type : Host.getExtensions(typeClass)) {
      for (URL url : type.getUrls()) {
        try (InputStream in = url.openStream()) {
          NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("version");
          for (int i = 0; i < elements.getLength(); i++) {
            Element version = (Element)elements.item(i);
            List<String> jars = new ArrayList<>();
            NodeList items = version.getElementsByTagName("item");
            for (int j = 0; j < items.getLength(); j++) {
              jars.add(((Element)items.item(j)).getAttribute("name"));
            }
            versions.put(version.getAttribute("name"), jars);
          }
        }
        catch (Exception e) {
          throw new IllegalStateException("Cannot read " + url, e);
        }
      }
    }
    return new CustomLibraryDescription(versions);
  }
}
