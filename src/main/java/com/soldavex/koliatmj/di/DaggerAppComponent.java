/*
 * Wires the app's object graph by hand with providers. The Builder takes the Application and
 * builds the root component, which sets up shared database, DAO and Retrofit providers once and
 * gives BaseApplication a dispatcher keyed by activity class. Each activity class maps to a
 * factory that makes a subcomponent for one activity instance. The MainActivity subcomponent adds
 * adapters and fragment factories, and each fragment subcomponent builds a ViewModel factory over
 * the root's DAO providers. Inner classes read the outer fields directly, so initialize must
 * finish before any subcomponent is made.
 */
package com.soldavex.koliatmj.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.soldavex.koliatmj.BaseApplication;
import com.soldavex.koliatmj.cache.MyDatabase;
import com.soldavex.koliatmj.cache.dao.CategoryDao;
import com.soldavex.koliatmj.cache.dao.PrayDao;
import com.soldavex.koliatmj.cache.dao.SubcategoryDao;
import com.soldavex.koliatmj.di.main.MainFragmentBuildersModule_ContributeCategoryFragment;
import com.soldavex.koliatmj.di.main.MainFragmentBuildersModule_ContributePrayFragment;
import com.soldavex.koliatmj.di.main.MainFragmentBuildersModule_ContributeSubcategoryFragment;
import com.soldavex.koliatmj.di.main.MainModule_ProvideCategoryAdapterFactory;
import com.soldavex.koliatmj.di.main.MainModule_ProvidePrayAdapterFactory;
import com.soldavex.koliatmj.di.main.MainModule_ProvideSubcategoryAdapterFactory;
import com.soldavex.koliatmj.di.splash.SplashModule_ProvideSplashApiFactory;
import com.soldavex.koliatmj.network.splash.SplashApi;
import com.soldavex.koliatmj.ui.main.MainActivity;
import com.soldavex.koliatmj.ui.main.category.CategoryAdapter;
import com.soldavex.koliatmj.ui.main.category.CategoryFragment;
import com.soldavex.koliatmj.ui.main.category.CategoryFragment_MembersInjector;
import com.soldavex.koliatmj.ui.main.category.CategoryViewModel;
import com.soldavex.koliatmj.ui.main.category.CategoryViewModel_Factory;
import com.soldavex.koliatmj.ui.main.pray.PrayAdapter;
import com.soldavex.koliatmj.ui.main.pray.PrayFragment;
import com.soldavex.koliatmj.ui.main.pray.PrayFragment_MembersInjector;
import com.soldavex.koliatmj.ui.main.pray.PrayViewModel;
import com.soldavex.koliatmj.ui.main.pray.PrayViewModel_Factory;
import com.soldavex.koliatmj.ui.main.subcategory.SubcategoryAdapter;
import com.soldavex.koliatmj.ui.main.subcategory.SubcategoryFragment;
import com.soldavex.koliatmj.ui.main.subcategory.SubcategoryFragment_MembersInjector;
import com.soldavex.koliatmj.ui.main.subcategory.SubcategoryViewModel;
import com.soldavex.koliatmj.ui.main.subcategory.SubcategoryViewModel_Factory;
import com.soldavex.koliatmj.ui.setting.SettingActivity;
import com.soldavex.koliatmj.ui.splash.SplashActivity;
import com.soldavex.koliatmj.ui.splash.SplashActivity_MembersInjector;
import com.soldavex.koliatmj.viewmodel.ViewModelProviderFactory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Holds the Application given to the Builder so it can be passed to the database factory.
   */
  private Provider<Application> applicationProvider;

  /**
   * Wrapped in DoubleCheck, so the first get builds the database and later gets return that same
   * object; the three DAO providers all read from it.
   */
  private Provider<MyDatabase> provideDatabaseProvider;

  private Provider<CategoryDao> provideCategoryDaoProvider;

  private Provider<SubcategoryDao> provideSubcategoryDaoProvider;

  private Provider<PrayDao> providePrayDaoProvider;

  /**
   * Cached after first use; only the splash subcomponent reads it, to build SplashApi.
   */
  private Provider<Retrofit> provideRetrofitInstanceProvider;

  /**
   * Each get returns a new stateless factory; the map below files it under MainActivity.class.
   */
  private Provider<ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  private Provider<ActivityBuildersModule_ContributeSettingActivity.SettingActivitySubcomponent.Factory>
      settingActivitySubcomponentFactoryProvider;

  /**
   * Only the Builder calls this, after it has checked that the Application is set.
   */
  private DaggerAppComponent(DatabaseModule databaseModuleParam, Application applicationParam) {
    initialize(databaseModuleParam, applicationParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Root map with exactly three activity entries and no fragment entries, so fragments can only be
   * resolved through MainActivity's own six-entry map.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(3)
        .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
        .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
        .put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider)
        .build();
  }

  /**
   * A new dispatcher is built on every call; the second map is empty, so lookup is by class only.
   */
  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
  }

  /**
   * Order matters: each factory takes the field's value at create time, so the application
   * provider must be set before the database factory, and the database provider before the three
   * DAO factories, or they would receive null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DatabaseModule databaseModuleParam, final Application applicationParam) {
    // These anonymous providers hold no state and read outer fields only when a subcomponent is
    // later built, so they can be set first.
    this.mainActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory get() {
            return new MainActivitySubcomponentFactory();
          }
        };
    this.splashActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory get() {
            return new SplashActivitySubcomponentFactory();
          }
        };
    this.settingActivitySubcomponentFactoryProvider =
        new Provider<ActivityBuildersModule_ContributeSettingActivity.SettingActivitySubcomponent.Factory>() {
          @Override
          public ActivityBuildersModule_ContributeSettingActivity.SettingActivitySubcomponent.Factory get() {
            return new SettingActivitySubcomponentFactory();
          }
        };
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // Every DAO and, through them, every fragment's view models share this one cached MyDatabase.
    this.provideDatabaseProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideDatabaseFactory.create(
                databaseModuleParam, applicationProvider));
    // Cached as well, so each fragment subcomponent's CategoryViewModel factory gets the same DAO
    // object.
    this.provideCategoryDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideCategoryDaoFactory.create(
                databaseModuleParam, provideDatabaseProvider));
    this.provideSubcategoryDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvideSubcategoryDaoFactory.create(
                databaseModuleParam, provideDatabaseProvider));
    this.providePrayDaoProvider =
        DoubleCheck.provider(
            DatabaseModule_ProvidePrayDaoFactory.create(
                databaseModuleParam, provideDatabaseProvider));
    // Needs no module argument or input, and is cached like the database.
    this.provideRetrofitInstanceProvider =
        DoubleCheck.provider(AppModule_ProvideRetrofitInstanceFactory.create());
  }

  /**
   * Called on the application object; after it runs, activities injected through the application
   * are routed by class to the factories in the root map.
   */
  @Override
  public void inject(BaseApplication baseApplication) {
    injectBaseApplication(baseApplication);
  }

  private BaseApplication injectBaseApplication(BaseApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(
        instance, getDispatchingAndroidInjectorOfObject());
    return instance;
  }

  /**
   * application must be called before build, and build always supplies a new DatabaseModule itself
   * rather than taking one from the caller.
   */
  private static final class Builder implements AppComponent.Builder {
    private Application application;

    private Builder() {}

    @Override
    public AppComponent build() {
      // Throws if application was never called, so no component exists without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(new DatabaseModule(), application);
    }

    @Override
    public Builder application(Application application) {
      // Null is rejected here when set, not later in build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Each create makes a new subcomponent for that one activity instance, and a null activity
   * throws.
   */
  private final class MainActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent create(
        MainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new MainActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Same pattern as the MainActivity factory: a new subcomponent per SplashActivity, null
   * rejected.
   */
  private final class SplashActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeSplashActivity.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeSplashActivity.SplashActivitySubcomponent create(
        SplashActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SplashActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Same pattern again; the settings subcomponent it creates keeps no state.
   */
  private final class SettingActivitySubcomponentFactory
      implements ActivityBuildersModule_ContributeSettingActivity.SettingActivitySubcomponent.Factory {
    @Override
    public ActivityBuildersModule_ContributeSettingActivity.SettingActivitySubcomponent create(
        SettingActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SettingActivitySubcomponentImpl(arg0);
    }
  }

  /**
   * Scope for one MainActivity: its adapter providers are cached here, so all fragments injected
   * under the same activity share one adapter of each kind, while a new MainActivity gets new
   * adapters.
   */
  private final class MainActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeMainActivity.MainActivitySubcomponent {
    private Provider<CategoryAdapter> provideCategoryAdapterProvider;

    private Provider<SubcategoryAdapter> provideSubcategoryAdapterProvider;

    private Provider<PrayAdapter> providePrayAdapterProvider;

    private Provider<
            MainFragmentBuildersModule_ContributeCategoryFragment.CategoryFragmentSubcomponent
                    .Factory>
        categoryFragmentSubcomponentFactoryProvider;

    private Provider<
            MainFragmentBuildersModule_ContributeSubcategoryFragment.SubcategoryFragmentSubcomponent
                    .Factory>
        subcategoryFragmentSubcomponentFactoryProvider;

    private Provider<
            MainFragmentBuildersModule_ContributePrayFragment.PrayFragmentSubcomponent.Factory>
        prayFragmentSubcomponentFactoryProvider;

    private MainActivitySubcomponentImpl(MainActivity arg0) {
      initialize(arg0);
    }

    /**
     * Six entries: the three root activity factories plus the three fragment factories, so
     * injectors handed out from here can resolve both activities and these fragments.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(6)
          .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
          .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
          .put(SettingActivity.class, (Provider) settingActivitySubcomponentFactoryProvider)
          .put(CategoryFragment.class, (Provider) categoryFragmentSubcomponentFactoryProvider)
          .put(SubcategoryFragment.class, (Provider) subcategoryFragmentSubcomponentFactoryProvider)
          .put(PrayFragment.class, (Provider) prayFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * Rebuilt on each call, so every injected activity or fragment gets its own dispatcher over
     * the same providers.
     */
    private DispatchingAndroidInjector<Object> getDispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(
          getMapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * The fragment factory providers read this subcomponent's fields only when a fragment is
     * injected, so their order relative to the adapter providers does not matter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final MainActivity arg0) {
      this.categoryFragmentSubcomponentFactoryProvider =
          new Provider<
              MainFragmentBuildersModule_ContributeCategoryFragment.CategoryFragmentSubcomponent
                      .Factory>() {
            @Override
            public MainFragmentBuildersModule_ContributeCategoryFragment.CategoryFragmentSubcomponent
                    .Factory
                get() {
              return new CategoryFragmentSubcomponentFactory();
            }
          };
      this.subcategoryFragmentSubcomponentFactoryProvider =
          new Provider<
              MainFragmentBuildersModule_ContributeSubcategoryFragment.SubcategoryFragmentSubcomponent
                      .Factory>() {
            @Override
            public MainFragmentBuildersModule_ContributeSubcategoryFragment
                    .SubcategoryFragmentSubcomponent.Factory
                get() {
              return new SubcategoryFragmentSubcomponentFactory();
            }
          };
      this.prayFragmentSubcomponentFactoryProvider =
          new Provider<
              MainFragmentBuildersModule_ContributePrayFragment.PrayFragmentSubcomponent.Factory>() {
            @Override
            public MainFragmentBuildersModule_ContributePrayFragment.PrayFragmentSubcomponent
                    .Factory
                get() {
              return new PrayFragmentSubcomponentFactory();
            }
          };
      // DoubleCheck makes this adapter one per MainActivity subcomponent, not one per fragment.
      this.provideCategoryAdapterProvider =
          DoubleCheck.provider(MainModule_ProvideCategoryAdapterFactory.create());
      this.provideSubcategoryAdapterProvider =
          DoubleCheck.provider(MainModule_ProvideSubcategoryAdapterFactory.create());
      this.providePrayAdapterProvider =
          DoubleCheck.provider(MainModule_ProvidePrayAdapterFactory.create());
    }

    @Override
    public void inject(MainActivity arg0) {
      injectMainActivity(arg0);
    }

    /**
     * Gives the activity the six-entry dispatcher, which is how its fragments later find their
     * subcomponent factories.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Makes a fresh subcomponent for each fragment instance; null is rejected.
     */
    private final class CategoryFragmentSubcomponentFactory
        implements MainFragmentBuildersModule_ContributeCategoryFragment.CategoryFragmentSubcomponent
            .Factory {
      @Override
      public MainFragmentBuildersModule_ContributeCategoryFragment.CategoryFragmentSubcomponent
          create(CategoryFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new CategoryFragmentSubcomponentImpl(arg0);
      }
    }

    private final class SubcategoryFragmentSubcomponentFactory
        implements MainFragmentBuildersModule_ContributeSubcategoryFragment
            .SubcategoryFragmentSubcomponent.Factory {
      @Override
      public MainFragmentBuildersModule_ContributeSubcategoryFragment.SubcategoryFragmentSubcomponent
          create(SubcategoryFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new SubcategoryFragmentSubcomponentImpl(arg0);
      }
    }

    private final class PrayFragmentSubcomponentFactory
        implements MainFragmentBuildersModule_ContributePrayFragment.PrayFragmentSubcomponent
            .Factory {
      @Override
      public MainFragmentBuildersModule_ContributePrayFragment.PrayFragmentSubcomponent create(
          PrayFragment arg0) {
        Preconditions.checkNotNull(arg0);
        return new PrayFragmentSubcomponentImpl(arg0);
      }
    }

    /**
     * One per CategoryFragment instance. Its view model providers are not wrapped in DoubleCheck,
     * so each get makes a new view model, though all of them use the root's shared cached DAOs.
     */
    private final class CategoryFragmentSubcomponentImpl
        implements MainFragmentBuildersModule_ContributeCategoryFragment.CategoryFragmentSubcomponent {
      private Provider<CategoryViewModel> categoryViewModelProvider;

      private Provider<SubcategoryViewModel> subcategoryViewModelProvider;

      private Provider<PrayViewModel> prayViewModelProvider;

      private CategoryFragmentSubcomponentImpl(CategoryFragment arg0) {
        initialize(arg0);
      }

      /**
       * Maps three ViewModel classes to their providers; ViewModelProviderFactory receives this
       * map.
       */
      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3)
            .put(CategoryViewModel.class, (Provider) categoryViewModelProvider)
            .put(SubcategoryViewModel.class, (Provider) subcategoryViewModelProvider)
            .put(PrayViewModel.class, (Provider) prayViewModelProvider)
            .build();
      }

      /**
       * A new factory is built on each call, but it still wraps the same three providers.
       */
      private ViewModelProviderFactory getViewModelProviderFactory() {
        return new ViewModelProviderFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      /**
       * Reads the DAO providers from the root component; this works because root initialize has
       * already run.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final CategoryFragment arg0) {
        this.categoryViewModelProvider =
            CategoryViewModel_Factory.create(provideCategoryDaoProvider);
        this.subcategoryViewModelProvider =
            SubcategoryViewModel_Factory.create(provideSubcategoryDaoProvider);
        this.prayViewModelProvider = PrayViewModel_Factory.create(providePrayDaoProvider);
      }

      @Override
      public void inject(CategoryFragment arg0) {
        injectCategoryFragment(arg0);
      }

      /**
       * The adapter comes from the activity-level cached provider, so two injections under one
       * MainActivity receive the same CategoryAdapter.
       */
      private CategoryFragment injectCategoryFragment(CategoryFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        CategoryFragment_MembersInjector.injectProviderFactory(
            instance, getViewModelProviderFactory());
        CategoryFragment_MembersInjector.injectCategoryAdapter(
            instance, MainActivitySubcomponentImpl.this.provideCategoryAdapterProvider.get());
        return instance;
      }
    }

    /**
     * Built like the category subcomponent; only the fragment type and the injected adapter
     * differ.
     */
    private final class SubcategoryFragmentSubcomponentImpl
        implements MainFragmentBuildersModule_ContributeSubcategoryFragment
            .SubcategoryFragmentSubcomponent {
      private Provider<CategoryViewModel> categoryViewModelProvider;

      private Provider<SubcategoryViewModel> subcategoryViewModelProvider;

      private Provider<PrayViewModel> prayViewModelProvider;

      private SubcategoryFragmentSubcomponentImpl(SubcategoryFragment arg0) {
        initialize(arg0);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3)
            .put(CategoryViewModel.class, (Provider) categoryViewModelProvider)
            .put(SubcategoryViewModel.class, (Provider) subcategoryViewModelProvider)
            .put(PrayViewModel.class, (Provider) prayViewModelProvider)
            .build();
      }

      private ViewModelProviderFactory getViewModelProviderFactory() {
        return new ViewModelProviderFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final SubcategoryFragment arg0) {
        this.categoryViewModelProvider =
            CategoryViewModel_Factory.create(provideCategoryDaoProvider);
        this.subcategoryViewModelProvider =
            SubcategoryViewModel_Factory.create(provideSubcategoryDaoProvider);
        this.prayViewModelProvider = PrayViewModel_Factory.create(providePrayDaoProvider);
      }

      @Override
      public void inject(SubcategoryFragment arg0) {
        injectSubcategoryFragment(arg0);
      }

      /**
       * Injects the dispatcher, the ViewModel factory and then the activity-scoped
       * SubcategoryAdapter.
       */
      private SubcategoryFragment injectSubcategoryFragment(SubcategoryFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        SubcategoryFragment_MembersInjector.injectProviderFactory(
            instance, getViewModelProviderFactory());
        SubcategoryFragment_MembersInjector.injectSubcategoryAdapter(
            instance, MainActivitySubcomponentImpl.this.provideSubcategoryAdapterProvider.get());
        return instance;
      }
    }

    /**
     * Built like the other two fragment subcomponents, with the same three view model providers
     * over shared DAOs.
     */
    private final class PrayFragmentSubcomponentImpl
        implements MainFragmentBuildersModule_ContributePrayFragment.PrayFragmentSubcomponent {
      private Provider<CategoryViewModel> categoryViewModelProvider;

      private Provider<SubcategoryViewModel> subcategoryViewModelProvider;

      private Provider<PrayViewModel> prayViewModelProvider;

      private PrayFragmentSubcomponentImpl(PrayFragment arg0) {
        initialize(arg0);
      }

      private Map<Class<? extends ViewModel>, Provider<ViewModel>>
          getMapOfClassOfAndProviderOfViewModel() {
        return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(3)
            .put(CategoryViewModel.class, (Provider) categoryViewModelProvider)
            .put(SubcategoryViewModel.class, (Provider) subcategoryViewModelProvider)
            .put(PrayViewModel.class, (Provider) prayViewModelProvider)
            .build();
      }

      private ViewModelProviderFactory getViewModelProviderFactory() {
        return new ViewModelProviderFactory(getMapOfClassOfAndProviderOfViewModel());
      }

      @SuppressWarnings("unchecked")
      private void initialize(final PrayFragment arg0) {
        this.categoryViewModelProvider =
            CategoryViewModel_Factory.create(provideCategoryDaoProvider);
        this.subcategoryViewModelProvider =
            SubcategoryViewModel_Factory.create(provideSubcategoryDaoProvider);
        this.prayViewModelProvider = PrayViewModel_Factory.create(providePrayDaoProvider);
      }

      @Override
      public void inject(PrayFragment arg0) {
        injectPrayFragment(arg0);
      }

      /**
       * Here the adapter is injected before the ViewModel factory, the reverse of the other two
       * fragments.
       */
      private PrayFragment injectPrayFragment(PrayFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, MainActivitySubcomponentImpl.this.getDispatchingAndroidInjectorOfObject());
        PrayFragment_MembersInjector.injectPrayAdapter(
            instance, MainActivitySubcomponentImpl.this.providePrayAdapterProvider.get());
        PrayFragment_MembersInjector.injectProviderFactory(instance, getViewModelProviderFactory());
        return instance;
      }
    }
  }

  /**
   * Scope for one SplashActivity: SplashApi is built from the root's cached Retrofit and is cached
   * per splash subcomponent.
   */
  private final class SplashActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeSplashActivity.SplashActivitySubcomponent {
    private Provider<SplashApi> provideSplashApiProvider;

    private SplashActivitySubcomponentImpl(SplashActivity arg0) {
      initialize(arg0);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivity arg0) {
      // Reads the root Retrofit provider, which root initialize has already set.
      this.provideSplashApiProvider =
          DoubleCheck.provider(SplashModule_ProvideSplashApiFactory.create(provideRetrofitInstanceProvider));
    }

    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity(arg0);
    }

    /**
     * Gets the root dispatcher, which has only the three activity entries and no fragment entries.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      SplashActivity_MembersInjector.injectSplashApi(instance, provideSplashApiProvider.get());
      return instance;
    }
  }

  /**
   * Keeps no fields; injection only sets the activity's dispatcher.
   */
  private final class SettingActivitySubcomponentImpl
      implements ActivityBuildersModule_ContributeSettingActivity.SettingActivitySubcomponent {
    private SettingActivitySubcomponentImpl(SettingActivity arg0) {}

    @Override
    public void inject(SettingActivity arg0) {
      injectSettingActivity(arg0);
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, getDispatchingAndroidInjectorOfObject());
      return instance;
    }
  }
}
