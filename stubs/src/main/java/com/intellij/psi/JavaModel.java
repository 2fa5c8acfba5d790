// Host IDE stand-in: JDK compiler analysis of a module's Java files with its libraries.
package com.intellij.psi;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.vfs.VirtualFile;
import com.sun.source.tree.CompilationUnitTree;
import com.sun.source.tree.LiteralTree;
import com.sun.source.tree.Tree;
import com.sun.source.util.JavacTask;
import com.sun.source.util.TreePath;
import com.sun.source.util.TreePathScanner;
import com.sun.source.util.Trees;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import javax.lang.model.element.TypeElement;
import javax.lang.model.util.Types;
import javax.tools.JavaCompiler;
import javax.tools.StandardJavaFileManager;
import javax.tools.StandardLocation;
import javax.tools.ToolProvider;

public class JavaModel {
  private static final Map<Module, JavaModel> ourModels = new WeakHashMap<>();
  private final Module myModule;
  private final String myStamp;
  private final JavacTask myTask;
  private final List<CompilationUnitTree> myUnits = new ArrayList<>();

  private JavaModel(Module module, List<Path> files, String stamp) throws IOException {
    myModule = module;
    myStamp = stamp;
    JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
    StandardJavaFileManager fileManager = compiler.getStandardFileManager(null, null, StandardCharsets.UTF_8);
    fileManager.setLocationFromPaths(StandardLocation.CLASS_PATH, module.getLibraries());
    myTask = (JavacTask)compiler.getTask(null, fileManager, d -> { }, List.of("-proc:none"), null,
                                         fileManager.getJavaFileObjectsFromPaths(files));
    myTask.parse().forEach(myUnits::add);
    myTask.analyze();
  }

  // Analysed again once a Java file of the module is added, removed or changed.
  public static synchronized JavaModel getInstance(Module module) {
    List<Path> files = new ArrayList<>();
    for (VirtualFile root : module.getSourceRoots()) {
      files.addAll(module.getFiles(root.getNioPath(), ".java"));
    }
    StringBuilder stamp = new StringBuilder();
    for (Path file : files) {
      File ioFile = file.toFile();
      stamp.append(file).append(ioFile.lastModified()).append(':').append(ioFile.length());
    }
    JavaModel model = ourModels.get(module);
    if (model == null || !model.myStamp.equals(stamp.toString())) {
      try {
        model = new JavaModel(module, files, stamp.toString());
      }
      catch (IOException e) {
        throw new UncheckedIOException(e);
      }
      ourModels.put(module, model);
    }
    return model;
  }

  public Module getModule() {
    return myModule;
  }

  public Trees getTrees() {
    return Trees.instance(myTask);
  }

  public Types getTypes() {
    return myTask.getTypes();
  }

  public PsiClass findClass(String qualifiedName) {
    TypeElement element = myTask.getElements().getTypeElement(qualifiedName);
    return element == null ? null : new PsiClass(this, element);
  }

  public List<PsiClass> getClasses() {
    List<PsiClass> classes = new ArrayList<>();
    for (CompilationUnitTree unit : myUnits) {
      for (Tree declaration : unit.getTypeDecls()) {
        if (getTrees().getElement(new TreePath(new TreePath(unit), declaration)) instanceof TypeElement element) {
          classes.add(new PsiClass(this, element));
        }
      }
    }
    return classes;
  }

  public List<PsiLiteral> getLiterals() {
    List<PsiLiteral> literals = new ArrayList<>();
    for (CompilationUnitTree unit : myUnits) {
      new TreePathScanner<Void, Void>() {
        @Override
        public Void visitLiteral(LiteralTree node, Void v) {
          literals.add(new PsiLiteral(JavaModel.this, getCurrentPath()));
          return null;
        }
      }.scan(unit, null);
    }
    return literals;
  }
}
