// Host IDE stand-in: writes a file from a template into a directory.
package com.intellij.ide.fileTemplates;

import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiManager;
import com.intellij.util.IncorrectOperationException;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class FileTemplateUtil {
  public static PsiElement createFromTemplate(FileTemplate template, String fileName, Properties properties, PsiDirectory directory)
    throws Exception {
    Path file = directory.getVirtualFile().getNioPath().resolve(fileName);
    if (Files.exists(file)) {
      throw new IncorrectOperationException("File " + fileName + " already exists");
    }
    Files.writeString(file, template.getText(properties));
    return PsiManager.getInstance(directory.getProject()).findFile(new VirtualFile(file));
  }
}
