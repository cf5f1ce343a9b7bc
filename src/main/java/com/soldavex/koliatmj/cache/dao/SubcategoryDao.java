/*
 * Declares the subcategory reads and the writes to its `like` flag: two setters storing 1 or 0 for
 * one id, two filtered reads by category, and an observable list of flagged rows. The backticks
 * are needed because LIKE is an SQL keyword.
 */
package com.soldavex.koliatmj.cache.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Query;

import com.soldavex.koliatmj.model.Subcategory;

import java.util.List;

@Dao
public interface SubcategoryDao {
    @Query("UPDATE tbl_Subcategory SET `like` = 1 WHERE id = :subcategoryId")
    void likeSubcategory(int subcategoryId);

    @Query("UPDATE tbl_Subcategory SET `like` = 0 WHERE id = :subcategoryId")
    void dislikeSubcategory(int subcategoryId);

    /**
     * Keeps type 2 rows at any position except 1, and type 1 rows only at position 1; other type 1
     * rows come from the overload below.
     */
    @Query("SELECT * FROM tbl_Subcategory WHERE categoryId = :categoryId " +
            " AND ((type = 2 AND position != 1) OR (type = 1 AND position = 1)) ORDER BY priority")
    List<Subcategory> getSubcategories(int categoryId);

    @Query("SELECT * FROM tbl_Subcategory WHERE categoryId = :categoryId AND position = :position " +
            "AND type =1 " +
            "ORDER BY priority")
    List<Subcategory> getSubcategories(int categoryId, int position);

    @Query("SELECT * FROM tbl_Subcategory WHERE `like` = 1 ORDER BY priority")
    LiveData<List<Subcategory>> getLikedSubcategories();
}
