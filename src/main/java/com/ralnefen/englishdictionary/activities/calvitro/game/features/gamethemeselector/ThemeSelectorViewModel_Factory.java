/*
 * Creates ThemeSelectorViewModel instances by taking an Application, a GameThemeDataSource and a
 * WordDataSource from the three providers stored at construction and passing them, in that order,
 * to the view model constructor.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gamethemeselector;

import android.app.Application;

import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.GameThemeDataSource;
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.WordDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThemeSelectorViewModel_Factory implements Factory<ThemeSelectorViewModel> {
  public final Provider<Application> applicationProvider;

  public final Provider<GameThemeDataSource> gameThemeDataSourceProvider;

  public final Provider<WordDataSource> wordDataSourceProvider;

  public ThemeSelectorViewModel_Factory(Provider<Application> applicationProvider,
      Provider<GameThemeDataSource> gameThemeDataSourceProvider,
      Provider<WordDataSource> wordDataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.gameThemeDataSourceProvider = gameThemeDataSourceProvider;
    this.wordDataSourceProvider = wordDataSourceProvider;
  }

  @Override
  public ThemeSelectorViewModel get() {
    // No instance is kept, so every get() returns a new view model, and the provider calls run in
    // argument order with the application first.
    return new ThemeSelectorViewModel(applicationProvider.get(), gameThemeDataSourceProvider.get(), wordDataSourceProvider.get());
  }
}
