/*
 * Maps tbl_Category: an integer primary key with a name and an English name, either of which may
 * be null.
 */
package com.soldavex.koliatmj.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * A row of tbl_Category; Serializable so it can travel in a fragment's arguments.
 */
@Entity(tableName = "tbl_Category")
public class Category implements Serializable {

    @PrimaryKey
    private int id;
    private String name;
    private String en_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }
}
