/*
 * Declares which fragments get their own injector. Each abstract method asks dagger.android to
 * create a subcomponent that can inject CategoryFragment, PrayFragment or SubcategoryFragment. The
 * methods are never called directly.
 */
package com.soldavex.koliatmj.di.main;

import com.soldavex.koliatmj.ui.main.category.CategoryFragment;
import com.soldavex.koliatmj.ui.main.pray.PrayFragment;
import com.soldavex.koliatmj.ui.main.subcategory.SubcategoryFragment;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class MainFragmentBuildersModule {

    @ContributesAndroidInjector()
    abstract CategoryFragment contributeCategoryFragment();

    @ContributesAndroidInjector()
    abstract PrayFragment contributePrayFragment();

    @ContributesAndroidInjector()
    abstract SubcategoryFragment contributeSubcategoryFragment();
}
