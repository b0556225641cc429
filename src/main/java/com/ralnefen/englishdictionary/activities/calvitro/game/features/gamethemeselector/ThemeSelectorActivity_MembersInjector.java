package com.ralnefen.englishdictionary.activities.calvitro.game.features.gamethemeselector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * ThemeSelectorActivity has no injected fields, so member injection does nothing.
 */
@QualifierMetadata
@DaggerGenerated
public final class ThemeSelectorActivity_MembersInjector implements MembersInjector<ThemeSelectorActivity> {
  @Override
  public void injectMembers(ThemeSelectorActivity instance) {
  }
}
