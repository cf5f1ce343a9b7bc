/*
 * Registers CategoryFragment with dagger.android. It declares a subcomponent for that fragment and
 * puts the subcomponent's factory into the injector-factory map, keyed by the fragment's class.
 * The injector then finds this entry when a CategoryFragment asks to be injected.
 */
package com.soldavex.koliatmj.di.main;

import com.soldavex.koliatmj.ui.main.category.CategoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This is the module for {@link dagger.android.AndroidInjector}
 */
@dagger.Module(subcomponents = MainFragmentBuildersModule_ContributeCategoryFragment.CategoryFragmentSubcomponent.class)
public abstract class MainFragmentBuildersModule_ContributeCategoryFragment {
  /**
   * The private constructor keeps the class from being instantiated, since it only carries
   * declarations.
   */
  private MainFragmentBuildersModule_ContributeCategoryFragment() {}

  @Binds
  @IntoMap
  @ClassKey(CategoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CategoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CategoryFragment> {}
  }
}
