/*
 * Adapts DataSourceModule.provideWordDataSource to a Factory: get() resolves the GameDatabase from
 * gameDatabaseProvider and lets the module take the word data source from it. Nothing is held
 * between calls, so reuse depends on the surrounding Singleton scope.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.di.modules;

import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.GameDatabase;
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.WordDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideWordDataSourceFactory implements Factory<WordDataSource> {
  private final DataSourceModule module;

  private final Provider<GameDatabase> gameDatabaseProvider;

  public DataSourceModule_ProvideWordDataSourceFactory(DataSourceModule module, Provider<GameDatabase> gameDatabaseProvider) {
    this.module = module;
    this.gameDatabaseProvider = gameDatabaseProvider;
  }

  @Override
  public WordDataSource get() {
    // GamePlayViewModel draws its word lists from what this returns; a null from the module throws
    // through checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.provideWordDataSource(gameDatabaseProvider.get()));
  }
}
