package icons;

import com.intellij.openapi.util.IconLoader;

import javax.swing.Icon;

public class BatchCoreIcons {
    private static Icon load(final String path) {
        // Each path is resolved relative to this class, once, when the class initializes.
        return IconLoader.getIcon(path, BatchCoreIcons.class);
    }

    public static final Icon Batch = load("/resources/icons/batch.png");
    public static final Icon BatchToolWindow = load("/resources/icons/batchToolWindow.png");
    public static final Icon Step = load("/resources/icons/step.png");
}
