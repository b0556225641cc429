/*
 * Fills a ThemeSelectorActivity's preferences and viewModelFactory fields from the two providers
 * given to the constructor, and needs to run before the activity reads them.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gamethemeselector;

import com.ralnefen.englishdictionary.activities.calvitro.game.features.settings.Preferences;
import com.ralnefen.englishdictionary.activities.calvitro.game.di.ViewModelFactory;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Assigns ThemeSelectorActivity's injected fields from their providers.
 */
@QualifierMetadata
@DaggerGenerated
public final class ThemeSelectorActivity_MembersInjector implements MembersInjector<ThemeSelectorActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public ThemeSelectorActivity_MembersInjector(Provider<Preferences> preferencesProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(ThemeSelectorActivity instance) {
    // Both providers are asked again on each injection, preferences first and then the view model
    // factory, and the injector keeps no values of its own.
    instance.preferences = preferencesProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
