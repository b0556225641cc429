package com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * GamePlayActivity has no injected fields, so member injection does nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class GamePlayActivity_MembersInjector implements MembersInjector<GamePlayActivity> {
  @Override
  public void injectMembers(GamePlayActivity instance) {
  }
}
