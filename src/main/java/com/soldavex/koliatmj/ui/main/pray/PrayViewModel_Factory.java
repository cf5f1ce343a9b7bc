/*
 * Dagger factory for PrayViewModel. get() takes a DAO from the provider and builds a new view
 * model on every call. newInstance lets callers construct one from a DAO they already hold.
 */
package com.soldavex.koliatmj.ui.main.pray;

import com.soldavex.koliatmj.cache.dao.PrayDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrayViewModel_Factory implements Factory<PrayViewModel> {
  private final Provider<PrayDao> prayDaoProvider;

  public PrayViewModel_Factory(Provider<PrayDao> prayDaoProvider) {
    this.prayDaoProvider = prayDaoProvider;
  }

  @Override
  public PrayViewModel get() {
    // A fresh DAO is requested from the provider for each view model.
    return newInstance(prayDaoProvider.get());
  }

  public static PrayViewModel_Factory create(Provider<PrayDao> prayDaoProvider) {
    return new PrayViewModel_Factory(prayDaoProvider);
  }

  public static PrayViewModel newInstance(PrayDao prayDao) {
    return new PrayViewModel(prayDao);
  }
}
