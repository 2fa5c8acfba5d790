// Host IDE stand-in: the Nls annotation.
package org.jetbrains.annotations;

public @interface Nls {
}
