/*
 * Builds a PrayRepository for the dependency graph by taking a PrayDao from a provider and
 * delegating to AppModule's provider method.
 */
package com.soldavex.koliatmj.di;

import com.soldavex.koliatmj.cache.dao.PrayDao;
import com.soldavex.koliatmj.repository.PrayRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePrayRepositoryFactory implements Factory<PrayRepository> {
  private final Provider<PrayDao> prayDaoProvider;

  public AppModule_ProvidePrayRepositoryFactory(Provider<PrayDao> prayDaoProvider) {
    this.prayDaoProvider = prayDaoProvider;
  }

  @Override
  public PrayRepository get() {
    // The DAO is fetched anew on each call, and each call yields a new repository.
    return providePrayRepository(prayDaoProvider.get());
  }

  public static AppModule_ProvidePrayRepositoryFactory create(Provider<PrayDao> prayDaoProvider) {
    return new AppModule_ProvidePrayRepositoryFactory(prayDaoProvider);
  }

  // Rejects a null result from AppModule with the given message, so dependents never receive null.
  public static PrayRepository providePrayRepository(PrayDao prayDao) {
    return Preconditions.checkNotNull(AppModule.providePrayRepository(prayDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
