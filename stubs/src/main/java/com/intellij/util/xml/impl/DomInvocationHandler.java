// Host IDE stand-in: the proxy behind every DOM element and attribute value.
package com.intellij.util.xml.impl;

import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.psi.JavaPsiFacade;
import com.intellij.psi.PsiClass;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.xml.XmlFile;
import com.intellij.psi.xml.XmlTag;
import com.intellij.util.xml.Attribute;
import com.intellij.util.xml.ConvertContext;
import com.intellij.util.xml.Convert;
import com.intellij.util.xml.Converter;
import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.DomUtil;
import com.intellij.util.xml.ElementPresentation;
import com.intellij.util.xml.GenericAttributeValue;
import com.intellij.util.xml.NamedEnum;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In this stub one concrete class serves both tags and attribute values by reflecting on getter
 * names, where IntelliJ uses an abstract handler with subclasses and creates elements through
 * DomManager.
 */
public class DomInvocationHandler implements InvocationHandler {
  private final Class<?> myType;
  private final DomInvocationHandler myParent;
  private final XmlFile myFile;
  // The element's tag; for an attribute value, the tag of its owner. Null when not in the XML.
  private final XmlTag myTag;
  private final String myName;
  // The model getter of an attribute value; null for a tag element.
  private final Method myGetter;
  private final Map<String, Object> myChildren = new HashMap<>();
  private final DomElement myProxy;

  private DomInvocationHandler(Class<?> type, DomInvocationHandler parent, XmlFile file, XmlTag tag, String name, Method getter) {
    myType = type;
    myParent = parent;
    myFile = file;
    myTag = tag;
    myName = name;
    myGetter = getter;
    myProxy = (DomElement)Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, this);
  }

  public static <T extends DomElement> T createRootElement(Class<T> type, XmlFile file) {
    return type.cast(new DomInvocationHandler(type, null, file, file.getRootTag(), file.getRootTag().getLocalName(), null).myProxy);
  }

  public static DomInvocationHandler getHandler(DomElement element) {
    return (DomInvocationHandler)Proxy.getInvocationHandler(element);
  }

  public Method getGetter() {
    return myGetter;
  }

  public ConvertContext createContext() {
    return new ConvertContext(myProxy, myFile);
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) {
    switch (method.getName()) {
      case "equals": return proxy == args[0];
      case "hashCode": return System.identityHashCode(proxy);
      case "toString": return myType.getSimpleName() + " " + myName;
      case "getXmlTag": return myGetter == null ? myTag : null;
      case "getXmlElement": return myGetter == null ? myTag : myTag == null ? null : myTag.getAttribute(myName);
      case "getXmlElementName": return myName;
      case "getParent": return myParent == null ? null : myParent.myProxy;
      case "getParentOfType": return DomUtil.getParentOfType(myProxy, (Class<? extends DomElement>)args[0], (Boolean)args[1]);
      case "getModule": return ModuleUtilCore.findModuleForPsiElement(myFile);
      case "getPresentation": return new ElementPresentation(myType.getSimpleName());
      case "getStringValue": return getStringValue();
      case "getValue": return getValue();
      case "getConverter": return getConverter();
    }
    synchronized (myChildren) {
      // Each child is built once and then kept, so later XML edits do not reach it in this stub,
      // unlike IntelliJ's DOM, which follows changes to the XML.
      return myChildren.computeIfAbsent(method.getName(), name -> createChild(method));
    }
  }

  // getFooBar() reads foo-bar; a List getter reads every tag of the singular name.
  private Object createChild(Method getter) {
    String name = getter.getName().substring(3).replaceAll("(?<=.)([A-Z])", "-$1").toLowerCase();
    Class<?> type = getter.getReturnType();
    if (type == List.class) {
      Class<?> itemType = (Class<?>)((ParameterizedType)getter.getGenericReturnType()).getActualTypeArguments()[0];
      // The item tag name drops only the last letter of the plural here, where IntelliJ
      // unpluralizes the name or takes it from a SubTagList annotation.
      String tagName = name.substring(0, name.length() - 1);
      List<DomElement> items = new ArrayList<>();
      for (XmlTag tag : myTag == null ? List.<XmlTag>of() : myTag.findSubTags(tagName)) {
        items.add(new DomInvocationHandler(itemType, this, myFile, tag, tagName, null).myProxy);
      }
      return items;
    }
    if (GenericAttributeValue.class.isAssignableFrom(type)) {
      Attribute attribute = getter.getAnnotation(Attribute.class);
      return new DomInvocationHandler(type, this, myFile, myTag, attribute != null ? attribute.value() : name, getter).myProxy;
    }
    List<XmlTag> tags = myTag == null ? List.of() : myTag.findSubTags(name);
    return new DomInvocationHandler(type, this, myFile, tags.isEmpty() ? null : tags.get(0), name, null).myProxy;
  }

  private List<Method> getModelGetters() {
    List<Method> getters = new ArrayList<>();
    for (Method method : myType.getMethods()) {
      if (method.getParameterCount() == 0 && !method.getDeclaringClass().getName().startsWith("com.intellij.util.xml.")) {
        getters.add(method);
      }
    }
    return getters;
  }

  // The elements under this one that stand in the XML: sub tags and attribute values.
  public List<DomElement> getChildren() {
    List<DomElement> children = new ArrayList<>();
    for (Method method : getModelGetters()) {
      Object child = invoke(myProxy, method, null);
      if (child instanceof List) {
        for (Object item : (List<?>)child) {
          children.add((DomElement)item);
        }
      }
      else if (DomUtil.hasXml((DomElement)child)) {
        children.add((DomElement)child);
      }
    }
    return children;
  }

  // Every attribute value of the model, present in the XML or not.
  public List<DomElement> getAttributeValues() {
    List<DomElement> values = new ArrayList<>();
    for (Method method : getModelGetters()) {
      if (GenericAttributeValue.class.isAssignableFrom(method.getReturnType())) {
        values.add((DomElement)invoke(myProxy, method, null));
      }
    }
    return values;
  }

  private String getStringValue() {
    return myTag == null || myGetter == null ? null : myTag.getAttributeValue(myName);
  }

  private Converter<?> getConverter() {
    Convert convert = myGetter == null ? null : myGetter.getAnnotation(Convert.class);
    try {
      return convert == null ? null : convert.value().getDeclaredConstructor().newInstance();
    }
    catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  // A String as is, a NamedEnum by its value, a PsiClass through JavaPsiFacade, else the converter.
  private Object getValue() {
    String s = getStringValue();
    Converter<?> converter = getConverter();
    if (s == null) {
      return null;
    }
    if (converter != null) {
      return converter.fromString(s, createContext());
    }
    Class<?> valueType = (Class<?>)((ParameterizedType)myGetter.getGenericReturnType()).getActualTypeArguments()[0];
    if (valueType == PsiClass.class) {
      Module module = ModuleUtilCore.findModuleForPsiElement(myFile);
      return module == null ? null : JavaPsiFacade.getInstance(myFile.getProject())
        .findClass(s, GlobalSearchScope.moduleWithDependenciesAndLibrariesScope(module));
    }
    if (NamedEnum.class.isAssignableFrom(valueType)) {
      for (Object constant : valueType.getEnumConstants()) {
        if (((NamedEnum)constant).getValue().equals(s)) {
          return constant;
        }
      }
      return null;
    }
    return s;
  }
}
