/*
 * Supplies SplashApi for the splash scope by letting the injected Retrofit instance build an
 * implementation of the interface.
 */
package com.soldavex.koliatmj.di.splash;

import com.soldavex.koliatmj.network.splash.SplashApi;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class SplashModule {

    @SplashScope
    @Provides
    static SplashApi provideSplashApi(Retrofit retrofit) {
        return retrofit.create(SplashApi.class);
    }
}
