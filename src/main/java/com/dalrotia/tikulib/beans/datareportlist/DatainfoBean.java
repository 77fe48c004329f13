/*
 * ObjectBox entity for one point of the learning path: a name with a total count and the user's
 * count.
 */
package com.dalrotia.tikulib.beans.datareportlist;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * ObjectBox entity: one point of the learning path (name, total, user).
 */
@Entity
public class DatainfoBean {
    /**
     * A boxed Long, so the key stays null until it is set or assigned by the store, unlike the
     * primitive key of DataReportSubject.
     */
    @Id
    public Long id;
    public String name;
    public int total;
    public int user;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public int getUser() {
        return user;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setUser(int user) {
        this.user = user;
    }
}
