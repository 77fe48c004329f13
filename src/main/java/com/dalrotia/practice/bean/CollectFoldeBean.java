/*
 * Holds an id and a name; they have getters but no setters.
 */
package com.dalrotia.practice.bean;

public class CollectFoldeBean {

    public int id;

    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
