/*
 * Registers SplashActivity's injector with Dagger's Android injector map. The nested subcomponent,
 * scoped with SplashScope and built from SplashModule, injects the activity, and its factory is
 * bound into the map under the SplashActivity class key.
 */
package com.soldavex.koliatmj.di;

import com.soldavex.koliatmj.di.splash.SplashModule;
import com.soldavex.koliatmj.di.splash.SplashScope;
import com.soldavex.koliatmj.ui.splash.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Each SplashActivity gets its own subcomponent, so its SplashApi lives as long as that activity's
 * injector.
 */
@Module(subcomponents = ActivityBuildersModule_ContributeSplashActivity.SplashActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeSplashActivity {

    /**
     * Never instantiated, since Dagger only reads the declarations.
     */
    private ActivityBuildersModule_ContributeSplashActivity() {}

    @SplashScope
    @Subcomponent(modules = SplashModule.class)
    public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SplashActivity> {
        }
    }

    /**
     * Binding the factory under the class key lets the application's injector find the right
     * subcomponent when a SplashActivity asks to be injected.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashActivitySubcomponent.Factory factory);

}
