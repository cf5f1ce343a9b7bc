/*
 * Builds SubcategoryViewModel instances for injection, taking a SubcategoryDao from its provider
 * on each get. Every get therefore returns a new view model. create is interchangeable with the
 * constructor, and newInstance builds directly from a DAO the caller already holds.
 */
package com.soldavex.koliatmj.ui.main.subcategory;

import com.soldavex.koliatmj.cache.dao.SubcategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubcategoryViewModel_Factory implements Factory<SubcategoryViewModel> {
  private final Provider<SubcategoryDao> subcategoryDaoProvider;

  public SubcategoryViewModel_Factory(Provider<SubcategoryDao> subcategoryDaoProvider) {
    this.subcategoryDaoProvider = subcategoryDaoProvider;
  }

  @Override
  public SubcategoryViewModel get() {
    return newInstance(subcategoryDaoProvider.get());
  }

  public static SubcategoryViewModel_Factory create(
      Provider<SubcategoryDao> subcategoryDaoProvider) {
    return new SubcategoryViewModel_Factory(subcategoryDaoProvider);
  }

  public static SubcategoryViewModel newInstance(SubcategoryDao subcategoryDao) {
    return new SubcategoryViewModel(subcategoryDao);
  }
}
