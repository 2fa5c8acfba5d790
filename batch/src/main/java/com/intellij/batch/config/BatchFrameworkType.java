/*
 * Defines the "BatchApplications" framework type, backed by BatchLibraryType and listed under the
 * Java EE framework group, with an optional dependency on the "web" framework. Its support
 * provider offers a configurable with two checkboxes. When support is added, each selected
 * checkbox schedules a task that runs once the project is initialized. Each task finds a META-INF
 * location among the module's source roots and writes batch.xml or batch-jobs/job.xml from a J2EE
 * template inside a write command. A file that already exists on disk is left untouched, and I/O
 * failures are silently dropped.
 */
package com.intellij.batch.config;

import com.intellij.batch.resources.BatchBundle;
import com.intellij.framework.FrameworkGroup;
import com.intellij.framework.addSupport.FrameworkSupportInModuleConfigurable;
import com.intellij.framework.addSupport.FrameworkSupportInModuleProvider;
import com.intellij.framework.library.DownloadableLibraryService;
import com.intellij.framework.library.LibraryBasedFrameworkSupportProvider;
import com.intellij.framework.library.LibraryBasedFrameworkType;
import com.intellij.ide.fileTemplates.FileTemplate;
import com.intellij.ide.fileTemplates.FileTemplateManager;
import com.intellij.ide.util.frameworkSupport.FrameworkSupportModel;
import com.intellij.javaee.framework.JavaeeFrameworkGroup;
import com.intellij.openapi.command.WriteCommandAction;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ModifiableModelsProvider;
import com.intellij.openapi.roots.ModifiableRootModel;
import com.intellij.openapi.roots.ui.configuration.libraries.CustomLibraryDescription;
import com.intellij.openapi.startup.StartupManager;
import com.intellij.openapi.util.io.FileUtil;
import com.intellij.openapi.vfs.LocalFileSystem;
import com.intellij.openapi.vfs.VfsUtil;
import com.intellij.openapi.vfs.VfsUtilCore;
import com.intellij.openapi.vfs.VirtualFile;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BatchFrameworkType extends LibraryBasedFrameworkType {

  protected BatchFrameworkType() {
    super("BatchApplications", BatchLibraryType.class);
  }

  @NotNull
  public String getPresentableName() {
    return BatchBundle.message("batch.jsr.name");
  }

  @Nullable
  @Override
  public FrameworkGroup<?> getParentGroup() {
    return JavaeeFrameworkGroup.INSTANCE;
  }

  @NotNull
  @Override
  public FrameworkSupportInModuleProvider createProvider() {
    return new LibraryBasedFrameworkSupportProvider(this, getLibraryTypeClass()) {
      @NotNull
      @Override
      public FrameworkSupportInModuleConfigurable createConfigurable(@NotNull final FrameworkSupportModel model) {
        return new MyGenerateConfigurable();
      }

      public List<FrameworkDependency> getDependenciesFrameworkIds() {
        // Declares an optional dependency on the framework with id "web", so batch support does
        // not require it.
        return Collections.singletonList(FrameworkDependency.optional("web"));
      }
    };
  }

  /**
   * Returns the META-INF URL of the first source root that already has a META-INF child. If none
   * has one, it returns the URL built from the last source root even though that directory is
   * absent; for roots A and B without META-INF, the result is B's URL + "/META-INF/". It returns
   * null only when there are no source roots. The trailing slash lets callers append a file name
   * directly.
   */
  @Nullable
  private static String getMetaInfPath(@NotNull ModifiableRootModel rootModel) {
    String metaInfPath = null;
    for (VirtualFile root : rootModel.getSourceRoots()) {
      metaInfPath = root.getUrl() + "/META-INF/";
      if (root.findChild("META-INF") != null) {
        return metaInfPath;
      }
    }
    return metaInfPath;
  }

  private static void createFileInWriteCommandAction(@NotNull final Module module,
                                                     @NotNull final String path,
                                                     @NotNull final String fileTemplate,
                                                     final Properties properties) {
    new WriteCommandAction.Simple(module.getProject()) {
      @Override
      protected void run() {
        try {
          // The existence check uses the on-disk file, so an existing batch.xml or job.xml is
          // never overwritten.
          File configFile = new File(FileUtil.toSystemDependentName(path));
          if (!configFile.exists()) {
            final FileTemplate template = FileTemplateManager.getInstance().getJ2eeTemplate(fileTemplate);
            if (template != null) {
              FileUtil.createIfDoesntExist(configFile);
              // The file was just created through java.io, so the VFS must be refreshed before it
              // can return a VirtualFile. The template text is written only if that lookup
              // succeeds.
              VirtualFile virtualFile = LocalFileSystem.getInstance().refreshAndFindFileByIoFile(configFile);
              if (virtualFile != null) {
                String text = template.getText(properties);
                VfsUtil.saveText(virtualFile, text);
              }
            }
          }
        }
        catch (IOException ignored) {
          // the file is simply not created
        }
      }
    }.execute();
  }

  private class MyGenerateConfigurable extends FrameworkSupportInModuleConfigurable {
    /**
     * The state of these checkboxes is read only in addSupport to decide which files to generate.
     */
    private JCheckBox myCreateBatchXml = new JCheckBox("Create batch.xml");
    private JCheckBox myCreateSampleJobXml = new JCheckBox("Create Sample Job Xml");

    public JComponent createComponent() {
      JPanel panel = new JPanel(new GridBagLayout());
      // gridy RELATIVE places each added checkbox below the previous one in a single column,
      // anchored top-left without stretching.
      GridBagConstraints gc = new GridBagConstraints(0, GridBagConstraints.RELATIVE, 1, 1, 1.0, 0.0,
                                                     GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0);
      panel.add(myCreateBatchXml, gc);
      panel.add(myCreateSampleJobXml, gc);
      return panel;
    }

    public void addSupport(@NotNull final Module module,
                           @NotNull final ModifiableRootModel rootModel,
                           @NotNull final ModifiableModelsProvider modifiableModelsProvider) {
      Project project = module.getProject();

      if (myCreateBatchXml.isSelected()) {
        final StartupManager startupManager = StartupManager.getInstance(project);
        // Deferred until the project is initialized. rootModel is captured here and its source
        // roots are read only when the task runs.
        startupManager.runWhenProjectIsInitialized(new Runnable() {
          @Override
          public void run() {
            String metaInfPath = getMetaInfPath(rootModel);
            if (metaInfPath != null) {
              final String path = VfsUtilCore.urlToPath(metaInfPath + "batch.xml");
              createFileInWriteCommandAction(module, path, "batch.xml", new Properties());
            }
          }
        });
      }

      if (myCreateSampleJobXml.isSelected()) {
        final StartupManager startupManager = StartupManager.getInstance(project);
        startupManager.runWhenProjectIsInitialized(new Runnable() {
          @Override
          public void run() {
            String metaInfPath = getMetaInfPath(rootModel);
            if (metaInfPath != null) {
              // Targets META-INF/batch-jobs/job.xml, the directory name that the create-job action
              // requires before it is offered.
              final String path = VfsUtilCore.urlToPath(metaInfPath + "batch-jobs" + "/" + "job.xml");
              final Properties properties = new Properties();
              // The sample job always gets the fixed id "myJob".
              properties.setProperty("JOB_ID", "myJob");
              createFileInWriteCommandAction(module, path, "job.xml", properties);
            }
          }
        });
      }
    }

    @Override
    public CustomLibraryDescription createLibraryDescription() {
      // The library description comes from the downloadable library service for this framework's
      // library type.
      return DownloadableLibraryService.getInstance().createDescriptionForType(getLibraryTypeClass());
    }
  }
}
