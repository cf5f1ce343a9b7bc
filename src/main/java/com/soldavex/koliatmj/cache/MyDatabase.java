/*
 * Holds the process-wide Room database of categories, subcategories and prays. getInstance builds
 * it lazily under the class lock from the application context, and Room fills a new database file
 * by copying the packaged asset. Room's implementation class supplies the three abstract DAO
 * getters.
 */
package com.soldavex.koliatmj.cache;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.soldavex.koliatmj.cache.dao.CategoryDao;
import com.soldavex.koliatmj.cache.dao.PrayDao;
import com.soldavex.koliatmj.cache.dao.SubcategoryDao;
import com.soldavex.koliatmj.model.Category;
import com.soldavex.koliatmj.model.Pray;
import com.soldavex.koliatmj.model.Subcategory;

/**
 * The content, copied on first use from the bundled asset of the same name; one instance per
 * process.
 */
@Database(entities = {Category.class, Subcategory.class, Pray.class}, version = 1, exportSchema = false)
public abstract class MyDatabase extends RoomDatabase {

    // This is both the on-device file name and the asset path, so the asset must sit at the root
    // of assets under this exact name.
    private static final String DATABASE_NAME = "koliatmj.db";
    private static MyDatabase instance;

    public abstract CategoryDao categoryDao();

    public abstract SubcategoryDao subcategoryDao();

    public abstract PrayDao prayDao();

    // Synchronized so that two threads can't build two instances. The application context keeps an
    // activity from being held for the life of the process.
    public static synchronized MyDatabase getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), MyDatabase.class, DATABASE_NAME)
                    .createFromAsset(DATABASE_NAME)
                    .build();
        }
        return instance;
    }
}
