// Host IDE stand-in: finds a template among the registered template groups.
package com.intellij.ide.fileTemplates;

import com.intellij.host.Host;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class FileTemplateManager {
  private static final FileTemplateManager ourInstance = new FileTemplateManager();

  public static FileTemplateManager getInstance() {
    return ourInstance;
  }

  // The text is fileTemplates/j2ee/NAME.ft of the plug-in that registered the group.
  public FileTemplate getJ2eeTemplate(String name) {
    for (FileTemplateGroupDescriptorFactory factory : Host.getExtensions(FileTemplateGroupDescriptorFactory.class)) {
      for (FileTemplateDescriptor descriptor : factory.getFileTemplatesDescriptor().getTemplates()) {
        if (descriptor.getFileName().equals(name)) {
          try (InputStream in = factory.getClass().getClassLoader().getResourceAsStream("fileTemplates/j2ee/" + name + ".ft")) {
            return in == null ? null : new FileTemplate(name, new String(in.readAllBytes(), StandardCharsets.UTF_8));
          }
          catch (IOException e) {
            throw new UncheckedIOException(e);
          }
        }
      }
    }
    return null;
  }
}
