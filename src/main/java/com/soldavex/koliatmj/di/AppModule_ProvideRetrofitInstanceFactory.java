/*
 * Supplies the Retrofit client through AppModule.provideRetrofitInstance; with no dependencies,
 * one shared factory instance serves every caller.
 */
package com.soldavex.koliatmj.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideRetrofitInstanceFactory implements Factory<Retrofit> {
  @Override
  public Retrofit get() {
    // Each call builds a new Retrofit client; this class caches nothing.
    return provideRetrofitInstance();
  }

  public static AppModule_ProvideRetrofitInstanceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Retrofit provideRetrofitInstance() {
    return Preconditions.checkNotNull(AppModule.provideRetrofitInstance(), "Cannot return null from a non-@Nullable @Provides method");
  }

  // The holder class is initialised on first access, which makes creating INSTANCE lazy and
  // thread-safe.
  private static final class InstanceHolder {
    private static final AppModule_ProvideRetrofitInstanceFactory INSTANCE = new AppModule_ProvideRetrofitInstanceFactory();
  }
}
