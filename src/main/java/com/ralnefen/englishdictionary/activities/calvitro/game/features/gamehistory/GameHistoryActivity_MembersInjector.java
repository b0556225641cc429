/*
 * Fills the two injected fields of a GameHistoryActivity, preferences and viewModelFactory, each
 * from its own provider passed to the constructor, and the activity relies on injectMembers having
 * run before it uses either field.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gamehistory;

import com.ralnefen.englishdictionary.activities.calvitro.game.features.settings.Preferences;
import com.ralnefen.englishdictionary.activities.calvitro.game.di.ViewModelFactory;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Assigns GameHistoryActivity's injected fields from their providers.
 */
@QualifierMetadata
@DaggerGenerated
public final class GameHistoryActivity_MembersInjector implements MembersInjector<GameHistoryActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public GameHistoryActivity_MembersInjector(Provider<Preferences> preferencesProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(GameHistoryActivity instance) {
    // Preferences is assigned before the view model factory, and each provider's get() runs once
    // per injectMembers call.
    instance.preferences = preferencesProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
