// Host IDE stand-in: an action that asks a name and creates elements in the selected directory.
package com.intellij.ide.actions;

import com.intellij.ide.IdeView;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.DataContext;
import com.intellij.openapi.actionSystem.LangDataKeys;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.ui.InputValidator;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;

public abstract class CreateElementActionBase extends AnAction {
  protected abstract PsiElement[] invokeDialog(Project project, PsiDirectory directory);

  protected abstract PsiElement[] create(String newName, PsiDirectory directory) throws Exception;

  protected boolean isAvailable(DataContext dataContext) {
    IdeView view = LangDataKeys.IDE_VIEW.getData(dataContext);
    return CommonDataKeys.PROJECT.getData(dataContext) != null && view != null && view.getDirectories().length > 0;
  }

  @Override
  public boolean isEnabled(DataContext dataContext) {
    return isAvailable(dataContext);
  }

  @Override
  public void actionPerformed(DataContext dataContext) {
    // This stub uses the first selected directory and drops the created elements; the platform
    // action has the view choose the directory and then selects what was created.
    invokeDialog(CommonDataKeys.PROJECT.getData(dataContext), LangDataKeys.IDE_VIEW.getData(dataContext).getDirectories()[0]);
  }

  public static class MyInputValidator implements InputValidator {
    private final CreateElementActionBase myAction;
    private final PsiDirectory myDirectory;
    private PsiElement[] myCreatedElements = PsiElement.EMPTY_ARRAY;

    public MyInputValidator(CreateElementActionBase action, Project project, PsiDirectory directory) {
      myAction = action;
      myDirectory = directory;
    }

    @Override
    public boolean checkInput(String inputString) {
      return !inputString.trim().isEmpty();
    }

    @Override
    public boolean canClose(String inputString) {
      try {
        myCreatedElements = myAction.create(inputString, myDirectory);
        return true;
      }
      catch (Exception e) {
        return false;
      }
    }

    public PsiElement[] getCreatedElements() {
      return myCreatedElements;
    }
  }
}
