/*
 * Binds ViewModelProviderFactory to the framework's ViewModelProvider.Factory, so any request for
 * that interface gets this implementation.
 */
package com.soldavex.koliatmj.di;

import androidx.lifecycle.ViewModelProvider;

import com.soldavex.koliatmj.viewmodel.ViewModelProviderFactory;

import dagger.Binds;

@dagger.Module
public abstract class ViewModelFactoryModule {

    @Binds
    public abstract ViewModelProvider.Factory bindViewModelFactory(
            ViewModelProviderFactory viewModelProviderFactory);
}
