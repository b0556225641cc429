/*
 * Fills the preferences field of a FullscreenActivity by taking one value from the Preferences
 * provider given at construction, and injectMembers has to run before the activity reads that
 * field.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features;

import com.ralnefen.englishdictionary.activities.calvitro.game.features.settings.Preferences;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Assigns FullscreenActivity's injected fields from their providers.
 */
@QualifierMetadata
@DaggerGenerated
public final class FullscreenActivity_MembersInjector implements MembersInjector<FullscreenActivity> {
  private final Provider<Preferences> preferencesProvider;

  public FullscreenActivity_MembersInjector(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(FullscreenActivity instance) {
    // Calls get() on every injection, so whether activities share one Preferences depends on how
    // the provider is bound.
    instance.preferences = preferencesProvider.get();
  }
}
