/*
 * Adapts DataSourceModule.provideUsedWordDataSource to a Factory: get() resolves the GameDatabase
 * from gameDatabaseProvider and lets the module take the used-word data source from it. The
 * factory keeps nothing, so any reuse comes from the scope applied around it.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.di.modules;

import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.GameDatabase;
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.UsedWordDataSource;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideUsedWordDataSourceFactory implements Factory<UsedWordDataSource> {
  private final DataSourceModule module;

  private final Provider<GameDatabase> gameDatabaseProvider;

  public DataSourceModule_ProvideUsedWordDataSourceFactory(DataSourceModule module, Provider<GameDatabase> gameDatabaseProvider) {
    this.module = module;
    this.gameDatabaseProvider = gameDatabaseProvider;
  }

  @Override
  public UsedWordDataSource get() {
    // GameDataSource receives its UsedWordDataSource through this binding, so both it and direct
    // consumers read through the same GameDatabase provider.
    return Preconditions.checkNotNullFromProvides(module.provideUsedWordDataSource(gameDatabaseProvider.get()));
  }
}
