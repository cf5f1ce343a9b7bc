/*
 * Adapts SplashModule's provider method to Dagger's Factory interface: each get() pulls a Retrofit
 * from the held provider and hands it to the static provideSplashApi, which rejects a null result;
 * create only wraps a provider.
 */
package com.soldavex.koliatmj.di.splash;

import com.soldavex.koliatmj.network.splash.SplashApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class SplashModule_ProvideSplashApiFactory implements Factory<SplashApi> {
  private final Provider<Retrofit> retrofitProvider;

  public SplashModule_ProvideSplashApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SplashApi get() {
    return provideSplashApi(retrofitProvider.get());
  }

  public static SplashModule_ProvideSplashApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new SplashModule_ProvideSplashApiFactory(retrofitProvider);
  }

  public static SplashApi provideSplashApi(Retrofit retrofit) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so callers never receive a null SplashApi.
    return Preconditions.checkNotNull(SplashModule.provideSplashApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
