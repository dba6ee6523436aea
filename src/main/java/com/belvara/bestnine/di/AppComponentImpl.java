/*
 * Wires the app's object graph with Dagger: an outer component holds app-wide providers, and one
 * nested builder and subcomponent pair exists for each of five activity types. A caller gets a
 * builder from builder(), passes the Application, and calls build(). The constructor runs
 * initialize once, chaining every provider in dependency order. Injecting the BaseApplication
 * installs a dispatching injector that maps each activity class to a provider of a fresh
 * subcomponent builder. Each subcomponent then reads the outer cached providers to create and
 * inject that activity's presenter, so all screens share one repository, dependency holder and
 * scheduler provider per component.
 */
package com.belvara.bestnine.di;

import android.app.Activity;
import android.app.Application;

import com.belvara.bestnine.data.AppDependencies;
import com.belvara.bestnine.data.PostRepository;
import com.belvara.bestnine.data.PostRepositoryFactory;
import com.belvara.bestnine.data.remote.api.PostFetcher;
import com.belvara.bestnine.data.remote.api.PostFetcherFactory;
import com.belvara.bestnine.data.remote.config.ApiConfig;
import com.belvara.bestnine.data.remote.config.ApiConfigImpl;
import com.belvara.bestnine.data.remote.config.ApiConfigProvider;
import com.belvara.bestnine.data.local.PrefsSessionStorageFactory;
import com.belvara.bestnine.data.local.SessionStorage;
import com.belvara.bestnine.di.component.ImageGridActivitySubcomponents;
import com.belvara.bestnine.di.component.LoginActivitySubcomponents;
import com.belvara.bestnine.di.component.SplashActivitySubcomponents;
import com.belvara.bestnine.di.component.WelcomeActivitySubcomponents;
import com.belvara.bestnine.di.component.YearpickerActivitySubcomponents;
import com.belvara.bestnine.di.module.ApiRepositoryFactory;
import com.belvara.bestnine.di.module.AppComponentProviderFactory;
import com.belvara.bestnine.di.module.CompositeDisposableFactory;
import com.belvara.bestnine.di.module.DatabaseRepositoryFactory;
import com.belvara.bestnine.di.module.PreferencesRepositoryFactory;
import com.belvara.bestnine.di.module.SchedulersFactory;
import com.belvara.bestnine.di.module.YearExtraFactory;
import com.belvara.bestnine.ui.base.BaseApplication;
import com.belvara.bestnine.ui.base.BaseApplicationInjector;
import com.belvara.bestnine.ui.image_grid.ImageGridActivity;
import com.belvara.bestnine.ui.image_grid.ImageGridInjector;
import com.belvara.bestnine.ui.image_grid.ImageGridMvpView;
import com.belvara.bestnine.ui.image_grid.ImageGridPresenter;
import com.belvara.bestnine.ui.image_grid.ImageGridPresenterFactory;
import com.belvara.bestnine.ui.login.LoginActivity;
import com.belvara.bestnine.ui.login.LoginActivityInjector;
import com.belvara.bestnine.ui.login.LoginMvpPresenter;
import com.belvara.bestnine.ui.login.LoginMvpView;
import com.belvara.bestnine.ui.login.LoginPresenterFactory;
import com.belvara.bestnine.ui.splash.SplashActivity;
import com.belvara.bestnine.ui.splash.SplashActivityInjector;
import com.belvara.bestnine.ui.splash.SplashPresenter;
import com.belvara.bestnine.ui.splash.SplashPresenterFactory;
import com.belvara.bestnine.ui.splash.SplashView;
import com.belvara.bestnine.ui.welcome.WelcomeActivity;
import com.belvara.bestnine.ui.welcome.WelcomeActivityInjector;
import com.belvara.bestnine.ui.welcome.WelcomePresenter;
import com.belvara.bestnine.ui.welcome.WelcomePresenterFactory;
import com.belvara.bestnine.ui.welcome.WelcomeView;
import com.belvara.bestnine.ui.yearpicker.YearpickerActivity;
import com.belvara.bestnine.ui.yearpicker.YearpickerActivityInjector;
import com.belvara.bestnine.ui.yearpicker.YearpickerPresenter;
import com.belvara.bestnine.ui.yearpicker.YearpickerPresenterFactory;
import com.belvara.bestnine.ui.yearpicker.YearpickerView;
import com.belvara.bestnine.rx.SchedulerProvider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger component wiring the application-wide providers and the per-activity subcomponents.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Each of these five providers returns a new builder on every get(), so each activity injection
   * gets its own subcomponent and, through it, its own presenter.
   */
  private Provider<SplashActivitySubcomponents.Factory.Builder> splashSubcomponentBuilder;

  private Provider<ImageGridActivitySubcomponents.Factory.Builder> imageGridSubcomponentBuilder;

  private Provider<LoginActivitySubcomponents.Factory.Builder> loginSubcomponentBuilder;

  private Provider<WelcomeActivitySubcomponents.Factory.Builder> welcomeSubcomponentBuilder;

  private Provider<YearpickerActivitySubcomponents.Factory.Builder> yearpickerSubcomponentBuilder;

  /**
   * Wraps the single Application given to the builder; the session storage and post repository
   * factories both read it.
   */
  private Provider<Application> application;

  /**
   * Unscoped; it reaches callers only through the cached sessionStorageProvider below.
   */
  private PrefsSessionStorageFactory prefsSessionStorageFactory;

  private Provider<SessionStorage> sessionStorageProvider;

  /**
   * Unscoped; used only as the source for the cached postFetcherProvider.
   */
  private PostFetcherFactory postFetcherFactory;

  private Provider<PostFetcher> postFetcherProvider;

  private Provider<ApiConfigImpl> apiConfigImplProvider;

  private Provider<ApiConfig> apiConfigProvider;

  private Provider<PostRepository> postRepositoryProvider;

  /**
   * Passed to every presenter factory and also attached to the application, so all of them share
   * one instance per component.
   */
  private Provider<AppDependencies> appDependenciesProvider;

  private Provider<SchedulerProvider> schedulerProvider;

  private Provider<io.reactivex.disposables.CompositeDisposable> compositeDisposableProvider;

  /**
   * The builder has already rejected a missing application before this runs, so initialize can
   * wrap it directly.
   */
  private AppComponentImpl(AppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Callers must call setApplication before build(), or build() throws IllegalStateException.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * The order of assignments matters: each create call captures the current value of the provider
   * fields it is given, so a field assigned later would be captured as null. The raw casts bypass
   * generic type checks, and the suppression covers the unchecked warnings they cause.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    // The builders are non-static inner classes, so the subcomponents they build can read this
    // component's provider fields such as appDependenciesProvider.
    this.splashSubcomponentBuilder =
        new Provider<SplashActivitySubcomponents.Factory.Builder>() {
          @Override
          public SplashActivitySubcomponents.Factory.Builder get() {
            return new SplashSubcomponentBuilder();
          }
        };
    this.imageGridSubcomponentBuilder =
        new Provider<ImageGridActivitySubcomponents.Factory.Builder>() {
          @Override
          public ImageGridActivitySubcomponents.Factory.Builder get() {
            return new ImageGridSubcomponentBuilder();
          }
        };
    this.loginSubcomponentBuilder =
        new Provider<LoginActivitySubcomponents.Factory.Builder>() {
          @Override
          public LoginActivitySubcomponents.Factory.Builder get() {
            return new LoginSubcomponentBuilder();
          }
        };
    this.welcomeSubcomponentBuilder =
        new Provider<WelcomeActivitySubcomponents.Factory.Builder>() {
          @Override
          public WelcomeActivitySubcomponents.Factory.Builder get() {
            return new WelcomeSubcomponentBuilder();
          }
        };
    this.yearpickerSubcomponentBuilder =
        new Provider<YearpickerActivitySubcomponents.Factory.Builder>() {
          @Override
          public YearpickerActivitySubcomponents.Factory.Builder get() {
            return new YearpickerSubcomponentBuilder();
          }
        };
    // InstanceFactory rejects a null instance, a second guard after the builder's own check.
    this.application = InstanceFactory.create(builder.application);
    this.prefsSessionStorageFactory = PrefsSessionStorageFactory.create((Provider) application);
    // DoubleCheck creates the storage on the first get() and returns that same object afterwards,
    // so the post fetcher factory and the post repository share one storage.
    this.sessionStorageProvider = DoubleCheck.provider(
        PreferencesRepositoryFactory.create(prefsSessionStorageFactory));
    // Takes the cached session storage provider, so a fetcher built from it sees the same storage
    // as the repository does.
    this.postFetcherFactory = PostFetcherFactory.create(sessionStorageProvider);
    this.postFetcherProvider = DoubleCheck.provider(DatabaseRepositoryFactory.create(postFetcherFactory));
    this.apiConfigImplProvider = DoubleCheck.provider(ApiConfigProvider.getInstance());
    this.apiConfigProvider = DoubleCheck.provider(ApiRepositoryFactory.create(apiConfigImplProvider));
    // Needs application, sessionStorageProvider, postFetcherProvider and apiConfigProvider, all of
    // which are assigned above; moving this line higher would pass null providers into the
    // factory.
    this.postRepositoryProvider = DoubleCheck.provider(
        PostRepositoryFactory.create((Provider) application, sessionStorageProvider, postFetcherProvider, apiConfigProvider));
    this.appDependenciesProvider = DoubleCheck.provider(
        AppComponentProviderFactory.create(postRepositoryProvider));
    // One scheduler provider, cached, is shared by all five presenters.
    this.schedulerProvider = DoubleCheck.provider(SchedulersFactory.create());
    // Not cached: each presenter gets its own container, so disposing one cancels no other
    // screen's work.
    this.compositeDisposableProvider = CompositeDisposableFactory.create();
  }

  /**
   * Must run before any activity is injected, because it installs the dispatching injector that
   * routes activity classes to their subcomponent builders.
   */
  @Override
  public void inject(BaseApplication application) {
    injectApplication(application);
  }

  /**
   * The dispatching injector is set first. The app component is attached last, after the
   * DaggerApplication members.
   */
  private BaseApplication injectApplication(BaseApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, activityInjector());
    // The first get() here builds the whole cached chain at once: repository, storage, fetcher and
    // API config.
    BaseApplicationInjector.setAppComponent(instance, appDependenciesProvider.get());
    return instance;
  }

  /**
   * A new map is built on every call; only injectApplication calls activityInjector, so in
   * practice that is once per application injection.
   */
  private Map<Class<? extends Activity>,
      Provider<AndroidInjector.Factory<? extends Activity>>>
      activityInjectors() {
    // Sized for exactly the five entries that follow. The raw casts let each typed builder
    // provider stand in for the map's AndroidInjector.Factory provider type.
    return MapBuilder
        .<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>newMapBuilder(5)
        .put(SplashActivity.class, (Provider) splashSubcomponentBuilder)
        .put(ImageGridActivity.class, (Provider) imageGridSubcomponentBuilder)
        .put(LoginActivity.class, (Provider) loginSubcomponentBuilder)
        .put(WelcomeActivity.class, (Provider) welcomeSubcomponentBuilder)
        .put(YearpickerActivity.class, (Provider) yearpickerSubcomponentBuilder)
        .build();
  }

  private DispatchingAndroidInjector<Object> activityInjector() {
    // The second map is empty and adds no bindings, so an activity class missing from the first
    // map has no factory to dispatch to.
    return DispatchingAndroidInjector_Factory.newInstance((Map) activityInjectors(), Collections.emptyMap());
  }

  /**
   * Holds the Application only until build(), which hands the builder to the component
   * constructor.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    private Application application;

    @Override
    public AppComponent.Builder setApplication(Application application) {
      // A null argument fails here at once with NullPointerException, rather than later in
      // build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Catches a builder whose setApplication was never called; the message names
      // android.app.Application.
      if (application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new AppComponentImpl(this);
    }
  }

  /**
   * The activity must be seeded before build(). The same shape repeats for the other four
   * activities.
   */
  private final class SplashSubcomponentBuilder extends SplashActivitySubcomponents.Factory.Builder {
    private SplashActivity activity;

    @Override
    public SplashActivitySubcomponents.Factory build() {
      // Reached when seedInstance was skipped. Only the image grid subcomponent reads the seeded
      // activity, but every builder enforces the check.
      if (activity == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class SplashSubcomponentImpl implements SplashActivitySubcomponents.Factory {

    /**
     * Unscoped factory that combines the outer dependency holder, the schedulers and a fresh
     * disposable container.
     */
    private SplashPresenterFactory splashPresenter;

    private Provider<SplashPresenter<SplashView>> splashPresenterProvider;

    private SplashSubcomponentImpl(SplashSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Creates a new injector with no bindings on each call; it becomes the activity's injector for
     * fragments, so no fragment can be injected through it.
     */
    private DispatchingAndroidInjector<Object> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashSubcomponentBuilder builder) {
      // Reads the outer component's fields directly, which works only because this class is an
      // inner class of the component.
      this.splashPresenter = SplashPresenterFactory.create(appDependenciesProvider, schedulerProvider, compositeDisposableProvider);

      // Cached per subcomponent, so repeated gets on one subcomponent return the same presenter. A
      // new activity gets a new subcomponent and a new presenter.
      this.splashPresenterProvider = DoubleCheck.provider(splashPresenter);
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * The activity's fragment injector is built from empty maps.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // The fragment injector is set before the presenter, matching the order used for the
      // application.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
      SplashActivityInjector.injectPresenter(instance, splashPresenterProvider.get());
      return instance;
    }
  }

  private final class ImageGridSubcomponentBuilder extends ImageGridActivitySubcomponents.Factory.Builder {
    private ImageGridActivity activity;

    @Override
    public ImageGridActivitySubcomponents.Factory build() {
      if (activity == null) {
        throw new IllegalStateException(ImageGridActivity.class.getCanonicalName() + " must be set");
      }
      return new ImageGridSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ImageGridActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class ImageGridSubcomponentImpl implements ImageGridActivitySubcomponents.Factory {

    /**
     * Wraps the seeded activity, so the year lookup can read from the activity being injected.
     */
    private Provider<ImageGridActivity> activityProvider;

    /**
     * Cached, so the year is derived from the activity once per subcomponent and every later get
     * returns that same string.
     */
    private Provider<String> yearProvider;

    private ImageGridPresenterFactory imageGridPresenter;

    private Provider<ImageGridPresenter<ImageGridMvpView>> imageGridPresenterProvider;

    private ImageGridSubcomponentImpl(ImageGridSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<Object> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final ImageGridSubcomponentBuilder builder) {
      this.activityProvider = InstanceFactory.create(builder.activity);
      // Depends on activityProvider, which is assigned on the line above.
      this.yearProvider = DoubleCheck.provider(YearExtraFactory.create(activityProvider));
      // Unlike the other presenters, this one also takes the year provider as a fourth input.
      this.imageGridPresenter = ImageGridPresenterFactory.create(appDependenciesProvider, schedulerProvider, compositeDisposableProvider, yearProvider);

      // Wrapping in DoubleCheck means the presenter and its year are built on the first get() in
      // injectImageGridActivity, not during initialize.
      this.imageGridPresenterProvider = DoubleCheck.provider(imageGridPresenter);
    }

    @Override
    public void inject(ImageGridActivity activity) {
      injectImageGridActivity(activity);
    }

    private ImageGridActivity injectImageGridActivity(ImageGridActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
      // The presenter is set after the fragment injector, the same order the other subcomponents
      // use.
      ImageGridInjector.injectPresenter(instance, imageGridPresenterProvider.get());
      return instance;
    }
  }

  private final class LoginSubcomponentBuilder extends LoginActivitySubcomponents.Factory.Builder {
    private LoginActivity activity;

    @Override
    public LoginActivitySubcomponents.Factory build() {
      // Reached when seedInstance was skipped; the seeded activity is not otherwise read by this
      // subcomponent.
      if (activity == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class LoginSubcomponentImpl implements LoginActivitySubcomponents.Factory {

    private LoginPresenterFactory loginPresenter;

    private Provider<LoginMvpPresenter<LoginMvpView>> loginPresenterProvider;

    private LoginSubcomponentImpl(LoginSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<Object> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final LoginSubcomponentBuilder builder) {
      // Takes the same three outer providers as the splash and welcome presenters.
      this.loginPresenter = LoginPresenterFactory.create(appDependenciesProvider, schedulerProvider, compositeDisposableProvider);

      // Cached per subcomponent, so one login activity injection gets exactly one presenter.
      this.loginPresenterProvider = DoubleCheck.provider(loginPresenter);
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
      // Calling get() here builds the presenter on first use and, through appDependenciesProvider,
      // may build the shared repository chain if nothing requested it earlier.
      LoginActivityInjector.injectPresenter(instance, loginPresenterProvider.get());
      return instance;
    }
  }

  private final class WelcomeSubcomponentBuilder extends WelcomeActivitySubcomponents.Factory.Builder {
    private WelcomeActivity activity;

    @Override
    public WelcomeActivitySubcomponents.Factory build() {
      // Reached when seedInstance was skipped before build().
      if (activity == null) {
        throw new IllegalStateException(WelcomeActivity.class.getCanonicalName() + " must be set");
      }
      return new WelcomeSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WelcomeActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class WelcomeSubcomponentImpl implements WelcomeActivitySubcomponents.Factory {

    private WelcomePresenterFactory welcomePresenter;

    private Provider<WelcomePresenter<WelcomeView>> welcomePresenterProvider;

    private WelcomeSubcomponentImpl(WelcomeSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<Object> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final WelcomeSubcomponentBuilder builder) {
      // Each welcome presenter gets its own disposable container from the unscoped outer provider,
      // but shares the dependency holder and schedulers.
      this.welcomePresenter = WelcomePresenterFactory.create(appDependenciesProvider, schedulerProvider, compositeDisposableProvider);

      // Cached per subcomponent; a new welcome activity gets a new subcomponent and a new
      // presenter.
      this.welcomePresenterProvider = DoubleCheck.provider(welcomePresenter);
    }

    @Override
    public void inject(WelcomeActivity activity) {
      injectWelcomeActivity(activity);
    }

    private WelcomeActivity injectWelcomeActivity(WelcomeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
      // The presenter is set after the fragment injector, the same order the other subcomponents
      // use.
      WelcomeActivityInjector.injectPresenter(instance, welcomePresenterProvider.get());
      return instance;
    }
  }

  private final class YearpickerSubcomponentBuilder extends YearpickerActivitySubcomponents.Factory.Builder {
    private YearpickerActivity activity;

    @Override
    public YearpickerActivitySubcomponents.Factory build() {
      // Reached when seedInstance was skipped before build().
      if (activity == null) {
        throw new IllegalStateException(YearpickerActivity.class.getCanonicalName() + " must be set");
      }
      return new YearpickerSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(YearpickerActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
    }
  }

  private final class YearpickerSubcomponentImpl implements YearpickerActivitySubcomponents.Factory {

    private YearpickerPresenterFactory yearpickerPresenter;

    private Provider<YearpickerPresenter<YearpickerView>> yearpickerPresenterProvider;

    private YearpickerSubcomponentImpl(YearpickerSubcomponentBuilder builder) {
      initialize(builder);
    }

    private DispatchingAndroidInjector<Object> fragmentInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final YearpickerSubcomponentBuilder builder) {
      // Built from the same three outer providers as the login presenter; the seeded activity is
      // not passed in.
      this.yearpickerPresenter = YearpickerPresenterFactory.create(appDependenciesProvider, schedulerProvider, compositeDisposableProvider);

      // Cached per subcomponent, so repeated gets return one year picker presenter.
      this.yearpickerPresenterProvider = DoubleCheck.provider(yearpickerPresenter);
    }

    @Override
    public void inject(YearpickerActivity activity) {
      injectYearpickerActivity(activity);
    }

    private YearpickerActivity injectYearpickerActivity(YearpickerActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, fragmentInjector());
      // Calling get() here builds the presenter on first use, and may in turn build the shared
      // dependency chain.
      YearpickerActivityInjector.injectPresenter(instance, yearpickerPresenterProvider.get());
      return instance;
    }
  }
}
