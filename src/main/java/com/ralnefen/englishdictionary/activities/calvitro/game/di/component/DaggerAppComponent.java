/*
 * Wires the game's object graph by hand. Builder.build requires an AppModule, fills in a default
 * DataSourceModule if none is set, and fills every provider field of a new AppComponentImpl in
 * dependency order. Providers wrapped in DoubleCheck hand out one instance per component: Context,
 * SharedPreferences, DbHelper, GameDatabase, the data sources and Application. Preferences_Factory
 * and the view-model factories create a new object on each request. The inject methods then write
 * Preferences, a ViewModelFactory and, for gameplay, a SoundPlayer into the activity's public
 * fields.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.di.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.common.collect.ImmutableMap;
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.GameDatabase;
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.GameThemeDataSource;
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.UsedWordDataSource;
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.WordDataSource;
import com.ralnefen.englishdictionary.activities.calvitro.game.data.sqlite.DbHelper;
import com.ralnefen.englishdictionary.activities.calvitro.game.data.sqlite.GameDataSource;
import com.ralnefen.englishdictionary.activities.calvitro.game.di.ViewModelFactory;
import com.ralnefen.englishdictionary.activities.calvitro.game.di.modules.AppModule;
import com.ralnefen.englishdictionary.activities.calvitro.game.di.modules.AppModule_ProvideAppFactory;
import com.ralnefen.englishdictionary.activities.calvitro.game.di.modules.AppModule_ProvideContextFactory;
import com.ralnefen.englishdictionary.activities.calvitro.game.di.modules.AppModule_ProvideSharedPreferencesFactory;
import com.ralnefen.englishdictionary.activities.calvitro.game.di.modules.DataSourceModule;
import com.ralnefen.englishdictionary.activities.calvitro.game.di.modules.DataSourceModule_ProvideDbHelperFactory;
import com.ralnefen.englishdictionary.activities.calvitro.game.di.modules.DataSourceModule_ProvideGameDatabaseFactory;
import com.ralnefen.englishdictionary.activities.calvitro.game.di.modules.DataSourceModule_ProvideGameRoundDataSourceFactory;
import com.ralnefen.englishdictionary.activities.calvitro.game.di.modules.DataSourceModule_ProvideGameThemeDataSourceFactory;
import com.ralnefen.englishdictionary.activities.calvitro.game.di.modules.DataSourceModule_ProvideUsedWordDataSourceFactory;
import com.ralnefen.englishdictionary.activities.calvitro.game.di.modules.DataSourceModule_ProvideWordDataSourceFactory;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.FullscreenActivity;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.SoundPlayer;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gamehistory.GameHistoryActivity;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gamehistory.GameHistoryViewModel;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gamehistory.GameHistoryViewModel_Factory;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameover.GameOverActivity;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameover.GameOverViewModel;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameover.GameOverViewModel_Factory;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.GamePlayActivity;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.GamePlayViewModel;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.GamePlayViewModel_Factory;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gamethemeselector.ThemeSelectorActivity;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gamethemeselector.ThemeSelectorViewModel;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gamethemeselector.ThemeSelectorViewModel_Factory;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.settings.Preferences;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.settings.Preferences_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerAppComponent {
  // The constructor is private, so the only way to get a Builder is builder() or the public
  // Builder(int).
  private DaggerAppComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Both module fields are public. appModule is normally set through appModule();
     * dataSourceModule has no setter here, so it stays null unless assigned directly, and build()
     * then supplies a default.
     */
    public AppModule appModule;

    public DataSourceModule dataSourceModule;

    private Builder() {
    }

    /**
     * The int argument is ignored; this is just a public route to the private no-argument
     * constructor.
     */
    public Builder(int i) {
      this();
    }

    public Builder appModule(AppModule appModule) {
      // A null module is rejected here at once with a NullPointerException, rather than surfacing
      // later in build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Each provider is built from fields assigned on earlier lines, so the order of the
     * assignments below matters. Moving a line above one of its dependencies would hand a null
     * provider to a factory, and that factory would fail on its first get().
     */
    public final AppComponent build() {
      // AppModule has no default, so building without calling appModule() throws
      // IllegalStateException naming the module class.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (dataSourceModule == null) {
        // The default module is stored back on the Builder, so a second build() reuses the same
        // DataSourceModule instance.
        this.dataSourceModule = new DataSourceModule();
      }
      AppModule appModuleParam = this.appModule;
      DataSourceModule dataSourceModuleParam = this.dataSourceModule;
      AppComponentImpl impl = new AppComponentImpl();
      // DoubleCheck.provider memoizes its factory: the first get() calls through, and later calls
      // return that same Context. Every DoubleCheck line below shares one instance for the
      // component's lifetime in the same way.
      impl.provideContextProvider = DoubleCheck.provider(new AppModule_ProvideContextFactory(appModuleParam));
      impl.provideSharedPreferencesProvider = DoubleCheck.provider(new AppModule_ProvideSharedPreferencesFactory(appModuleParam, impl.provideContextProvider));
      impl.provideDbHelperProvider = DoubleCheck.provider(new DataSourceModule_ProvideDbHelperFactory(dataSourceModuleParam, impl.provideContextProvider));
      impl.provideGameDatabaseProvider = DoubleCheck.provider(new DataSourceModule_ProvideGameDatabaseFactory(dataSourceModuleParam, impl.provideContextProvider));
      impl.provideUsedWordDataSourceProvider = DoubleCheck.provider(new DataSourceModule_ProvideUsedWordDataSourceFactory(dataSourceModuleParam, impl.provideGameDatabaseProvider));
      impl.provideGameRoundDataSourceProvider = DoubleCheck.provider(new DataSourceModule_ProvideGameRoundDataSourceFactory(dataSourceModuleParam, impl.provideDbHelperProvider, impl.provideUsedWordDataSourceProvider));
      // Not wrapped in DoubleCheck, so each get() builds a new Preferences, although all of them
      // share the single Context and SharedPreferences.
      impl.preferencesProvider = new Preferences_Factory(impl.provideContextProvider, impl.provideSharedPreferencesProvider);
      // The view-model factories are unscoped; each request creates a new view model from the
      // shared data sources.
      impl.gameHistoryViewModelProvider = new GameHistoryViewModel_Factory(impl.provideGameRoundDataSourceProvider, impl.preferencesProvider);
      impl.gameOverViewModelProvider = new GameOverViewModel_Factory(impl.provideGameRoundDataSourceProvider, impl.provideUsedWordDataSourceProvider);
      impl.provideWordDataSourceProvider = DoubleCheck.provider(new DataSourceModule_ProvideWordDataSourceFactory(dataSourceModuleParam, impl.provideGameDatabaseProvider));
      impl.gamePlayViewModelProvider = new GamePlayViewModel_Factory(impl.provideGameRoundDataSourceProvider, impl.provideWordDataSourceProvider, impl.provideUsedWordDataSourceProvider, impl.preferencesProvider);
      // The Application provider is only consumed by the theme selector factory on the next lines,
      // so it is created just before that factory.
      impl.provideAppProvider = DoubleCheck.provider(new AppModule_ProvideAppFactory(appModuleParam));
      impl.provideGameThemeDataSourceProvider = DoubleCheck.provider(new DataSourceModule_ProvideGameThemeDataSourceFactory(dataSourceModuleParam, impl.provideGameDatabaseProvider));
      impl.themeSelectorViewModelProvider = new ThemeSelectorViewModel_Factory(impl.provideAppProvider, impl.provideGameThemeDataSourceProvider, impl.provideWordDataSourceProvider);
      return impl;
    }
  }

  // All provider fields are public and written only by Builder.build. An instance created any
  // other way has null providers, and every method below would throw.
  public static final class AppComponentImpl implements AppComponent {
    public Provider<Context> provideContextProvider;

    public Provider<SharedPreferences> provideSharedPreferencesProvider;

    public Provider<DbHelper> provideDbHelperProvider;

    public Provider<GameDatabase> provideGameDatabaseProvider;

    public Provider<UsedWordDataSource> provideUsedWordDataSourceProvider;

    public Provider<GameDataSource> provideGameRoundDataSourceProvider;

    public Preferences_Factory preferencesProvider;

    public GameHistoryViewModel_Factory gameHistoryViewModelProvider;

    public GameOverViewModel_Factory gameOverViewModelProvider;

    public Provider<WordDataSource> provideWordDataSourceProvider;

    public GamePlayViewModel_Factory gamePlayViewModelProvider;

    public Provider<Application> provideAppProvider;

    public Provider<GameThemeDataSource> provideGameThemeDataSourceProvider;

    public ThemeSelectorViewModel_Factory themeSelectorViewModelProvider;

    /**
     * Constructs Preferences directly rather than through preferencesProvider. Each call returns a
     * new object, even within a single inject call.
     */
    public final Preferences preferences() {
      return new Preferences(provideContextProvider.get(), provideSharedPreferencesProvider.get());
    }

    /**
     * Maps each of the four ViewModel classes to its factory. A new ViewModelFactory is made on
     * every call, and its creators field is assigned directly instead of through a constructor.
     * ImmutableMap.of throws IllegalArgumentException on duplicate keys, so each class may appear
     * only once.
     */
    public final ViewModelFactory viewModelFactory() {
      ImmutableMap map = ImmutableMap.of(GameHistoryViewModel.class, gameHistoryViewModelProvider, GameOverViewModel.class, gameOverViewModelProvider, GamePlayViewModel.class, gamePlayViewModelProvider, ThemeSelectorViewModel.class, themeSelectorViewModelProvider);
      ViewModelFactory result = new ViewModelFactory();
      result.creators = map;
      return result;
    }

    @Override
    public final void inject(GameOverActivity activity) {
      // Only fields are assigned. Both values must be set before the activity reads them, so
      // inject has to run before the fields are used.
      activity.preferences = preferences();
      activity.viewModelFactory = viewModelFactory();
    }

    @Override
    public final void inject(GameHistoryActivity activity) {
      activity.preferences = preferences();
      activity.viewModelFactory = viewModelFactory();
    }

    @Override
    public final void inject(GamePlayActivity activity) {
      activity.preferences = preferences();
      // The SoundPlayer gets its own Preferences instance, separate from the one just stored in
      // activity.preferences, but both read the same SharedPreferences.
      activity.soundPlayer = new SoundPlayer(provideContextProvider.get(), preferences());
      activity.viewModelFactory = viewModelFactory();
    }

    @Override
    public final void inject(ThemeSelectorActivity activity) {
      activity.preferences = preferences();
      activity.viewModelFactory = viewModelFactory();
    }

    @Override
    public final void inject(FullscreenActivity activity) {
      // This activity needs no view models, so it receives only preferences.
      activity.preferences = preferences();
    }
  }
}
