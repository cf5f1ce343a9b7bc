/*
 * Root singleton component that injects BaseApplication and joins the database, activity-builder,
 * app and view-model-factory modules with the Android support injection module.
 */
package com.soldavex.koliatmj.di;

import android.app.Application;

import com.soldavex.koliatmj.BaseApplication;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(
        modules = {
                AndroidSupportInjectionModule.class,
                DatabaseModule.class,
                ActivityBuildersModule.class,
                AppModule.class,
                ViewModelFactoryModule.class
        }
)
public interface AppComponent extends AndroidInjector<BaseApplication> {

    @Component.Builder
    interface Builder{

        /**
         * Puts the given Application into the graph, so it must be passed before build() for
         * modules to depend on it.
         */
        @BindsInstance
        Builder application(Application application);

        AppComponent build();
    }

}
