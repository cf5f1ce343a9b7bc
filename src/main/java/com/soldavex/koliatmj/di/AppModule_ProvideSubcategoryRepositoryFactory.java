/*
 * Builds a SubcategoryRepository for the dependency graph from a SubcategoryDao provider,
 * delegating to AppModule and rejecting null results.
 */
package com.soldavex.koliatmj.di;

import com.soldavex.koliatmj.cache.dao.SubcategoryDao;
import com.soldavex.koliatmj.repository.SubcategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSubcategoryRepositoryFactory implements Factory<SubcategoryRepository> {
  private final Provider<SubcategoryDao> subcategoryDaoProvider;

  public AppModule_ProvideSubcategoryRepositoryFactory(
      Provider<SubcategoryDao> subcategoryDaoProvider) {
    this.subcategoryDaoProvider = subcategoryDaoProvider;
  }

  @Override
  public SubcategoryRepository get() {
    // Each call asks the provider for a DAO and wraps it in a new repository, so two calls return
    // two distinct repositories unless a caching provider wraps this factory.
    return provideSubcategoryRepository(subcategoryDaoProvider.get());
  }

  public static AppModule_ProvideSubcategoryRepositoryFactory create(
      Provider<SubcategoryDao> subcategoryDaoProvider) {
    return new AppModule_ProvideSubcategoryRepositoryFactory(subcategoryDaoProvider);
  }

  // Static so callers holding a DAO can build the repository directly; a null from AppModule
  // throws with the given message.
  public static SubcategoryRepository provideSubcategoryRepository(SubcategoryDao subcategoryDao) {
    return Preconditions.checkNotNull(AppModule.provideSubcategoryRepository(subcategoryDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
