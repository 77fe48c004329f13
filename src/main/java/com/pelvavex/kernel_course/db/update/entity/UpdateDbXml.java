/*
 * Builds the upgrade plan from a parsed DOM document by wrapping each direct updateStep and
 * createVersion child of the root. It also provides the two child-scanning helpers the other plan
 * classes use.
 */
package com.pelvavex.kernel_course.db.update.entity;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

/**
 * The upgrade plan (assets/updateXml.xml):
 * {@code <updateXml><createVersion version="2,3"><createDb name="db"><sql_createTable>...</sql_createTable></createDb></createVersion>
 * <updateStep versionFrom="1" versionTo="2"><updateDb name="db"><sql_before>...</sql_before><sql_after>...</sql_after></updateDb></updateStep></updateXml>}
 */
public class UpdateDbXml {

    public List<UpdateStep> updateSteps = new ArrayList<>();
    public List<CreateVersion> createVersions = new ArrayList<>();

    public UpdateDbXml(Document document) {
        // All updateSteps are collected before any createVersions, whatever their order in the
        // file; each list keeps document order.
        for (Element e : children(document.getDocumentElement(), "updateStep")) {
            updateSteps.add(new UpdateStep(e));
        }
        for (Element e : children(document.getDocumentElement(), "createVersion")) {
            createVersions.add(new CreateVersion(e));
        }
    }

    public List<UpdateStep> getUpdateSteps() {
        return updateSteps;
    }

    public List<CreateVersion> getCreateVersions() {
        return createVersions;
    }

    /**
     * Only direct children are checked, so an element nested deeper is skipped, and tag names must
     * match exactly, case included. No match gives an empty list, never null.
     */
    static List<Element> children(Element parent, String tag) {
        List<Element> list = new ArrayList<>();
        NodeList nodes = parent.getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node n = nodes.item(i);
            if (n instanceof Element && tag.equals(n.getNodeName())) {
                list.add((Element) n);
            }
        }
        return list;
    }

    static List<String> texts(Element parent, String tag) {
        List<String> list = new ArrayList<>();
        for (Element e : children(parent, tag)) {
            // getTextContent joins the text of all descendants, so whitespace and line breaks
            // around the SQL are kept.
            list.add(e.getTextContent());
        }
        return list;
    }
}
