/*
 * Builds GameDataSource for the graph by passing a DbHelper and a UsedWordDataSource to
 * DataSourceModule.provideGameRoundDataSource. The class carries that method's name rather than
 * the returned type's. A null result throws through checkNotNullFromProvides.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.di.modules;

import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.UsedWordDataSource;
import com.ralnefen.englishdictionary.activities.calvitro.game.data.sqlite.DbHelper;
import com.ralnefen.englishdictionary.activities.calvitro.game.data.sqlite.GameDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideGameRoundDataSourceFactory implements Factory<GameDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<UsedWordDataSource> usedWordDataSourceProvider;

  public DataSourceModule_ProvideGameRoundDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider, Provider<UsedWordDataSource> usedWordDataSourceProvider) {
    this.module = module;
    this.dbHelperProvider = dbHelperProvider;
    this.usedWordDataSourceProvider = usedWordDataSourceProvider;
  }

  @Override
  public GameDataSource get() {
    // Both providers are resolved on every get(): DbHelper first, then UsedWordDataSource, which
    // itself depends on GameDatabase. This factory stores neither result.
    return Preconditions.checkNotNullFromProvides(module.provideGameRoundDataSource(dbHelperProvider.get(), usedWordDataSourceProvider.get()));
  }
}
