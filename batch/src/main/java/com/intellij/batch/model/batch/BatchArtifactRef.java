/*
 * One ref entry of batch.xml: a required id and a required XML attribute named class, which
 * getClazz reads as a PsiClass so the name resolves to a Java class.
 */
package com.intellij.batch.model.batch;

import com.intellij.psi.PsiClass;
import com.intellij.util.xml.Attribute;
import com.intellij.util.xml.DomElement;
import com.intellij.util.xml.GenericAttributeValue;
import com.intellij.util.xml.Required;

public interface BatchArtifactRef extends DomElement {
  @Required
  GenericAttributeValue<String> getId();

  @Required
  @Attribute("class")
  GenericAttributeValue<PsiClass> getClazz();
}
