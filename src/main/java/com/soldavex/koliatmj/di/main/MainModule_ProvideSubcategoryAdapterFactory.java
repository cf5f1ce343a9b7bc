/*
 * Provides SubcategoryAdapter instances by delegating to MainModule.provideSubcategoryAdapter and
 * rejecting null. The factory is stateless, so create always returns the same instance held in
 * InstanceHolder. Calling get repeatedly yields distinct adapters unless a scoping wrapper sits in
 * front.
 */
package com.soldavex.koliatmj.di.main;

import com.soldavex.koliatmj.ui.main.subcategory.SubcategoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link SubcategoryAdapter} instances that are constructed by Dagger using
 * {@link MainModule#provideSubcategoryAdapter()} methods.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvideSubcategoryAdapterFactory implements Factory<SubcategoryAdapter> {
  @Override
  public SubcategoryAdapter get() {
    return provideSubcategoryAdapter();
  }

  // Every call returns the same object, so callers must not expect a new factory.
  public static MainModule_ProvideSubcategoryAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SubcategoryAdapter provideSubcategoryAdapter() {
    return Preconditions.checkNotNull(MainModule.provideSubcategoryAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final MainModule_ProvideSubcategoryAdapterFactory INSTANCE = new MainModule_ProvideSubcategoryAdapterFactory();
  }
}
