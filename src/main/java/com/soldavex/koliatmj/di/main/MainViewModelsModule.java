/*
 * Adds the three main-screen ViewModels to a multibound map of ViewModel keyed by class through
 * ViewModelKey. Whoever consumes that map can look up and build the requested ViewModel type. A
 * type missing here has no entry in the map.
 */
package com.soldavex.koliatmj.di.main;

import androidx.lifecycle.ViewModel;

import com.soldavex.koliatmj.di.ViewModelKey;
import com.soldavex.koliatmj.ui.main.category.CategoryViewModel;
import com.soldavex.koliatmj.ui.main.pray.PrayViewModel;
import com.soldavex.koliatmj.ui.main.subcategory.SubcategoryViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class MainViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(CategoryViewModel.class)
    public abstract ViewModel bindCategoryViewModel(CategoryViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SubcategoryViewModel.class)
    public abstract ViewModel bindSubcategoryViewModel(SubcategoryViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PrayViewModel.class)
    public abstract ViewModel bindPrayViewModel(PrayViewModel viewModel);
}
