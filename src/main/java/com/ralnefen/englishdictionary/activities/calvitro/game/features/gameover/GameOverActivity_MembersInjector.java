package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameover;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * GameOverActivity has no injected fields, so member injection does nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class GameOverActivity_MembersInjector implements MembersInjector<GameOverActivity> {
  @Override
  public void injectMembers(GameOverActivity instance) {
  }
}
