/*
 * Maps the signed-in account to the user table: id is the primary key, and phone and name are
 * nullable text.
 */
package com.pelvavex.mini.model.data;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import java.io.Serializable;

/**
 * The signed-in account as kept in the local database (table user).
 */
@Entity(tableName = "user")
public class User implements Serializable {
    @PrimaryKey
    private int id;

    private String phone;

    private String name;

    public User() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
