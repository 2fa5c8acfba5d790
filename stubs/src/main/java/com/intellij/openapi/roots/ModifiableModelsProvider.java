// Host IDE stand-in: gives modifiable project models.
package com.intellij.openapi.roots;

public class ModifiableModelsProvider {
}
