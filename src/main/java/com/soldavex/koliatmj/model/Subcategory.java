/*
 * Maps tbl_Subcategory. Each row points at its category through categoryId and carries a name, an
 * English name, and numbers for like, priority, type and position. All int fields become NOT NULL
 * columns.
 */
package com.soldavex.koliatmj.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of tbl_Subcategory. Type 1 opens the prays whose subcategoryId is rowId; type 2 groups the
 * type 1 rows of its category that share its position.
 */
@Entity(tableName = "tbl_Subcategory")
public class Subcategory {

    @PrimaryKey
    private int id;
    private int categoryId;
    private int rowId;
    private String name;
    /**
     * Stored, but this class has no getter for it, as with priority.
     */
    private int like;
    private int priority;
    private int type;
    /**
     * For example, a type 2 row at position 3 in category 5 stands for the type 1 rows of category
     * 5 whose position is also 3.
     */
    private int position;
    private String en_name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getEn_name() {
        return en_name;
    }

    public void setEn_name(String en_name) {
        this.en_name = en_name;
    }
}
