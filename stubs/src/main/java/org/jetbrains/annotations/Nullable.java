// Host IDE stand-in: the Nullable annotation.
package org.jetbrains.annotations;

public @interface Nullable {
}
