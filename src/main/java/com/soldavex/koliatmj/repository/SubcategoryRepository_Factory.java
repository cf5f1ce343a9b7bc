/*
 * Dagger factory for SubcategoryRepository: get() pulls a SubcategoryDao from the held provider on
 * each call and passes it to newInstance, which calls the constructor; create only wraps a
 * provider. Any sharing of one repository instance is left to whatever component holds this
 * factory.
 */
package com.soldavex.koliatmj.repository;

import com.soldavex.koliatmj.cache.dao.SubcategoryDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SubcategoryRepository_Factory implements Factory<SubcategoryRepository> {
  private final Provider<SubcategoryDao> subcategoryDaoProvider;

  public SubcategoryRepository_Factory(Provider<SubcategoryDao> subcategoryDaoProvider) {
    this.subcategoryDaoProvider = subcategoryDaoProvider;
  }

  @Override
  public SubcategoryRepository get() {
    return newInstance(subcategoryDaoProvider.get());
  }

  public static SubcategoryRepository_Factory create(
      Provider<SubcategoryDao> subcategoryDaoProvider) {
    return new SubcategoryRepository_Factory(subcategoryDaoProvider);
  }

  public static SubcategoryRepository newInstance(SubcategoryDao subcategoryDao) {
    return new SubcategoryRepository(subcategoryDao);
  }
}
