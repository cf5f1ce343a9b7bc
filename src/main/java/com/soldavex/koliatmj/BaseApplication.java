package com.soldavex.koliatmj;

import com.soldavex.koliatmj.di.DaggerAppComponent;
import com.soldavex.koliatmj.util.PreferenceManager;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

public class BaseApplication extends DaggerApplication {

    @Override
    public void onCreate() {
        // DaggerApplication injects the application from here, so this call stays first.
        super.onCreate();
        // Any activity may be the first one created, and they read the preferences before they
        // hold a context of their own.
        PreferenceManager.getInstance(this);
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // The application is bound before build(), so every activity injector made from this
        // component can reach it.
        return DaggerAppComponent.builder().application(this).build();
    }
}
