/*
 * Maps tbl_Pray. Each row links to a subcategory through subcategoryId and carries two texts plus
 * rowId, priority and type numbers. The int fields map to NOT NULL columns.
 */
package com.soldavex.koliatmj.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A row of tbl_Pray: one line of a pray in Arabic with its Persian translation; "0" means no text.
 */
@Entity(tableName = "tbl_Pray")
public class Pray {

    @PrimaryKey
    private int id;
    private int subcategoryId;
    private int rowId;
    /**
     * Both text columns are nullable, so readers may see null as well as the "0" marker.
     */
    private String ar;
    private String fa;
    private int priority;
    private int type;

    public void setId(int id) {
        this.id = id;
    }

    public void setSubcategoryId(int subcategoryId) {
        this.subcategoryId = subcategoryId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public String getAr() {
        return ar;
    }

    public void setAr(String ar) {
        this.ar = ar;
    }

    public String getFa() {
        return fa;
    }

    public void setFa(String fa) {
        this.fa = fa;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setType(int type) {
        this.type = type;
    }
}
