/*
 * Fills the three @Inject fields of a SubcategoryFragment from providers: the Android injector on
 * DaggerFragment, the view-model factory and the adapter. injectMembers asks each provider for a
 * value at call time, so whether the adapter is shared or new depends on that provider's binding.
 * The static inject methods write the package-private fields directly, which requires this class
 * to share the fragment's package.
 */
package com.soldavex.koliatmj.ui.main.subcategory;

import com.soldavex.koliatmj.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SubcategoryFragment_MembersInjector implements MembersInjector<SubcategoryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProviderFactory> providerFactoryProvider;

  private final Provider<SubcategoryAdapter> subcategoryAdapterProvider;

  public SubcategoryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider,
      Provider<SubcategoryAdapter> subcategoryAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.subcategoryAdapterProvider = subcategoryAdapterProvider;
  }

  /**
   * Same result as calling the constructor with these three providers.
   */
  public static MembersInjector<SubcategoryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider,
      Provider<SubcategoryAdapter> subcategoryAdapterProvider) {
    return new SubcategoryFragment_MembersInjector(
        androidInjectorProvider, providerFactoryProvider, subcategoryAdapterProvider);
  }

  @Override
  public void injectMembers(SubcategoryFragment instance) {
    // The base-class field is set first, then this class's two fields in declaration order.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectSubcategoryAdapter(instance, subcategoryAdapterProvider.get());
  }

  public static void injectProviderFactory(SubcategoryFragment instance,
      ViewModelProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  public static void injectSubcategoryAdapter(SubcategoryFragment instance,
      SubcategoryAdapter subcategoryAdapter) {
    instance.subcategoryAdapter = subcategoryAdapter;
  }
}
