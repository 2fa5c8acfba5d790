// Host IDE stand-in: a folder opened as a project with one module, and its services.
package com.intellij.openapi.project;

import com.intellij.host.Host;
import com.intellij.openapi.module.Module;

import java.io.File;
import java.lang.reflect.Constructor;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Project {
  private final Module myModule;
  private final Map<Class<?>, Object> myServices = new HashMap<>();

  public Project(@NotNull Path dir, @Nullable List<Path> libraries) {
    if (libraries == null) {
      libraries = new ArrayList<>();
      for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
        libraries.add(Path.of(entry));
      }
    }
    myModule = new Module(this, dir.toAbsolutePath().normalize(), libraries);
  }

  public Module[] getModules() {
    return new Module[]{myModule};
  }

  // The registered implementation, else the class itself, built once with its constructor's
  // Project and services.
  @SuppressWarnings("unchecked")
  public synchronized <T> T getService(@NotNull Class<T> type) {
    Object service = myServices.get(type);
    if (service == null) {
      try {
        Class<?> impl = Host.getServiceImplementation(type);
        // Any class gets built on request here, even one registered nowhere; IntelliJ's getService
        // gives null for a class that is neither a registered nor a light service.
        Constructor<?> constructor = (impl != null ? impl : type).getDeclaredConstructors()[0];
        Object[] args = new Object[constructor.getParameterCount()];
        for (int i = 0; i < args.length; i++) {
          Class<?> parameter = constructor.getParameterTypes()[i];
          args[i] = parameter == Project.class ? this : getService(parameter);
        }
        constructor.setAccessible(true);
        service = constructor.newInstance(args);
      }
      catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create service " + type.getName(), e);
      }
      myServices.put(type, service);
    }
    return (T)service;
  }
}
