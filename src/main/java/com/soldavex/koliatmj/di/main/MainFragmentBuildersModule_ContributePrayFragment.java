/*
 * Registers PrayFragment the same way as the other fragments. PrayFragmentSubcomponent.Factory is
 * bound into the injector-factory map under the PrayFragment class key. When that fragment is
 * injected, this factory creates its subcomponent.
 */
package com.soldavex.koliatmj.di.main;

import com.soldavex.koliatmj.ui.main.pray.PrayFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module for {@link dagger.android.AndroidInjector}
 */
@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributePrayFragment.PrayFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributePrayFragment {
  /**
   * It is never instantiated; the class exists only for its declarations.
   */
  private MainFragmentBuildersModule_ContributePrayFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(PrayFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PrayFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PrayFragmentSubcomponent extends AndroidInjector<PrayFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PrayFragment> {
    }
  }
}
