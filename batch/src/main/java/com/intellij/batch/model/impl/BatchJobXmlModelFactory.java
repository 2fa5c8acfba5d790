/*
 * Builds DOM models for batch job XML files whose root element maps to Job, one model per file.
 * computeAllModels collects candidate files under a module's content roots, turns each into a PSI
 * file and passes the XML ones to computeModel. getModelByConfigFile first looks up the file's
 * module and then takes the same path. computeModel drops files without a module and hands the
 * rest to createSingleModel, which wraps the file's DOM root in a BatchJobXmlModelImpl together
 * with a set holding that file.
 */
package com.intellij.batch.model.impl;

import com.intellij.batch.model.BatchJobXmlModel;
import com.intellij.batch.model.job.Job;
import com.intellij.openapi.module.Module;
import com.intellij.openapi.module.ModuleUtilCore;
import com.intellij.openapi.project.Project;
import com.intellij.openapi.vfs.VirtualFile;
import com.intellij.psi.PsiElement;
import com.intellij.psi.PsiFile;
import com.intellij.psi.PsiManager;
import com.intellij.psi.search.GlobalSearchScope;
import com.intellij.psi.xml.XmlFile;
import com.intellij.util.xml.DomFileElement;
import com.intellij.util.xml.DomService;
import com.intellij.util.xml.ModuleContentRootSearchScope;
import com.intellij.util.xml.model.impl.DomModelFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BatchJobXmlModelFactory extends DomModelFactory<Job, BatchJobXmlModel, PsiElement> {

    public BatchJobXmlModelFactory(final Project project) {
        super(Job.class, project, "job");
    }

    @Override
    protected List<BatchJobXmlModel> computeAllModels(@NotNull Module module) {
        final List<BatchJobXmlModel> models = new ArrayList<>();
        final GlobalSearchScope moduleContentScope = new ModuleContentRootSearchScope(module);
        Collection<VirtualFile> files = DomService.getInstance().getDomFileCandidates(Job.class, moduleContentScope.getProject(), moduleContentScope);
        for (VirtualFile jobXmlCandidate : files) {
            final PsiFile file = PsiManager.getInstance(module.getProject()).findFile(jobXmlCandidate);
            if (file instanceof XmlFile) {
                final BatchJobXmlModel model = computeModel((XmlFile)file, module);
                if (model != null) {
                    models.add(model);
                }
            }
        }
        return models;
    }

    @Override
    @Nullable
    public BatchJobXmlModel getModelByConfigFile(@Nullable XmlFile psiFile) {
        if (psiFile == null) {
            return null;
        }
        return computeModel(psiFile, ModuleUtilCore.findModuleForPsiElement(psiFile));
    }

    @Override
    protected BatchJobXmlModel computeModel(@NotNull XmlFile psiFile, @Nullable Module module) {
        if (module == null) {
            return null;
        }
        return createSingleModel(psiFile, module);
    }

    @Nullable
    private BatchJobXmlModel createSingleModel(final XmlFile psiFile, final Module module) {
        final DomFileElement<Job> domRoot = getDomRoot(psiFile);
        if (domRoot != null) {
            HashSet<XmlFile> files = new HashSet<XmlFile>();
            files.add(psiFile);
            final DomFileElement<Job> fileElement = files.size() > 1 ? createMergedModelRoot(files) : domRoot;
            if (fileElement != null) {
                return new BatchJobXmlModelImpl(module, fileElement, files);
            }
        }
        return null;
    }

    @Override
    protected BatchJobXmlModel createCombinedModel(@NotNull Set<XmlFile> configFiles,
                                                   @NotNull DomFileElement<Job> mergedModel,
                                                   BatchJobXmlModel firstModel,
                                                   Module module) {
        throw new UnsupportedOperationException();
    }
}
