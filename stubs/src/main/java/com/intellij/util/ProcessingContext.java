// Host IDE stand-in: the context handed to reference providers.
package com.intellij.util;

public class ProcessingContext {
}
