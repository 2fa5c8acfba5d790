/*
 * Makes a string literal resolve to a job XML file by its base name, the file name without its
 * extension, and completes such names. getAllJobXmlFiles gathers the config files of every job XML
 * model in the literal's module into one set. Resolve, completion and rename all work from that
 * set and use the same extension stripping, so what completion inserts is what resolve matches.
 */
package com.intellij.batch.references;

import com.intellij.batch.model.BatchJobXmlModel;
import com.intellij.batch.model.BatchXmlDomModelManager;
import com.intellij.codeInsight.lookup.LookupElementBuilder;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.util.TextRange;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.psi.ElementManipulators;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiLiteral;
import com.intellij.psi.PsiReferenceBase;
import com.intellij.psi.xml.XmlFile;
import com.intellij.util.ArrayUtil;
import com.intellij.util.IncorrectOperationException;
import com.intellij.util.containers.hash.HashSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class BatchJobXmlFileReference extends PsiReferenceBase<PsiElement> {
  public BatchJobXmlFileReference(PsiLiteral element) {
    this(element, ElementManipulators.getManipulator(element).getRangeInElement(element));
  }

  public BatchJobXmlFileReference(PsiLiteral element, TextRange range) {
    super(element, range);
  }

  @Override
  public PsiElement resolve() {
    final String value = getValue();
    for (XmlFile xmlFile : getAllJobXmlFiles()) {
      final String name = xmlFile.getName();
      // Base names are compared, so the literal import resolves to import.xml, while the literal
      // import.xml does not match that file.
      if (FileUtil.getNameWithoutExtension(name).equals(value)) {
        return xmlFile;
      }
    }
    return null;
  }

  @NotNull
  private Set<XmlFile> getAllJobXmlFiles() {
    // A set, so a file listed by several models appears once; the set is empty when the literal
    // has no module.
    final Set<XmlFile> files = new HashSet<XmlFile>();
    Module module = ModuleUtilCore.findModuleForPsiElement(myElement);
    if (module != null) {
      List<BatchJobXmlModel> models =
        BatchXmlDomModelManager.getInstance(module.getProject()).getAllBatchJobModels(module);
      for (BatchJobXmlModel jobXmlModel : models) {
        files.addAll(jobXmlModel.getConfigFiles());
      }
    }
    return files;
  }

  public PsiElement bindToElement(@NotNull final PsiElement element) throws IncorrectOperationException {
    return getElement();
  }

  @Override
  public PsiElement handleElementRename(String newElementName) throws IncorrectOperationException {
    // The extension is stripped before the text is written, so renaming the file to load.xml turns
    // the literal into load and it still resolves.
    return super.handleElementRename(FileUtil.getNameWithoutExtension(newElementName));
  }

  @NotNull
  public Object[] getVariants() {
    final List<Object> lookups = new ArrayList<Object>();
    for (XmlFile file : getAllJobXmlFiles()) {
      String fileName = file.getName();
      // Each lookup inserts the base name and shows the full file name as type text, e.g. import
      // with import.xml.
      lookups.add(LookupElementBuilder.create(FileUtil.getNameWithoutExtension(fileName)).withTypeText(fileName));
    }
    return ArrayUtil.toObjectArray(lookups);
  }
}
