/*
 * Builds a GameDataSource from a DbHelper and a UsedWordDataSource, each taken from a provider
 * supplied at construction. Nothing is cached here, so every get() call returns a fresh
 * GameDataSource.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.data.sqlite;

import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.UsedWordDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GameDataSource_Factory implements Factory<GameDataSource> {
  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<UsedWordDataSource> usedWordDataSourceProvider;

  public GameDataSource_Factory(Provider<DbHelper> dbHelperProvider,
      Provider<UsedWordDataSource> usedWordDataSourceProvider) {
    this.dbHelperProvider = dbHelperProvider;
    this.usedWordDataSourceProvider = usedWordDataSourceProvider;
  }

  @Override
  public final GameDataSource get() {
    // Both providers are asked again on each call. Whether the helper and the data source are
    // shared between results depends only on how the providers passed in behave.
    return new GameDataSource(dbHelperProvider.get(), usedWordDataSourceProvider.get());
  }
}
