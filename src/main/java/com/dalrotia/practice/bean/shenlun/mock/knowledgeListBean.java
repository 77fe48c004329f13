/*
 * Carries one knowledge point as two text fields, the leaf node name and the node path, with
 * public access and plain getters and setters. It implements Serializable so it can travel with
 * the other beans.
 */
package com.dalrotia.practice.bean.shenlun.mock;

import java.io.Serializable;

public class knowledgeListBean implements Serializable {

    /**
     * knowledge_leaf_node_name
     * knowledge_node_path
     */

    public String knowledge_leaf_node_name;
    public String knowledge_node_path ;

    public String getKnowledge_leaf_node_name() {
        return knowledge_leaf_node_name;
    }

    public String getKnowledge_node_path() {
        return knowledge_node_path;
    }

    public void setKnowledge_leaf_node_name(String knowledge_leaf_node_name) {
        this.knowledge_leaf_node_name = knowledge_leaf_node_name;
    }

    public void setKnowledge_node_path(String knowledge_node_path) {
        this.knowledge_node_path = knowledge_node_path;
    }


}
