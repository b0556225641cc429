/*
 * Adapts AppModule.provideSharedPreferences to a Factory, taking its Context from contextProvider
 * only when get() runs. A null from the module throws at once through checkNotNullFromProvides
 * instead of reaching the consumer.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.di.modules;

import android.content.Context;
import android.content.SharedPreferences;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideSharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Nothing is cached here: two get() calls mean two Context lookups and two module calls.
    return Preconditions.checkNotNullFromProvides(module.provideSharedPreferences(contextProvider.get()));
  }
}
