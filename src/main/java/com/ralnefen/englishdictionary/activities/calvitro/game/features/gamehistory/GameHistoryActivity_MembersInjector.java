package com.ralnefen.englishdictionary.activities.calvitro.game.features.gamehistory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * GameHistoryActivity has no injected fields, so member injection does nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class GameHistoryActivity_MembersInjector implements MembersInjector<GameHistoryActivity> {
  @Override
  public void injectMembers(GameHistoryActivity instance) {
  }
}
