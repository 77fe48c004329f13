/*
 * Wraps one createVersion element. The version attribute is kept as the raw, unsplit string, and
 * each direct createDb child becomes a CreateDb in document order.
 */
package com.pelvavex.kernel_course.db.update.entity;

import org.w3c.dom.Element;

import java.util.ArrayList;
import java.util.List;

/**
 * The tables of the listed versions (comma-separated), per database.
 */
public class CreateVersion {

    public String version;
    public List<CreateDb> createDbs = new ArrayList<>();

    public CreateVersion(Element element) {
        version = element.getAttribute("version");
        for (Element e : UpdateDbXml.children(element, "createDb")) {
            createDbs.add(new CreateDb(e));
        }
    }

    public String getVersion() {
        return version;
    }

    public List<CreateDb> getCreateDbs() {
        return createDbs;
    }
}
