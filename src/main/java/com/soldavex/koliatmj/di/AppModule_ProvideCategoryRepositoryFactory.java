/*
 * Builds a CategoryRepository for the dependency graph by pulling a CategoryDao from a provider
 * and delegating to AppModule's provider method.
 */
package com.soldavex.koliatmj.di;

import com.soldavex.koliatmj.cache.dao.CategoryDao;
import com.soldavex.koliatmj.repository.CategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCategoryRepositoryFactory implements Factory<CategoryRepository> {
  private final Provider<CategoryDao> categoryDaoProvider;

  public AppModule_ProvideCategoryRepositoryFactory(Provider<CategoryDao> categoryDaoProvider) {
    this.categoryDaoProvider = categoryDaoProvider;
  }

  @Override
  public CategoryRepository get() {
    // Asks the provider for a DAO on every call, and each call builds a new repository; any
    // single-instance caching has to wrap this factory.
    return provideCategoryRepository(categoryDaoProvider.get());
  }

  public static AppModule_ProvideCategoryRepositoryFactory create(
      Provider<CategoryDao> categoryDaoProvider) {
    return new AppModule_ProvideCategoryRepositoryFactory(categoryDaoProvider);
  }

  // Fails at once with the given message if AppModule returns null rather than passing null on.
  public static CategoryRepository provideCategoryRepository(CategoryDao categoryDao) {
    return Preconditions.checkNotNull(AppModule.provideCategoryRepository(categoryDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
