/*
 * Creates GameHistoryViewModel instances, with get() asking the game data source provider and the
 * Preferences_Factory for one value each and passing both to the view model's constructor.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gamehistory;

import com.ralnefen.englishdictionary.activities.calvitro.game.data.sqlite.GameDataSource;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.settings.Preferences_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameHistoryViewModel_Factory implements Factory<GameHistoryViewModel> {
  public final Provider<GameDataSource> gameDataSourceProvider;

  /**
   * Typed as the concrete Preferences_Factory rather than a Provider, so each get() here goes
   * through Preferences_Factory.get(), which builds a new Preferences from its context and shared
   * preferences providers.
   */
  public final Preferences_Factory preferencesProvider;

  public GameHistoryViewModel_Factory(Provider<GameDataSource> gameDataSourceProvider,
      Preferences_Factory preferencesProvider) {
    this.gameDataSourceProvider = gameDataSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GameHistoryViewModel get() {
    return new GameHistoryViewModel(gameDataSourceProvider.get(), preferencesProvider.get());
  }
}
