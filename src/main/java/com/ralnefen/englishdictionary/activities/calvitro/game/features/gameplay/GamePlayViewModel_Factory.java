/*
 * Creates GamePlayViewModel instances for injection, with get() taking one value from each of four
 * providers (game data, words, used words and preferences) and handing them to the view model
 * constructor in exactly that order, so the argument order here has to match that constructor.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay;

import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.UsedWordDataSource;
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.WordDataSource;
import com.ralnefen.englishdictionary.activities.calvitro.game.data.sqlite.GameDataSource;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.settings.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GamePlayViewModel_Factory implements Factory<GamePlayViewModel> {
  public final Provider<GameDataSource> gameDataSourceProvider;

  public final Provider<WordDataSource> wordDataSourceProvider;

  public final Provider<UsedWordDataSource> usedWordDataSourceProvider;

  public final Provider<Preferences> preferencesProvider;

  public GamePlayViewModel_Factory(Provider<GameDataSource> gameDataSourceProvider,
      Provider<WordDataSource> wordDataSourceProvider,
      Provider<UsedWordDataSource> usedWordDataSourceProvider,
      Provider<Preferences> preferencesProvider) {
    this.gameDataSourceProvider = gameDataSourceProvider;
    this.wordDataSourceProvider = wordDataSourceProvider;
    this.usedWordDataSourceProvider = usedWordDataSourceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GamePlayViewModel get() {
    // Providers are called left to right on every get(), and nothing is kept, so each call makes a
    // new view model and may make new dependencies if their providers do.
    return new GamePlayViewModel(gameDataSourceProvider.get(), wordDataSourceProvider.get(), usedWordDataSourceProvider.get(), preferencesProvider.get());
  }
}
