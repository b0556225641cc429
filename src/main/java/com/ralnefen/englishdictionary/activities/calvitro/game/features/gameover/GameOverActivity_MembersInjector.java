/*
 * Fills a GameOverActivity's preferences and viewModelFactory fields from the two providers handed
 * to the constructor, and injectMembers has to run before the activity touches either field.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameover;

import com.ralnefen.englishdictionary.activities.calvitro.game.features.settings.Preferences;
import com.ralnefen.englishdictionary.activities.calvitro.game.di.ViewModelFactory;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Assigns GameOverActivity's injected fields from their providers.
 */
@QualifierMetadata
@DaggerGenerated
public final class GameOverActivity_MembersInjector implements MembersInjector<GameOverActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public GameOverActivity_MembersInjector(Provider<Preferences> preferencesProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(GameOverActivity instance) {
    // Each call asks both providers again, preferences first and then the view model factory, and
    // no result is kept in this injector.
    instance.preferences = preferencesProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
