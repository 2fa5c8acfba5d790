/*
 * Exposes three SVG icons as static constants, each loaded once when the class initializes,
 * through the shared IconManager with a fixed cache key and flags value.
 */
package icons;

import com.intellij.ui.IconManager;

import javax.swing.Icon;

import org.jetbrains.annotations.NotNull;

public final class BatchCoreIcons {
  public static final @NotNull Icon Batch = load("resources/icons/batch.svg", 3835427733651924582L, 0);
  public static final @NotNull Icon BatchToolWindow = load("resources/icons/batchToolWindow.svg", 8437539366347097558L, 2);
  public static final @NotNull Icon Step = load("resources/icons/step.svg", 1160286935794290096L, 0);

  /**
   * Passes this class's class loader, so each resource path is looked up through that loader.
   */
  private static @NotNull Icon load(final @NotNull String path, final long cacheKey, final int flags) {
    return IconManager.getInstance().loadRasterizedIcon(path, BatchCoreIcons.class.getClassLoader(), cacheKey, flags);
  }
}
