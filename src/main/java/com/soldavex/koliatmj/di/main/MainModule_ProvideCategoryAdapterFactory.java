/*
 * Hands out CategoryAdapter instances by calling MainModule's static provider. That method takes
 * no arguments, so the factory holds no state, and create returns one shared instance. get itself
 * builds a new adapter on every call, and any MainScope caching is applied outside this class.
 */
package com.soldavex.koliatmj.di.main;

import com.soldavex.koliatmj.ui.main.category.CategoryAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * A {@link Factory} for {@link CategoryAdapter} instances that are constructed by Dagger using
 * {@link MainModule#provideCategoryAdapter()} methods.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvideCategoryAdapterFactory implements Factory<CategoryAdapter> {
  @Override
  public CategoryAdapter get() {
    return provideCategoryAdapter();
  }

  public static MainModule_ProvideCategoryAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CategoryAdapter provideCategoryAdapter() {
    // A null result from MainModule makes this throw instead of returning.
    return Preconditions.checkNotNull(MainModule.provideCategoryAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // The holder class delays building the shared factory until create is first called, and JVM
  // class initialization makes that lazy creation thread-safe.
  private static final class InstanceHolder {
    private static final MainModule_ProvideCategoryAdapterFactory INSTANCE = new MainModule_ProvideCategoryAdapterFactory();
  }
}
