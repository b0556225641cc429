/*
 * Adapts DataSourceModule.provideGameDatabase to a Factory: get() resolves a Context and calls the
 * module, which delegates to GameDatabase.getDatabase. The factory keeps nothing between calls,
 * because scoping happens outside it, and checkNotNullFromProvides throws if the module ever
 * returns null.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.di.modules;

import android.content.Context;
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.GameDatabase;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DataSourceModule_ProvideGameDatabaseFactory implements Factory<GameDatabase> {
  private final DataSourceModule module;

  private final Provider<Context> contextProvider;

  public DataSourceModule_ProvideGameDatabaseFactory(DataSourceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GameDatabase get() {
    return Preconditions.checkNotNullFromProvides(module.provideGameDatabase(contextProvider.get()));
  }
}
