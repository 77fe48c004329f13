/*
 * Holds one createDb element from the upgrade plan: the database name from its name attribute and,
 * in document order, the text of each direct sql_createTable child.
 */
package com.pelvavex.kernel_course.db.update.entity;

import org.w3c.dom.Element;

import java.util.List;

/**
 * The create statements of one database.
 */
public class CreateDb {

    public String name;
    public List<String> sqlCreates;

    public CreateDb(Element element) {
        name = element.getAttribute("name");
        sqlCreates = UpdateDbXml.texts(element, "sql_createTable");
    }

    public String getName() {
        return name;
    }

    public List<String> getSqlCreates() {
        return sqlCreates;
    }
}
