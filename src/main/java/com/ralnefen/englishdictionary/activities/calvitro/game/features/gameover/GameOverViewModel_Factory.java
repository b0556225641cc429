/*
 * Creates GameOverViewModel instances by taking one GameDataSource and one UsedWordDataSource from
 * the providers stored at construction and passing them, in that order, to the view model
 * constructor.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameover;

import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.UsedWordDataSource;
import com.ralnefen.englishdictionary.activities.calvitro.game.data.sqlite.GameDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GameOverViewModel_Factory implements Factory<GameOverViewModel> {
  public final Provider<GameDataSource> gameDataSourceProvider;

  public final Provider<UsedWordDataSource> usedWordDataSourceProvider;

  public GameOverViewModel_Factory(Provider<GameDataSource> gameDataSourceProvider,
      Provider<UsedWordDataSource> usedWordDataSourceProvider) {
    this.gameDataSourceProvider = gameDataSourceProvider;
    this.usedWordDataSourceProvider = usedWordDataSourceProvider;
  }

  @Override
  public GameOverViewModel get() {
    // Nothing is kept between calls, so each get() yields a new view model and asks both providers
    // again.
    return new GameOverViewModel(gameDataSourceProvider.get(), usedWordDataSourceProvider.get());
  }
}
