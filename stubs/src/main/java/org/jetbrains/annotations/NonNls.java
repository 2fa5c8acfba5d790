// Host IDE stand-in: the NonNls annotation.
package org.jetbrains.annotations;

public @interface NonNls {
}
