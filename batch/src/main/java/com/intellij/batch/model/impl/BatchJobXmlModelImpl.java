/*
 * Holds one merged DOM root for job XML files, together with the module the files belong to; the
 * superclass keeps the merged element and the set of config files it was built from.
 */
package com.intellij.batch.model.impl;

import com.intellij.batch.model.BatchJobXmlModel;
import com.intellij.batch.model.job.Job;
import com.intellij.openapi.module.Module;
import com.intellij.psi.xml.XmlFile;
import com.intellij.util.xml.DomFileElement;
import com.intellij.util.xml.model.impl.DomModelImpl;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public class BatchJobXmlModelImpl extends DomModelImpl<Job> implements BatchJobXmlModel {

    private final Module myModule;

    public BatchJobXmlModelImpl(@NotNull Module module, @NotNull DomFileElement<Job> mergedModel,
                             @NotNull Set<XmlFile> configFiles) {
        super(mergedModel, configFiles);
        myModule = module;
    }

    public Module getModule() {
        return myModule;
    }

    @Override
    public Job getJob() {
        // Returns the element passed to the constructor as mergedModel, read back through the
        // superclass.
        return getMergedModel();
    }
}
