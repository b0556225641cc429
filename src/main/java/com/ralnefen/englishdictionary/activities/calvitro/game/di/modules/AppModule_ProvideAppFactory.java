/*
 * Adapts AppModule.provideApp to a Factory: every get() asks the module again, and
 * checkNotNullFromProvides throws at once if the module returns null. The factory keeps no
 * instance itself; the Singleton scope is applied by whatever wraps it.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.di.modules;

import android.app.Application;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAppFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideAppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNullFromProvides(module.provideApp());
  }
}
