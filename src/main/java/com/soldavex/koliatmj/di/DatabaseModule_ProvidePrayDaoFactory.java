/*
 * Produces a PrayDao by resolving MyDatabase through its provider on each get and passing it to
 * the module's providePrayDao. The static helper checks the result, so dependents never receive
 * null. create is a plain constructor wrapper and makes a new factory per call.
 */
package com.soldavex.koliatmj.di;

import com.soldavex.koliatmj.cache.MyDatabase;
import com.soldavex.koliatmj.cache.dao.PrayDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvidePrayDaoFactory implements Factory<PrayDao> {
  private final DatabaseModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public DatabaseModule_ProvidePrayDaoFactory(DatabaseModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public PrayDao get() {
    return providePrayDao(module, myDatabaseProvider.get());
  }

  public static DatabaseModule_ProvidePrayDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    return new DatabaseModule_ProvidePrayDaoFactory(module, myDatabaseProvider);
  }

  // This can be called without a factory instance, but instance must be non-null or the module
  // call itself throws.
  public static PrayDao providePrayDao(DatabaseModule instance, MyDatabase myDatabase) {
    return Preconditions.checkNotNull(instance.providePrayDao(myDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
