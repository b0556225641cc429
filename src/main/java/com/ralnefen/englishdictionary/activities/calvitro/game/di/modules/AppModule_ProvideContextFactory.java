/*
 * Adapts AppModule.provideContext to a Factory whose get() calls the module each time and throws
 * through checkNotNullFromProvides on a null result. It caches nothing; a single instance comes
 * only from the Singleton scope applied around it.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.di.modules;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }
}
