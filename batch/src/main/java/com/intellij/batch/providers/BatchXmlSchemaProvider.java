/*
 * Supplies bundled XSD schemas for batch XML files. isAvailable turns the provider on or off
 * through BatchCommonUtils.isBatchInstalled for the file's module. getSchema maps the requested
 * namespace and the file's root tag to a schema resource on the class path and returns it as an
 * XmlFile.
 */
package com.intellij.batch.providers;

import com.intellij.batch.utils.BatchCommonUtils;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.vfs.VfsUtil;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiFile;
import com.intellij.psi.xml.XmlFile;
import com.intellij.psi.xml.XmlTag;
import com.intellij.xml.XmlSchemaProvider;

import java.net.URL;

import org.jetbrains.annotations.NonNls;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BatchXmlSchemaProvider extends XmlSchemaProvider {

    public boolean isAvailable(@NotNull final XmlFile file) {
        Module module = ModuleUtilCore.findModuleForPsiElement(file);
        return BatchCommonUtils.isBatchInstalled(module);
    }

    @Nullable
    public XmlFile getSchema(@NotNull @NonNls final String url, @Nullable final Module module, @NotNull final PsiFile baseFile) {
        if (module == null) {
            return null;
        }

        String resourceName = getResourceName(url, baseFile);
        if (resourceName == null) {
            return null;
        }
        URL resource = BatchXmlSchemaProvider.class.getResource(resourceName);
        if (resource != null) {
            final VirtualFile virtualFile = VfsUtil.findFileByURL(resource);
            final PsiFile psiFile = baseFile.getManager().findFile(virtualFile);
            return psiFile instanceof XmlFile ? (XmlFile)psiFile : null;
        }

        return null;
    }

    @Nullable
    private static String getResourceName(final String url, final PsiFile baseFile) {
        if (url.startsWith("http://xmlns.jcp.org/xml/ns/javaee") && baseFile instanceof XmlFile) {
            final XmlTag rootTag = ((XmlFile)baseFile).getRootTag();
            if (rootTag != null) {
                String localName = rootTag.getLocalName();
                if (localName.equals("batch-artifacts")) {
                    return "/resources/schemas/batchXML_1_0.xsd";
                } else if (localName.equals("job")) {
                    return "/resources/schemas/jobXML_1_0.xsd";
                }
            }
        }
        return null;
    }
}
