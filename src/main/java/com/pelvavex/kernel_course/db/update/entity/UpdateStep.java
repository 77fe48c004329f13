/*
 * Builds one upgrade step from an XML element, keeping the raw version attributes and one UpdateDb
 * per listed database, and exposes them through getters.
 */
package com.pelvavex.kernel_course.db.update.entity;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * An upgrade from the listed versions (comma-separated) to one version, per database.
 */
public class UpdateStep {

    public String versionFrom;
    public String versionTo;
    public List<UpdateDb> updateDbs = new ArrayList<>();

    public UpdateStep(Element element) {
        versionFrom = element.getAttribute("versionFrom");
        versionTo = element.getAttribute("versionTo");
        // Each child element named updateDb becomes one UpdateDb, in the order
        // UpdateDbXml.children returns them; versionFrom stays as unsplit text.
        for (Element e : UpdateDbXml.children(element, "updateDb")) {
            updateDbs.add(new UpdateDb(e));
        }
    }

    public String getVersionFrom() {
        return versionFrom;
    }

    public String getVersionTo() {
        return versionTo;
    }

    public List<UpdateDb> getUpdateDbs() {
        return updateDbs;
    }
}
