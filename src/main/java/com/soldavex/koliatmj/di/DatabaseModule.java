/*
 * Supplies the database and its three DAOs as singletons; each DAO is taken from the MyDatabase
 * instance passed in.
 */
package com.soldavex.koliatmj.di;

import android.app.Application;

import com.soldavex.koliatmj.cache.MyDatabase;
import com.soldavex.koliatmj.cache.dao.CategoryDao;
import com.soldavex.koliatmj.cache.dao.PrayDao;
import com.soldavex.koliatmj.cache.dao.SubcategoryDao;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class DatabaseModule {

    /**
     * Delegates to MyDatabase.getInstance with the Application as context.
     */
    @Singleton
    @Provides
    MyDatabase provideDatabase(Application context){
        return MyDatabase.getInstance(context);
    }


    /**
     * Takes the DAO from the supplied database, so no second database is opened.
     */
    @Singleton
    @Provides
    CategoryDao provideCategoryDao(MyDatabase myDatabase){
        return myDatabase.categoryDao();
    }


    @Singleton
    @Provides
    SubcategoryDao provideSubcategoryDao(MyDatabase myDatabase){
        return myDatabase.subcategoryDao();
    }

    @Singleton
    @Provides
    PrayDao providePrayDao(MyDatabase myDatabase){
        return myDatabase.prayDao();
    }
}
