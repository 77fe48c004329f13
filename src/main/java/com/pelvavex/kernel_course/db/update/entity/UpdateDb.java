package com.pelvavex.kernel_course.db.update.entity;

import org.w3c.dom.Element;

import java.util.List;

/**
 * The statements run on one database before and after its new tables are created.
 */
public class UpdateDb {

    public String dbName;
    public List<String> sqlBefores;
    public List<String> sqlAfters;

    public UpdateDb(Element element) {
        dbName = element.getAttribute("name");
        sqlBefores = UpdateDbXml.texts(element, "sql_before");
        sqlAfters = UpdateDbXml.texts(element, "sql_after");
    }

    public String getDbName() {
        return dbName;
    }

    public List<String> getSqlBefores() {
        return sqlBefores;
    }

    public List<String> getSqlAfters() {
        return sqlAfters;
    }
}
