package com.ralnefen.englishdictionary.activities.calvitro.game.data.sqlite;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The component builds its GameDataSource through the DataSourceModule provider factory, not
 * through this class.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GameDataSource_Factory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
