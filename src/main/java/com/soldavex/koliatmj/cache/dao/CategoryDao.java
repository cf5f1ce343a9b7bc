/*
 * Declares a read of every row in tbl_Category, mapped to Category objects, with no filter or
 * ordering.
 */
package com.soldavex.koliatmj.cache.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.soldavex.koliatmj.model.Category;

import java.util.List;

@Dao
public interface CategoryDao {
    @Query("SELECT * FROM tbl_Category")
    List<Category> getCategories();
}
