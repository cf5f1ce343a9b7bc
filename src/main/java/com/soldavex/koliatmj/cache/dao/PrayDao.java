/*
 * Declares a read of the tbl_Pray rows for one subcategory, sorted by priority ascending.
 */
package com.soldavex.koliatmj.cache.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.soldavex.koliatmj.model.Pray;

import java.util.List;

@Dao
public interface PrayDao {
    @Query("SELECT * FROM tbl_Pray WHERE subcategoryId = :subcategoryId ORDER BY priority")
    List<Pray> getPrays(int subcategoryId);
}
