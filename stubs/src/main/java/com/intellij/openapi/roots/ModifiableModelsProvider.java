// Stand-in for the host IDE: gives modifiable project models.
package com.intellij.openapi.roots;

public class ModifiableModelsProvider {
}
