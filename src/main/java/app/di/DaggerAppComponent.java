/*
 * Builds the app's object graph and injects MainApplication with an activity injector. The builder
 * creates an AppModule, and initialize turns its methods into providers; DoubleCheck caches the
 * application-wide ones, so all activities share one Context, SharedPreferences, AppExecutors,
 * ContentResolver and AudioRepository. MainApplication receives a DispatchingAndroidInjector whose
 * map sends each activity class to a builder. That builder makes a subcomponent bound to one
 * activity, which sets that activity's fields. Views and presenters are made new per injection,
 * not cached.
 */
package app.di;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;

import com.pridera.recovery.ui.MainApplication;
import com.pridera.recovery.ui.MainApplicationFieldInjector;
import com.pridera.recovery.ui.analy.AnalyActivity;
import com.pridera.recovery.ui.analy.AnalyActivityInjector;
import com.pridera.recovery.ui.analy.AnalyPresenter;
import com.pridera.recovery.ui.analy.AnalyView;
import com.pridera.recovery.ui.detail.DetailActivity;
import com.pridera.recovery.ui.detail.DetailPresenter;
import com.pridera.recovery.ui.detail.DetailPresenterInjector;
import com.pridera.recovery.ui.detail.DetailView;
import com.pridera.recovery.ui.filter.FilterActivity;
import com.pridera.recovery.ui.filter.FilterActivityInjector;
import com.pridera.recovery.ui.main.MainActivity;

