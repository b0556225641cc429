/*
 * Fills the three injected fields of a GamePlayActivity, preferences, soundPlayer and
 * viewModelFactory, from providers passed to the constructor, and injectMembers needs to run
 * before the activity uses any of these fields.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay;

import com.ralnefen.englishdictionary.activities.calvitro.game.features.settings.Preferences;
import com.ralnefen.englishdictionary.activities.calvitro.game.di.ViewModelFactory;
import com.ralnefen.englishdictionary.activities.calvitro.game.features.SoundPlayer;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

/**
 * Assigns GamePlayActivity's injected fields from their providers.
 */
@QualifierMetadata
@DaggerGenerated
public final class GamePlayActivity_MembersInjector implements MembersInjector<GamePlayActivity> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<SoundPlayer> soundPlayerProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public GamePlayActivity_MembersInjector(Provider<Preferences> preferencesProvider, Provider<SoundPlayer> soundPlayerProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.soundPlayerProvider = soundPlayerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(GamePlayActivity instance) {
    instance.preferences = preferencesProvider.get();
    // Each get() here is a separate call, so with SoundPlayer_Factory behind this provider every
    // injected activity would receive its own SoundPlayer.
    instance.soundPlayer = soundPlayerProvider.get();
    instance.viewModelFactory = viewModelFactoryProvider.get();
  }
}
