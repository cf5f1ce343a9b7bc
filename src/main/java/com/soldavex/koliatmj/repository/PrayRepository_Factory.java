/*
 * Builds PrayRepository for Dagger: get() asks the held PrayDao provider for a DAO on every call
 * and constructs a new repository with it, while create and newInstance are static entry points to
 * the same two steps.
 */
package com.soldavex.koliatmj.repository;

import com.soldavex.koliatmj.cache.dao.PrayDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrayRepository_Factory implements Factory<PrayRepository> {
  private final Provider<PrayDao> prayDaoProvider;

  public PrayRepository_Factory(Provider<PrayDao> prayDaoProvider) {
    this.prayDaoProvider = prayDaoProvider;
  }

  @Override
  public PrayRepository get() {
    return newInstance(prayDaoProvider.get());
  }

  public static PrayRepository_Factory create(Provider<PrayDao> prayDaoProvider) {
    return new PrayRepository_Factory(prayDaoProvider);
  }

  public static PrayRepository newInstance(PrayDao prayDao) {
    return new PrayRepository(prayDao);
  }
}
