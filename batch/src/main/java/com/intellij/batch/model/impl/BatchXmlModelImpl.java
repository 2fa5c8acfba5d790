/*
 * Mirrors the job model but is typed to batch artifacts: the module is held here, while the
 * superclass keeps the merged root element and the set of XML files it came from.
 */
package com.intellij.batch.model.impl;

import com.intellij.batch.model.BatchXmlModel;
import com.intellij.batch.model.batch.BatchArtifacts;
import com.intellij.openapi.module.Module;
import com.intellij.psi.xml.XmlFile;
import com.intellij.util.xml.DomFileElement;
import com.intellij.util.xml.model.impl.DomModelImpl;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class BatchXmlModelImpl extends DomModelImpl<BatchArtifacts> implements BatchXmlModel {

    private final Module myModule;

    public BatchXmlModelImpl(@NotNull Module module, @NotNull DomFileElement<BatchArtifacts> mergedModel,
                             @NotNull Set<XmlFile> configFiles) {
        super(mergedModel, configFiles);
        myModule = module;
    }

    public Module getModule() {
        return myModule;
    }

    @Override
    public BatchArtifacts getBatchArtifacts() {
        // Hands back the mergedModel element given at construction, as kept by the superclass.
        return getMergedModel();
    }
}
