/*
 * Adapts NodeChildModel to the section-list adapter from com.chad.library, where an item is either
 * a header row with a title or a content row with one child node.
 */
package com.dalrotia.tikulib.beans.youke;

import com.chad.library.adapter.base.entity.SectionEntity;

public class NodeSectionEntity extends SectionEntity<NodeChildModel> {
    public String title;
    public NodeChildModel nodeChildModel;

    /**
     * Header row: title is set, and nodeChildModel stays null.
     */
    public NodeSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
        this.title = header;
    }

    /**
     * Content row: the child goes to the base class and to nodeChildModel, while title stays null.
     */
    public NodeSectionEntity( NodeChildModel nodeChildModel) {
        super(nodeChildModel);
        this.nodeChildModel = nodeChildModel;
    }

    public NodeChildModel getNodeChildModel() {
        return nodeChildModel;
    }

    public String getTitle() {
        return title;
    }

    public void setNodeChildModel(NodeChildModel nodeChildModel) {
        this.nodeChildModel = nodeChildModel;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
