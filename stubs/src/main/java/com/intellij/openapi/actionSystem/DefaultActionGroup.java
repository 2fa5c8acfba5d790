// Host IDE stand-in: a group of actions.
package com.intellij.openapi.actionSystem;

public class DefaultActionGroup {
}
