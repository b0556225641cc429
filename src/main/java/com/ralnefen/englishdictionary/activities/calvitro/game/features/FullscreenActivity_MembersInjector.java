package com.ralnefen.englishdictionary.activities.calvitro.game.features;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * FullscreenActivity has no injected fields, so injecting members does nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class FullscreenActivity_MembersInjector implements MembersInjector<FullscreenActivity> {
  @Override
  public void injectMembers(FullscreenActivity instance) {
  }
}
