/*
 * Dagger injector for SplashActivity: it is built from two providers, and injectMembers first sets
 * the base activity's Android injector, then the SplashApi field that sendAdRequest uses.
 */
package com.soldavex.koliatmj.ui.splash;

import com.soldavex.koliatmj.network.splash.SplashApi;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<SplashApi> splashApiProvider;

  public SplashActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SplashApi> splashApiProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.splashApiProvider = splashApiProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<SplashApi> splashApiProvider) {
    return new SplashActivity_MembersInjector(androidInjectorProvider, splashApiProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectSplashApi(instance, splashApiProvider.get());
  }

  /**
   * Assigns the field directly, which is why SplashActivity keeps splashApi non-private; it must
   * run before onCreate calls sendAdRequest.
   */
  public static void injectSplashApi(SplashActivity instance, SplashApi splashApi) {
    instance.splashApi = splashApi;
  }
}