import app.recovery.core.data.AppExecutors;
import app.recovery.core.data.AudioRepository;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Application-wide providers, all assigned in initialize; after DoubleCheck wrapping, each
   * returns the same instance on every get().
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<Context> contextProvider;

  private Provider<AppExecutors> appExecutorsProvider;

  private Provider<ContentResolver> contentResolverProvider;

  private Provider<AudioRepository> audioRepositoryProvider;

  /**
   * Builder providers for the four activity subcomponents; they fill the class-keyed map.
   */
  private Provider<AnalySubcomponent.Builder> analySubcomponentBuilderProvider;

  private Provider<DetailSubcomponent.Builder> detailSubcomponentBuilderProvider;

  private Provider<MainSubcomponent.Builder> mainSubcomponentBuilderProvider;

  private Provider<FilterSubcomponent.Builder> filterSubcomponentBuilderProvider;

  private DaggerAppComponent(AppModule appModuleParam) {

    initialize(appModuleParam);

  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  // Maps each activity class to the provider of its injector factory.
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getClassKeyedSubcomponentBuilders() {
    // The map has four entries. The raw Provider casts let each typed builder provider sit in a
    // map of wildcard factories. For an activity class missing from this map,
    // DispatchingAndroidInjector finds no factory and throws.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4)
        .put(AnalyActivity.class, (Provider) analySubcomponentBuilderProvider)
        .put(DetailActivity.class, (Provider) detailSubcomponentBuilderProvider)
        .put(MainActivity.class, (Provider) mainSubcomponentBuilderProvider)
        .put(FilterActivity.class, (Provider) filterSubcomponentBuilderProvider)
        .build();
  }

  private DispatchingAndroidInjector<Object> getDispatchingAndroidInjector() {
    // The string-keyed map is empty, so lookup goes only by activity class. Each call builds a new
    // dispatcher and a new class map.
    return DispatchingAndroidInjector_Factory.newInstance(getClassKeyedSubcomponentBuilders(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  private void initialize(final AppModule appModuleParam) {
    // These providers are uncached anonymous classes, so each lookup yields a new builder. The
    // builders are inner-class instances and can reach this component's shared providers.
    this.analySubcomponentBuilderProvider = new Provider<AnalySubcomponent.Builder>() {
      @Override
      public AnalySubcomponent.Builder get() {
        return new AnalySubcomponentBuilder();}
      };
    this.detailSubcomponentBuilderProvider = new Provider<DetailSubcomponent.Builder>() {
      @Override
      public DetailSubcomponent.Builder get() {
        return new DetailSubcomponentBuilder();}
      };
    this.mainSubcomponentBuilderProvider = new Provider<MainSubcomponent.Builder>() {
      @Override
      public MainSubcomponent.Builder get() {
        return new MainSubcomponentBuilder();}
      };
    this.filterSubcomponentBuilderProvider = new Provider<FilterSubcomponent.Builder>() {
      @Override
      public FilterSubcomponent.Builder get() {
        return new FilterSubcomponentBuilder();}
      };
    // Order matters: contextProvider must be assigned before the SharedPreferences and
    // ContentResolver factories capture it. appExecutorsProvider and contentResolverProvider must
    // be assigned before the AudioRepository factory, or a null provider would be captured.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam));
    this.sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesFactory.create(appModuleParam, contextProvider));
    this.appExecutorsProvider = DoubleCheck.provider(AppExecutorsFactory.create(appModuleParam));
    this.contentResolverProvider = DoubleCheck.provider(ContentResolverFactory.create(appModuleParam, contextProvider));
    this.audioRepositoryProvider = DoubleCheck.provider(AudioRepositoryFactory.create(appModuleParam, appExecutorsProvider, contentResolverProvider));
  }

  @Override
  public void inject(MainApplication app) {
    // Only the injector field is set here. Application-wide objects are built lazily, when an
    // activity's injection first calls get() on them.
    injectMainApplication(app);
  }

  private MainApplication injectMainApplication(MainApplication instance) {
    MainApplicationFieldInjector.injectAndroidInjector(instance, getDispatchingAndroidInjector());
    return instance;
  }

  private static final class Builder implements AppComponent.Builder {
    private Builder() {
    }

    @Override
    public AppComponent build() {
      // Each build() creates a new AppModule and therefore a new component, whose DoubleCheck
      // caches are separate from any other component's.
      return new DaggerAppComponent(new AppModule());
    }
  }

  private final class AnalySubcomponentBuilder
      implements AnalySubcomponent.Builder {
    private AnalySubcomponentBuilder() {
    }

    @Override
    public AnalySubcomponent create(AnalyActivity seedInstance) {
      // A null activity is rejected before any subcomponent is made; the other builders below do
      // the same.
      if (seedInstance == null) {
        throw new NullPointerException();
      }
      // A new ActivityModule per subcomponent, so nothing in it is shared between activities; the
      // activity is kept as the seed that serves as its own view.
      return new AnalySubcomponentImpl(new ActivityModule(), seedInstance);
    }
  }

  private final class AnalySubcomponentImpl
      implements AnalySubcomponent {
    private final ActivityModule activityModule;

    private final AnalyActivity analyActivity;

    private AnalySubcomponentImpl(ActivityModule activityModuleParam,
        AnalyActivity analyActivityParam) {
      this.activityModule = activityModuleParam;
      this.analyActivity = analyActivityParam;

    }

    private AnalyView getAnalyView() {
      return AnalyViewFactory.proxyProvideAnalyView(activityModule, analyActivity);
    }

    private AnalyPresenter getAnalyPresenter() {
      // The presenter gets the seed activity as its view plus the one shared AudioRepository, and
      // a new presenter is built on each call.
      return AnalyPresenterFactory.proxyProvideAnalyPresenter(activityModule, getAnalyView(), audioRepositoryProvider.get());
    }

    private AnalyActivity injectAnalyActivity(AnalyActivity instance) {
      AnalyActivityInjector.injectPreferences(instance, sharedPreferencesProvider.get());
      AnalyActivityInjector.injectPresenter(instance, getAnalyPresenter());
      return instance;
    }

    @Override
    public void inject(AnalyActivity analyActivity) {
      // Fields are set on the passed activity, while the view and presenter come from the stored
      // seed; DispatchingAndroidInjector passes the same object to create and inject.
      injectAnalyActivity(analyActivity);
    }
  }

  private final class DetailSubcomponentBuilder
      implements DetailSubcomponent.Builder {
    private DetailSubcomponentBuilder() {
    }

    @Override
    public DetailSubcomponent create(DetailActivity seedInstance) {
      if (seedInstance == null) {
        throw new NullPointerException();
      }
      return new DetailSubcomponentImpl(new ActivityModule(), seedInstance);
    }
  }

  private final class DetailSubcomponentImpl
      implements DetailSubcomponent {
    private final ActivityModule activityModule;

    private final DetailActivity detailActivity;

    private DetailSubcomponentImpl(ActivityModule activityModuleParam,
        DetailActivity detailActivityParam) {
      this.activityModule = activityModuleParam;
      this.detailActivity = detailActivityParam;

    }

    private DetailView getDetailView() {
      return DetailViewFactory.proxyProvideDetailView(activityModule, detailActivity);
    }

    private DetailPresenter getDetailPresenter() {
      // The seed activity is passed both as the activity and, through getDetailView, as its view.
      return DetailPresenterFactory.proxyProvideDetailPresenter(activityModule, detailActivity, getDetailView());
    }

    private DetailActivity injectDetailActivity(DetailActivity instance) {
      // DetailActivity gets only a presenter, no preferences.
      DetailPresenterInjector.injectPresenter(instance, getDetailPresenter());
      return instance;
    }

    @Override
    public void inject(DetailActivity detailActivity) {
      injectDetailActivity(detailActivity);
    }
  }

  private final class MainSubcomponentBuilder
      implements MainSubcomponent.Builder {
    private MainSubcomponentBuilder() {
    }

    @Override
    public MainSubcomponent create(MainActivity seedInstance) {
      if (seedInstance == null) {
        throw new NullPointerException();
      }
      // MainActivity receives no dependencies from this component, so no module is created.
      return new MainSubcomponentImpl(seedInstance);
    }
  }

  private final class MainSubcomponentImpl
      implements MainSubcomponent {
    private MainSubcomponentImpl(MainActivity mainActivityParam) {

    }

    @Override
    public void inject(MainActivity mainActivity) {
    }
  }

  private final class FilterSubcomponentBuilder
      implements FilterSubcomponent.Builder {
    private FilterSubcomponentBuilder() {
    }

    @Override
    public FilterSubcomponent create(
        FilterActivity seedInstance) {
      if (seedInstance == null) {
        throw new NullPointerException();
      }
      return new FilterSubcomponentImpl(seedInstance);
    }
  }

  private final class FilterSubcomponentImpl
      implements FilterSubcomponent {
    private FilterSubcomponentImpl(FilterActivity filterActivityParam) {

    }

    private FilterActivity injectFilterActivity(FilterActivity instance) {
      // FilterActivity gets only the shared cached SharedPreferences, so no ActivityModule is
      // needed.
      FilterActivityInjector.injectPreferences(instance, sharedPreferencesProvider.get());
      return instance;
    }

    @Override
    public void inject(FilterActivity filterActivity) {
      injectFilterActivity(filterActivity);
    }
  }
}
