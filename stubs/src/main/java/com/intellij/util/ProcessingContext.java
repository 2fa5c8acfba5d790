// Stand-in for the host IDE: the context handed to reference providers.
package com.intellij.util;

public class ProcessingContext {
}
