/*
 * Supplies the three list adapters under @MainScope. Within one component carrying that scope,
 * each adapter is created once and shared by every class that injects it. The methods are static,
 * so no MainModule instance is needed.
 */
package com.soldavex.koliatmj.di.main;

import com.soldavex.koliatmj.ui.main.category.CategoryAdapter;
import com.soldavex.koliatmj.ui.main.pray.PrayAdapter;
import com.soldavex.koliatmj.ui.main.subcategory.SubcategoryAdapter;

import dagger.Provides;

@dagger.Module
public class MainModule {

    @MainScope
    @Provides
    static CategoryAdapter provideCategoryAdapter() {
        return new CategoryAdapter();
    }

    @MainScope
    @Provides
    static SubcategoryAdapter provideSubcategoryAdapter() {
        return new SubcategoryAdapter();
    }

    @MainScope
    @Provides
    static PrayAdapter providePrayAdapter() {
        return new PrayAdapter();
    }

}
