/*
 * Supplies a CategoryDao on demand. Each get call pulls a MyDatabase from the injected provider,
 * passes it to the module's provideCategoryDao, and rejects a null result. The static create and
 * provideCategoryDao methods let callers build the factory, or get a DAO straight from a module
 * and database, without holding an instance.
 */
package com.soldavex.koliatmj.di;

import com.soldavex.koliatmj.cache.MyDatabase;
import com.soldavex.koliatmj.cache.dao.CategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideCategoryDaoFactory implements Factory<CategoryDao> {
  private final DatabaseModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public DatabaseModule_ProvideCategoryDaoFactory(DatabaseModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public CategoryDao get() {
    // The provider is asked again on every call, so whether the same database comes back depends
    // on that provider's scoping, not on this class.
    return provideCategoryDao(module, myDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideCategoryDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    return new DatabaseModule_ProvideCategoryDaoFactory(module, myDatabaseProvider);
  }

  public static CategoryDao provideCategoryDao(DatabaseModule instance, MyDatabase myDatabase) {
    // If the module returns null, this throws a NullPointerException with the given message, so a
    // caller never receives a null CategoryDao.
    return Preconditions.checkNotNull(instance.provideCategoryDao(myDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
