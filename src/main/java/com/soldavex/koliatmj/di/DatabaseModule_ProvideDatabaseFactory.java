/*
 * Builds the MyDatabase from the Application. get fetches the Application from its provider and
 * hands it, with the module, to provideDatabase, which fails fast on null. This class keeps no
 * instance of its own, so each get call runs the module method again. create only wraps the
 * constructor and returns a new factory each time.
 */
package com.soldavex.koliatmj.di;

import android.app.Application;

import com.soldavex.koliatmj.cache.MyDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<MyDatabase> {
  private final DatabaseModule module;

  private final Provider<Application> applicationProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MyDatabase get() {
    return provideDatabase(module, applicationProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      Provider<Application> applicationProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, applicationProvider);
  }

  public static MyDatabase provideDatabase(DatabaseModule instance, Application application) {
    // A null database from the module raises a NullPointerException here rather than reaching
    // whatever depends on MyDatabase.
    return Preconditions.checkNotNull(instance.provideDatabase(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
