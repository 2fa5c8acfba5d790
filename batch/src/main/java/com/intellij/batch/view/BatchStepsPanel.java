/*
 * Second column of the finder, listing the decisions, splits, steps and flows directly under the
 * job selected in the parent BatchJobsRecursivePanel. Each row shows the element's id, followed by
 * its type name in gray italics when there is one. Rows are leaves with no right component, and
 * the selected row's XML element is offered for navigation.
 */
package com.intellij.batch.view;

import com.intellij.batch.model.job.Identified;
import com.intellij.batch.model.job.IdentifiedContainer;
import com.intellij.batch.utils.BatchCommonUtils;
import com.intellij.codeInsight.documentation.DocumentationComponent;
import com.intellij.codeInsight.documentation.DocumentationManager;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.util.Disposer;
import com.intellij.openapi.util.text.StringUtil;
import com.intellij.psi.PsiElement;
import com.intellij.ui.FinderRecursivePanel;
import com.intellij.ui.SimpleColoredComponent;
import com.intellij.ui.SimpleTextAttributes;

import icons.BatchCoreIcons;

import java.util.List;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JList;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BatchStepsPanel extends FinderRecursivePanel<Identified> {
  @NotNull
  private final BatchJobsRecursivePanel myParent;

  private final Module myModule;

  public BatchStepsPanel(@NotNull final BatchJobsRecursivePanel parent, @Nullable Module module) {
    super(parent);
    myParent = parent;
    myModule = module;
  }

  @Override
  @Nullable
  protected JComponent createRightComponent(Identified identified) {
    // Returns null, so no detail component is shown to the right of a selected element.
    return null;
  }


  /**
   * Fetches documentation for the element into a new component whose disposal is tied to this
   * panel.
   */
  private JComponent getDocumentationComponent(@NotNull final PsiElement element) {
    DocumentationManager documentationManager = DocumentationManager.getInstance(getProject());

    final DocumentationComponent docInfoComponent = new DocumentationComponent(documentationManager);
    documentationManager.fetchDocInfo(element, docInfoComponent);
    Disposer.register(this, docInfoComponent);
    return docInfoComponent;
  }

  protected JComponent createDefaultRightComponent() {
    return null;
  }

  @Override
  @Nullable
  public Object getData(@NonNls String dataId) {
    Identified identified = getSelectedValue();
    // An empty selection gives a null element, so the request falls through to the base class.
    PsiElement element = getPsiElement(identified);
    if (CommonDataKeys.NAVIGATABLE.is(dataId) && element != null) {
      return element;
    }
    return super.getData(dataId);
  }

  @Nullable
  private static PsiElement getPsiElement(Identified identified) {
    return identified == null ? null : identified.getXmlElement();
  }

  @Override
  @NotNull
  protected String getItemText(Identified identified) {
    // An id with no value shows as empty text.
    String s = identified.getId().getStringValue();
    if (s == null) s = "";
    return s;
  }

  @Override
  protected void doCustomizeCellRenderer(SimpleColoredComponent comp, JList list, Identified identified, int index, boolean selected, boolean hasFocus) {
    // Clearing first removes any fragments already in the component, so the appended text does not
    // add to an earlier row's.
    comp.clear();
    comp.setIcon(getItemIcon(identified));
    String typeName = identified.getPresentation().getTypeName();
    comp.append(getItemText(identified));
    // Example: id load with type name Step renders as load (Step); an empty or null type name adds
    // nothing.
    if (!StringUtil.isEmpty(typeName)) {
      comp.append(" (" + typeName + ")", SimpleTextAttributes.GRAY_ITALIC_ATTRIBUTES);
    }
  }

  @Override
  @Nullable
  protected Icon getItemIcon(Identified identified) {
    return BatchCoreIcons.Step;
  }

  @NotNull
  protected List<Identified> getListItems() {
    // When the parent has no selection, getAllIdentified receives null and the list is empty.
    IdentifiedContainer jobOrTopLevelFlow = myParent.getSelectedValue();
    return BatchCommonUtils.getAllIdentified(jobOrTopLevelFlow);
  }

  @Override
  protected boolean hasChildren(Identified identified) {
    // Every row is a leaf, so the finder opens no further column from here.
    return false;
  }

  public Module getModule() {
    return myModule;
  }
}
