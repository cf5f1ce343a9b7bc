/*
 * Registers SettingActivity with dagger.android by declaring a subcomponent and binding its
 * factory into the injector-factory map under SettingActivity's class.
 */
package com.soldavex.koliatmj.di;

import com.soldavex.koliatmj.ui.setting.SettingActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuildersModule_ContributeSettingActivity.SettingActivitySubcomponent.class)
public abstract class ActivityBuildersModule_ContributeSettingActivity {

    private ActivityBuildersModule_ContributeSettingActivity() {}

    /**
     * No scope and no modules, so this subcomponent sees only the bindings of its parent
     * component.
     */
    @Subcomponent
    public interface SettingActivitySubcomponent extends AndroidInjector<SettingActivity> {
        @Subcomponent.Factory
        public interface Factory extends AndroidInjector.Factory<SettingActivity> {
        }
    }

    /**
     * Maps SettingActivity's class to this factory so injection can find it.
     */
    @Binds
    @IntoMap
    @ClassKey(SettingActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SettingActivitySubcomponent.Factory factory);

}
