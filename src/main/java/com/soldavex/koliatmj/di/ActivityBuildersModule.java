/*
 * Declares which activities Dagger can inject, giving each one its own injector subcomponent.
 * MainActivity's subcomponent carries the fragment, view-model and main modules under MainScope.
 * SplashActivity's carries SplashModule under SplashScope. SettingActivity's adds no modules, so
 * it gets only the bindings of the app component.
 */
package com.soldavex.koliatmj.di;

import com.soldavex.koliatmj.di.main.MainFragmentBuildersModule;
import com.soldavex.koliatmj.di.main.MainModule;
import com.soldavex.koliatmj.di.main.MainScope;
import com.soldavex.koliatmj.di.main.MainViewModelsModule;
import com.soldavex.koliatmj.di.splash.SplashModule;
import com.soldavex.koliatmj.di.splash.SplashScope;
import com.soldavex.koliatmj.ui.main.MainActivity;
import com.soldavex.koliatmj.ui.setting.SettingActivity;
import com.soldavex.koliatmj.ui.splash.SplashActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBuildersModule {

    @MainScope
    @ContributesAndroidInjector(modules = {MainFragmentBuildersModule.class, MainViewModelsModule.class, MainModule.class})
    abstract MainActivity contributeMainActivity();

    @SplashScope
    @ContributesAndroidInjector(modules = {SplashModule.class})
    abstract SplashActivity contributeSplashActivity();

    @ContributesAndroidInjector
    abstract SettingActivity contributeSettingActivity();
}
