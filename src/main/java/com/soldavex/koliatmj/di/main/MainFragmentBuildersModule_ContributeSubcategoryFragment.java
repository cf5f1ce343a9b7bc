/*
 * Wires SubcategoryFragment into dagger.android. It declares a subcomponent able to inject that
 * fragment and binds the subcomponent's factory into the map of injector factories, keyed by
 * SubcategoryFragment's class.
 */
package com.soldavex.koliatmj.di.main;

import com.soldavex.koliatmj.ui.main.subcategory.SubcategoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module for {@link dagger.android.AndroidInjector}
 */
@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeSubcategoryFragment.SubcategoryFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeSubcategoryFragment {
  private MainFragmentBuildersModule_ContributeSubcategoryFragment() {
  }

  @Binds
  @IntoMap
  @ClassKey(SubcategoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
          SubcategoryFragmentSubcomponent.Factory builder);

  /**
   * This subcomponent is a child of whichever component installs this module, so it can reach that
   * parent's bindings.
   */
  @Subcomponent
  public interface SubcategoryFragmentSubcomponent extends AndroidInjector<SubcategoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubcategoryFragment> {
    }
  }
}
