package com.ralnefen.englishdictionary.activities.calvitro.game.features;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Generated factory that holds no providers, so get() takes no dependencies.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SoundPlayer_Factory implements Factory<SoundPlayer> {
  @Override
  public final SoundPlayer get() {
    throw null;
  }
}
