/*
 * Fills the fragment's injected fields from three providers: the Android injector through
 * DaggerFragment's injector, then the adapter, then the view-model factory. Each injectMembers
 * call takes one value from each provider, so whether instances are shared depends on how those
 * providers are bound. The static inject methods assign the fragment's package-private fields
 * directly, which only works from the same package.
 */
package com.soldavex.koliatmj.ui.main.pray;

import com.soldavex.koliatmj.viewmodel.ViewModelProviderFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PrayFragment_MembersInjector implements MembersInjector<PrayFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PrayAdapter> prayAdapterProvider;

  private final Provider<ViewModelProviderFactory> providerFactoryProvider;

  public PrayFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PrayAdapter> prayAdapterProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.prayAdapterProvider = prayAdapterProvider;
    this.providerFactoryProvider = providerFactoryProvider;
  }

  /**
   * Builds an injector around the given providers; no values are fetched until injectMembers runs.
   */
  public static MembersInjector<PrayFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PrayAdapter> prayAdapterProvider,
      Provider<ViewModelProviderFactory> providerFactoryProvider) {
    return new PrayFragment_MembersInjector(androidInjectorProvider, prayAdapterProvider, providerFactoryProvider);
  }

  @Override
  public void injectMembers(PrayFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectPrayAdapter(instance, prayAdapterProvider.get());
    injectProviderFactory(instance, providerFactoryProvider.get());
  }

  public static void injectPrayAdapter(PrayFragment instance, PrayAdapter prayAdapter) {
    instance.prayAdapter = prayAdapter;
  }

  public static void injectProviderFactory(PrayFragment instance,
      ViewModelProviderFactory providerFactory) {
    instance.providerFactory = providerFactory;
  }
}
