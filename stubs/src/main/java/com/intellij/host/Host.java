// Host IDE stand-in: loads the plug-in from META-INF/plugin.xml and does the host's part of each job.
package com.intellij.host;

import com.intellij.codeInsight.lookup.LookupElement;
import com.intellij.framework.addSupport.FrameworkSupportInModuleConfigurable;
import com.intellij.framework.library.DownloadableLibraryType;
import com.intellij.framework.library.LibraryBasedFrameworkType;
import com.intellij.ide.IdeView;
import com.intellij.ide.util.frameworkSupport.FrameworkSupportModel;
import com.intellij.openapi.actionSystem.AnAction;
import com.intellij.openapi.actionSystem.CommonDataKeys;
import com.intellij.openapi.actionSystem.LangDataKeys;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.roots.ModifiableModelsProvider;
import com.intellij.openapi.roots.ModifiableRootModel;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.openapi.wm.ToolWindow;
import com.intellij.openapi.wm.ToolWindowFactory;
import com.intellij.psi.JavaModel;
import com.intellij.psi.JavaTreeElement;
import com.intellij.psi.PsiDirectory;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiLiteral;
import com.intellij.psi.PsiManager;
import com.intellij.psi.PsiReference;
import com.intellij.psi.PsiReferenceContributor;
import com.intellij.psi.PsiReferenceRegistrar;
import com.intellij.psi.xml.XmlFile;
import com.intellij.psi.xml.XmlTag;
import com.intellij.util.xml.CustomReferenceConverter;
import com.intellij.util.xml.DomUtil;
import com.intellij.util.xml.GenericDomValue;
import com.intellij.util.xml.Referencing;
import com.intellij.util.xml.ResolvingConverter;
import com.intellij.util.xml.highlighting.BasicDomElementsInspection;
import com.intellij.util.xml.highlighting.DomElementProblemDescriptor;
import com.intellij.util.xml.impl.DomInvocationHandler;
import com.intellij.xml.XmlSchemaProvider;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipFile;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;
import javax.xml.validation.Validator;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public final class Host {
  private static final String[] CLASS_ATTRIBUTES = {"implementation", "implementationClass", "factoryClass", "class"};
  private static final List<Object> ourExtensions = new ArrayList<>();
  private static final Map<Object, Element> ourDeclarations = new IdentityHashMap<>();
  private static final Map<String, String> ourServices = new HashMap<>();
  private static PsiReferenceRegistrar ourRegistrar;
  private static boolean ourLoaded;

  private Host() {
  }

  // Every element of the descriptor that names a class is created once; project services are
  // created per project by Project.getService.
  private static synchronized void load() {
    if (ourLoaded) {
      return;
    }
    ourLoaded = true;
    try (InputStream in = Host.class.getClassLoader().getResourceAsStream("META-INF/plugin.xml")) {
      if (in == null) {
        throw new IllegalStateException("No META-INF/plugin.xml on the class path");
      }
      NodeList elements = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("*");
      for (int i = 0; i < elements.getLength(); i++) {
        Element element = (Element)elements.item(i);
        if (element.hasAttribute("serviceInterface")) {
          ourServices.put(element.getAttribute("serviceInterface"), element.getAttribute("serviceImplementation"));
          continue;
        }
        for (String attribute : CLASS_ATTRIBUTES) {
          if (element.hasAttribute(attribute)) {
            Object extension = create(Class.forName(element.getAttribute(attribute)));
            ourExtensions.add(extension);
            ourDeclarations.put(extension, element);
          }
        }
      }
    }
    catch (Exception e) {
      throw new IllegalStateException("Cannot load the plug-in", e);
    }
  }

  private static Object create(Class<?> aClass) throws ReflectiveOperationException {
    Constructor<?> constructor = aClass.getDeclaredConstructor();
    constructor.setAccessible(true);
    return constructor.newInstance();
  }

  public static synchronized <T> List<T> getExtensions(Class<T> type) {
    load();
    List<T> extensions = new ArrayList<>();
    for (Object extension : ourExtensions) {
      if (type.isInstance(extension)) {
        extensions.add(type.cast(extension));
      }
    }
    return extensions;
  }

  public static synchronized Class<?> getServiceImplementation(Class<?> serviceInterface) throws ClassNotFoundException {
    load();
    String implementation = ourServices.get(serviceInterface.getName());
    return implementation == null ? null : Class.forName(implementation);
  }

  public static List<AnAction> getActions(String groupId) {
    List<AnAction> actions = new ArrayList<>();
    for (AnAction action : getExtensions(AnAction.class)) {
      NodeList groups = ourDeclarations.get(action).getElementsByTagName("add-to-group");
      if (groups.getLength() > 0 && ((Element)groups.item(0)).getAttribute("group-id").equals(groupId)) {
        actions.add(action);
      }
    }
    return actions;
  }

  public static Project openProject(Path dir, List<Path> libraries) {
    load();
    return new Project(dir, libraries);
  }

  public static PsiFile findFile(Project project, Path path) {
    return PsiManager.getInstance(project).findFile(new VirtualFile(path.toAbsolutePath().normalize()));
  }

  public static List<DomElementProblemDescriptor> inspect(XmlFile file) {
    List<DomElementProblemDescriptor> problems = new ArrayList<>();
    for (BasicDomElementsInspection<?> inspection : getExtensions(BasicDomElementsInspection.class)) {
      problems.addAll(inspection.checkFile(file));
    }
    return problems;
  }

  // Validates the file against each schema that a registered provider gives for its root namespace.
  public static List<String> validate(XmlFile file) throws Exception {
    List<String> errors = new ArrayList<>();
    XmlTag root = file.getRootTag();
    for (XmlSchemaProvider provider : getExtensions(XmlSchemaProvider.class)) {
      XmlFile schema = root == null || !provider.isAvailable(file) ? null
                       : provider.getSchema(root.getNamespace(), ModuleUtilCore.findModuleForPsiElement(file), file);
      if (schema != null) {
        SchemaFactory factory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
        Validator validator = factory.newSchema(schema.getVirtualFile().getNioPath().toUri().toURL()).newValidator();
        validator.setErrorHandler(new DefaultHandler() {
          @Override
          public void error(SAXParseException e) {
            errors.add(e.getLineNumber() + ": " + e.getMessage());
          }
        });
        try {
          validator.validate(new StreamSource(file.getVirtualFile().getNioPath().toFile()));
        }
        catch (SAXParseException e) {
          errors.add(e.getLineNumber() + ": " + e.getMessage());
        }
      }
    }
    return errors;
  }

  public static List<PsiLiteral> getJavaLiterals(Module module) {
    return JavaModel.getInstance(module).getLiterals();
  }

  // The references that the registered contributors give a Java element.
  public static synchronized List<PsiReference> getReferences(PsiElement element) {
    if (ourRegistrar == null) {
      ourRegistrar = new PsiReferenceRegistrar();
      for (PsiReferenceContributor contributor : getExtensions(PsiReferenceContributor.class)) {
        contributor.registerReferenceProviders(ourRegistrar);
      }
    }
    return ourRegistrar.getReferences(element);
  }

  // A DOM value's references come from its @Referencing class, else from its converter.
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static PsiReference[] getReferences(GenericDomValue<?> value) throws ReflectiveOperationException {
    DomInvocationHandler handler = DomInvocationHandler.getHandler(value);
    Referencing referencing = handler.getGetter().getAnnotation(Referencing.class);
    Object converter = referencing != null ? create(referencing.value()) : value.getConverter();
    return converter instanceof CustomReferenceConverter && DomUtil.hasXml(value)
           ? ((CustomReferenceConverter)converter).createReferences(value, value.getXmlElement(), handler.createContext())
           : PsiReference.EMPTY_ARRAY;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static List<LookupElement> getVariants(GenericDomValue<?> value) {
    List<LookupElement> lookups = new ArrayList<>();
    if (value.getConverter() instanceof ResolvingConverter converter) {
      for (Object variant : converter.getVariants(DomInvocationHandler.getHandler(value).createContext())) {
        LookupElement lookup = converter.createLookupElement(variant);
        if (lookup != null) {
          lookups.add(lookup);
        }
      }
    }
    return lookups;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  public static PsiElement navigate(GenericDomValue<?> value) {
    return value.getConverter() instanceof ResolvingConverter converter ? converter.getPsiElement(value.getValue()) : null;
  }

  // Renames the file on disk and has every Java reference to it follow the new name.
  public static void renameFile(PsiFile file, String newName) throws IOException {
    List<PsiReference> references = new ArrayList<>();
    for (Module module : file.getProject().getModules()) {
      for (PsiLiteral literal : getJavaLiterals(module)) {
        for (PsiReference reference : getReferences(literal)) {
          if (file.equals(reference.resolve())) {
            references.add(reference);
          }
        }
      }
    }
    Path path = file.getVirtualFile().getNioPath();
    Files.move(path, path.resolveSibling(newName));
    // Later literals first, so the offsets of earlier ones in the same file still hold.
    references.sort(Comparator.comparingInt(r -> -((JavaTreeElement)r.getElement()).getTextRange().getStartOffset()));
    for (PsiReference reference : references) {
      reference.handleElementRename(newName);
    }
  }

  // Performs the action when it is enabled for the project, module and selected directories.
  public static boolean performAction(AnAction action, Project project, Module module, PsiDirectory... directories) {
    Map<String, Object> data = new HashMap<>();
    data.put(CommonDataKeys.PROJECT.getName(), project);
    data.put(LangDataKeys.MODULE.getName(), module);
    data.put(LangDataKeys.IDE_VIEW.getName(), (IdeView)() -> directories);
    if (!action.isEnabled(data::get)) {
      return false;
    }
    action.actionPerformed(data::get);
    return true;
  }

  // Ticks the configurable's checkboxes in order, then adds the support to the module.
  public static void addFrameworkSupport(LibraryBasedFrameworkType type, Module module, boolean... selected) {
    FrameworkSupportInModuleConfigurable configurable = type.createProvider().createConfigurable(new FrameworkSupportModel() {
    });
    JComponent component = configurable.createComponent();
    for (int i = 0; i < selected.length; i++) {
      ((JCheckBox)component.getComponent(i)).setSelected(selected[i]);
    }
    configurable.addSupport(module, new ModifiableRootModel(module), new ModifiableModelsProvider());
  }

  public static DownloadableLibraryType detectLibraryType(Path jar) throws IOException {
    try (ZipFile zip = new ZipFile(jar.toFile())) {
      for (DownloadableLibraryType type : getExtensions(DownloadableLibraryType.class)) {
        for (String className : type.getDetectionClassNames()) {
          if (zip.getEntry(className.replace('.', '/') + ".class") != null) {
            return type;
          }
        }
      }
    }
    return null;
  }

  public static ToolWindow createToolWindow(Project project) throws ReflectiveOperationException {
    for (ToolWindowFactory factory : getExtensions(ToolWindowFactory.class)) {
      Element declaration = ourDeclarations.get(factory);
      String icon = declaration.getAttribute("icon");
      int dot = icon.lastIndexOf('.');
      ToolWindow window = new ToolWindow(declaration.getAttribute("id"),
                                         (Icon)Class.forName(icon.substring(0, dot)).getField(icon.substring(dot + 1)).get(null));
      factory.createToolWindowContent(project, window);
      return window;
    }
    return null;
  }
}
