/*
 * Registers MainActivity with dagger.android: a subcomponent scoped to MainScope, carrying the
 * fragment-builder, view-model and main modules, is declared here, and its factory is placed in
 * the injector-factory map under MainActivity's class.
 */
package com.soldavex.koliatmj.di;

import com.soldavex.koliatmj.di.main.MainFragmentBuildersModule;
import com.soldavex.koliatmj.di.main.MainModule;
import com.soldavex.koliatmj.di.main.MainScope;
import com.soldavex.koliatmj.di.main.MainViewModelsModule;
import com.soldavex.koliatmj.ui.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeMainActivity {

    private ActivityBuildersModule_ContributeMainActivity() {}

    /**
     * MainScope bindings live as long as one subcomponent instance, so each injected MainActivity
     * gets its own set.
     */
    @MainScope
    @Subcomponent(modules = {MainFragmentBuildersModule.class, MainViewModelsModule.class, MainModule.class})
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<MainActivity> {
        }
    }

    /**
     * The class key is what an injector uses to find this factory for a MainActivity instance.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory factory);

}
