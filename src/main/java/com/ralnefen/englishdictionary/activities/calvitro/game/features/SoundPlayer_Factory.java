/*
 * Builds SoundPlayer objects for dependency injection, with get() taking a Context and a
 * Preferences from the two providers and passing them to the SoundPlayer constructor in that
 * order.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features;

import android.content.Context;

import com.ralnefen.englishdictionary.activities.calvitro.game.features.settings.Preferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Each get() builds a new SoundPlayer over the current context and preferences.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SoundPlayer_Factory implements Factory<SoundPlayer> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public SoundPlayer_Factory(Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public final SoundPlayer get() {
    // No instance is kept here, so every get() returns a new SoundPlayer, and the context provider
    // is always asked before the preferences provider.
    return new SoundPlayer(contextProvider.get(), preferencesProvider.get());
  }
}
