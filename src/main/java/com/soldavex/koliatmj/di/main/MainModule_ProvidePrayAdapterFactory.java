/*
 * Creates PrayAdapter instances through MainModule.providePrayAdapter, with a null check. The
 * factory has no fields, so a single lazily built instance is returned from every create call.
 * Each get produces a fresh adapter.
 */
package com.soldavex.koliatmj.di.main;

import com.soldavex.koliatmj.ui.main.pray.PrayAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link PrayAdapter} instances that are constructed by Dagger using {@link
 * MainModule#providePrayAdapter()} methods.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvidePrayAdapterFactory implements Factory<PrayAdapter> {
  @Override
  public PrayAdapter get() {
    return providePrayAdapter();
  }

  public static MainModule_ProvidePrayAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PrayAdapter providePrayAdapter() {
    return Preconditions.checkNotNull(MainModule.providePrayAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // The instance is built when this nested class is first loaded, which happens on the first
  // create call.
  private static final class InstanceHolder {
    private static final MainModule_ProvidePrayAdapterFactory INSTANCE = new MainModule_ProvidePrayAdapterFactory();
  }
}
