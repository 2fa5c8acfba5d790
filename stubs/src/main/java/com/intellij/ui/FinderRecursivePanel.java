// Host IDE stand-in: a list column whose selection opens its right component beside it.
package com.intellij.ui;

import com.intellij.openapi.project.Project;
import com.intellij.openapi.util.Disposable;
import com.intellij.openapi.util.Disposer;

import java.awt.BorderLayout;
import java.util.List;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public abstract class FinderRecursivePanel<T> extends JPanel implements Disposable {
  private final Project myProject;
  private final JList<T> myList = new JList<>();
  private JComponent myRightComponent;

  protected FinderRecursivePanel(Project project, String groupId) {
    super(new BorderLayout());
    // The group id is dropped here, while the IntelliJ Platform's panel stores it.
    myProject = project;
  }

  protected FinderRecursivePanel(FinderRecursivePanel<?> parent) {
    // Only the project is taken from the parent, so this panel keeps no link to it, unlike the
    // IntelliJ Platform, where a panel can return its parent panel.
    this(parent.getProject(), null);
  }

  public void initPanel() {
    myList.setCellRenderer((list, value, index, selected, hasFocus) -> {
      SimpleColoredComponent component = new SimpleColoredComponent();
      doCustomizeCellRenderer(component, list, value, index, selected, hasFocus);
      return component;
    });
    // Items are read once, synchronously, while the IntelliJ Platform's panel loads them in the
    // background.
    myList.setListData(new Vector<>(getListItems()));
    myList.addListSelectionListener(e -> updateRightComponent());
    add(new JScrollPane(myList), BorderLayout.WEST);
  }

  private void updateRightComponent() {
    if (myRightComponent != null) {
      remove(myRightComponent);
      if (myRightComponent instanceof Disposable) {
        Disposer.dispose((Disposable)myRightComponent);
      }
    }
    T value = getSelectedValue();
    myRightComponent = value == null ? null : createRightComponent(value);
    if (myRightComponent instanceof FinderRecursivePanel) {
      ((FinderRecursivePanel<?>)myRightComponent).initPanel();
    }
    if (myRightComponent != null) {
      add(myRightComponent, BorderLayout.CENTER);
    }
    revalidate();
    repaint();
  }

  public Project getProject() {
    return myProject;
  }

  public JList<T> getList() {
    return myList;
  }

  public JComponent getRightComponent() {
    return myRightComponent;
  }

  public T getSelectedValue() {
    return myList.getSelectedValue();
  }

  protected abstract List<T> getListItems();

  protected abstract String getItemText(T t);

  protected Icon getItemIcon(T t) {
    return null;
  }

  protected abstract boolean hasChildren(T t);

  protected JComponent createRightComponent(T t) {
    return createDefaultRightComponent();
  }

  protected JComponent createDefaultRightComponent() {
    return new JPanel();
  }

  protected void doCustomizeCellRenderer(SimpleColoredComponent comp, JList list, T value, int index, boolean selected, boolean hasFocus) {
    comp.setIcon(getItemIcon(value));
    comp.append(getItemText(value));
  }

  public Object getData(String dataId) {
    return null;
  }

  @Override
  public void dispose() {
  }
}
