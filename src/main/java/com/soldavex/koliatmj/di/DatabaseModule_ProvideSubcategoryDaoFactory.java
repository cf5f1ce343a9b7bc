/*
 * Follows the same pattern for SubcategoryDao. get first resolves MyDatabase from the provider,
 * then asks the module to derive the DAO from it. The static provideSubcategoryDao performs the
 * null check, so a SubcategoryDao from either path is never null. Each create call returns a new,
 * stateless-beyond-constructor factory.
 */
package com.soldavex.koliatmj.di;

import com.soldavex.koliatmj.cache.MyDatabase;
import com.soldavex.koliatmj.cache.dao.SubcategoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideSubcategoryDaoFactory implements Factory<SubcategoryDao> {
  private final DatabaseModule module;

  private final Provider<MyDatabase> myDatabaseProvider;

  public DatabaseModule_ProvideSubcategoryDaoFactory(DatabaseModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    this.module = module;
    this.myDatabaseProvider = myDatabaseProvider;
  }

  @Override
  public SubcategoryDao get() {
    // The database must be resolved before the module method runs, because the DAO is obtained
    // from that database.
    return provideSubcategoryDao(module, myDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideSubcategoryDaoFactory create(DatabaseModule module,
      Provider<MyDatabase> myDatabaseProvider) {
    return new DatabaseModule_ProvideSubcategoryDaoFactory(module, myDatabaseProvider);
  }

  public static SubcategoryDao provideSubcategoryDao(DatabaseModule instance,
      MyDatabase myDatabase) {
    return Preconditions.checkNotNull(instance.provideSubcategoryDao(myDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
