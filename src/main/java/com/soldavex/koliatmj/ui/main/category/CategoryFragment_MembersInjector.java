/*
 * Fills CategoryFragment's injected fields from three providers. injectMembers first sets
 * DaggerFragment's android injector, then providerFactory, then categoryAdapter, calling each
 * provider's get() once per injection. The static inject methods assign the package-private fields
 * directly, which is why this class sits in the fragment's package.
 */
package com.soldavex.koliatmj.ui.main.category;

import com.soldavex.koliatmj.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CategoryFragment_MembersInjector implements MembersInjector<CategoryFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProviderFactory> providerFactoryProvider;

  private final Provider<CategoryAdapter> categoryAdapterProvider;

  public CategoryFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider,
      Provider<CategoryAdapter> categoryAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerFactoryProvider = providerFactoryProvider;
    this.categoryAdapterProvider = categoryAdapterProvider;
  }

  public static MembersInjector<CategoryFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider,
      Provider<CategoryAdapter> categoryAdapterProvider) {
    return new CategoryFragment_MembersInjector(androidInjectorProvider, providerFactoryProvider, categoryAdapterProvider);
  }

  /**
   * The base-class injector is set first, then the two fields this fragment declares.
   */
  @Override
  public void injectMembers(CategoryFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
    injectCategoryAdapter(instance, categoryAdapterProvider.get());
  }

  public static void injectProviderFactory(CategoryFragment instance,
      ViewModelProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }

  public static void injectCategoryAdapter(CategoryFragment instance,
      CategoryAdapter categoryAdapter) {
    instance.categoryAdapter = categoryAdapter;
  }
}
