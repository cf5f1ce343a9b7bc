/*
 * Supplies application-wide objects: one Retrofit client that uses Gson for conversion, and one
 * repository each for categories, subcategories and prayers, built around the matching DAO that
 * the graph supplies.
 */
package com.soldavex.koliatmj.di;

import com.soldavex.koliatmj.cache.dao.CategoryDao;
import com.soldavex.koliatmj.cache.dao.PrayDao;
import com.soldavex.koliatmj.cache.dao.SubcategoryDao;
import com.soldavex.koliatmj.repository.CategoryRepository;
import com.soldavex.koliatmj.repository.PrayRepository;
import com.soldavex.koliatmj.repository.SubcategoryRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

    @Singleton
    @Provides
    static Retrofit provideRetrofitInstance(){
        // The base URL only anchors relative request paths; JSON bodies go through the Gson
        // converter.
        return new Retrofit.Builder()
                .baseUrl("https://www.google.com")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * Singleton keeps one repository per component, and so shares one DAO across every place that
     * injects it.
     */
    @Singleton
    @Provides
    static CategoryRepository provideCategoryRepository(
            CategoryDao dao
    ){
        return new CategoryRepository(dao);
    }

    @Singleton
    @Provides
    static SubcategoryRepository provideSubcategoryRepository(
            SubcategoryDao dao
    ){
        return new SubcategoryRepository(dao);
    }

    @Singleton
    @Provides
    static PrayRepository providePrayRepository(
            PrayDao dao
    ){
        return new PrayRepository(dao);
    }

}
