// Host IDE stand-in: the NotNull annotation.
package org.jetbrains.annotations;

public @interface NotNull {
}
