/*
 * An IDE action that creates a batch job XML file from the "job.xml" J2EE file template. It is
 * offered only when the context has a module with batch support and the selected IDE view includes
 * a directory named "batch-jobs". The input dialog hands the entered name to an input validator,
 * and the elements that validator created are returned as the action's result. Creation adds a
 * default extension and passes the entered name to the template as JOB_ID.
 */
package com.intellij.batch.actions;

import com.intellij.batch.resources.BatchBundle;
import com.intellij.batch.utils.BatchCommonUtils;
import com.intellij.ide.IdeBundle;
import com.intellij.ide.IdeView;
import com.intellij.ide.actions.CreateElementActionBase;
import com.intellij.ide.actions.CreateFileAction;
import com.intellij.ide.fileTemplates.FileTemplate;
import com.intellij.ide.fileTemplates.FileTemplateManager;
import com.intellij.ide.fileTemplates.FileTemplateUtil;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.LangDataKeys;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.Messages;
import com.intellij.openapi.util.io.FileUtilRt;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;

import icons.BatchCoreIcons;

import java.util.Properties;

import org.jetbrains.annotations.NotNull;

public class CreateBatchJobFileAction extends CreateFileAction {

  public CreateBatchJobFileAction() {
    super(BatchBundle.message("batch.job.new.file"),
          BatchBundle.message("create.new.batch.job.file"),
          BatchCoreIcons.Batch);
  }

  @Override
  protected boolean isAvailable(DataContext dataContext) {
    if (!super.isAvailable(dataContext)) {
      return false;
    }
    Module module = LangDataKeys.MODULE.getData(dataContext);
    // The module null check must come first, because both later checks take the module and are
    // skipped by short-circuit evaluation when it is null.
    return (module != null) && BatchCommonUtils.isBatchInstalled(module) && isDirectoryAccepted(module, dataContext);
  }

  /**
   * Returns true as soon as any directory in the IDE view is named exactly "batch-jobs"
   * (case-sensitive). It returns false when there is no IDE view or no directory matches.
   */
  private static boolean isDirectoryAccepted(final Module module, final DataContext context) {
    final IdeView view = LangDataKeys.IDE_VIEW.getData(context);
    if (view != null) {
      for (PsiDirectory dir : view.getDirectories()) {

        if (dir.getName().equals("batch-jobs")) {
          return true;
        }
      }
    }
    return false;
  }


  @NotNull
  @Override
  protected PsiElement[] invokeDialog(Project project, PsiDirectory directory) {
    CreateElementActionBase.MyInputValidator inputValidator = new CreateElementActionBase.MyInputValidator(this, project, directory);
    Messages.showInputDialog(project, IdeBundle.message("prompt.enter.new.file.name"), IdeBundle
      .message("title.new.file"), Messages.getQuestionIcon(), null, inputValidator);
    // The dialog's own return value is ignored. The result is whatever the validator created,
    // which can be empty.
    return inputValidator.getCreatedElements();
  }

  @NotNull
  @Override
  protected PsiElement[] create(String newName, PsiDirectory directory) throws Exception {

    // A name without an extension gets ".xml", so "myJob" becomes "myJob.xml", while "myJob.txt"
    // is kept as typed. JOB_ID always receives the name as entered, including any extension.
    String fileName = FileUtilRt.getExtension(newName).length() == 0 ? newName + ".xml" : newName;

    Properties properties = new Properties();
    properties.setProperty("JOB_ID", newName);

    PsiElement element = FileTemplateUtil.createFromTemplate(getTemplate(), fileName, properties, directory);


    return new PsiElement[]{element};
  }

  @NotNull
  protected static FileTemplate getTemplate() {

    // This is the same J2EE template name that the framework setup uses for its sample job file.
    return FileTemplateManager.getInstance().getJ2eeTemplate("job.xml");
  }
}
