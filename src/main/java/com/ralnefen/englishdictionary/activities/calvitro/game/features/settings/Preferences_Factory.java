/*
 * Builds Preferences objects from a Context and a SharedPreferences, each taken from its provider
 * on every get(), and because GameHistoryViewModel_Factory holds this class directly, each history
 * view model gets a new Preferences.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.settings;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Preferences_Factory implements Factory<Preferences> {
  public final Provider<Context> contextProvider;

  public final Provider<SharedPreferences> sharedPreferencesProvider;

  public Preferences_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public Preferences get() {
    // Context is passed first and SharedPreferences second, matching the Preferences constructor.
    return new Preferences(contextProvider.get(), sharedPreferencesProvider.get());
  }
}
