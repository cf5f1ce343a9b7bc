/*
 * Builds CategoryViewModel instances for injection. get() takes a CategoryDao from the stored
 * provider on every call and passes it to newInstance, so each call yields a new view model;
 * create builds the factory from that provider.
 */
package com.soldavex.koliatmj.ui.main.category;

import com.soldavex.koliatmj.cache.dao.CategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<CategoryDao> categoryDaoProvider;

  public CategoryViewModel_Factory(Provider<CategoryDao> categoryDaoProvider) {
    this.categoryDaoProvider = categoryDaoProvider;
  }

  @Override
  public CategoryViewModel get() {
    return newInstance(categoryDaoProvider.get());
  }

  public static CategoryViewModel_Factory create(Provider<CategoryDao> categoryDaoProvider) {
    return new CategoryViewModel_Factory(categoryDaoProvider);
  }

  /**
   * A static constructor path that lets callers supply the DAO directly, without going through a
   * provider.
   */
  public static CategoryViewModel newInstance(CategoryDao categoryDao) {
    return new CategoryViewModel(categoryDao);
  }
}
