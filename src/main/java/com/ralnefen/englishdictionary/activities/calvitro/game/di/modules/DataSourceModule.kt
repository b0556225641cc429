/*
 * Provides the game's storage layer as singletons: a DbHelper over the game_round.db file, the
 * GameDatabase and the three data sources taken from it, and a GameDataSource that combines the
 * DbHelper with UsedWordDataSource. Because UsedWordDataSource is scoped too, GameDataSource and
 * every direct consumer share one instance, and GameDatabase.getDatabase is reached only once per
 * component.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.di.modules

import android.content.Context
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.GameDatabase
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.GameThemeDataSource
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.UsedWordDataSource
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.WordDataSource
import com.ralnefen.englishdictionary.activities.calvitro.game.data.sqlite.DbHelper
import com.ralnefen.englishdictionary.activities.calvitro.game.data.sqlite.GameDataSource
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DataSourceModule {
    @Provides
    @Singleton
    fun provideDbHelper(context: Context): DbHelper = DbHelper(context, "game_round.db", null, 1)

    @Provides
    @Singleton
    fun provideGameDatabase(context: Context): GameDatabase = GameDatabase.getDatabase(context)

    @Provides
    @Singleton
    fun provideUsedWordDataSource(gameDatabase: GameDatabase): UsedWordDataSource = gameDatabase.getUsedWordDataSource()

    @Provides
    @Singleton
    fun provideWordDataSource(gameDatabase: GameDatabase): WordDataSource = gameDatabase.getWordDataSource()

    @Provides
    @Singleton
    fun provideGameThemeDataSource(gameDatabase: GameDatabase): GameThemeDataSource = gameDatabase.getGameThemeDataSource()

    /**
     * The method name speaks of a game round while the returned type is GameDataSource; the
     * matching factory class takes the method's name.
     */
    @Provides
    @Singleton
    fun provideGameRoundDataSource(dbHelper: DbHelper, usedWordDataSource: UsedWordDataSource): GameDataSource =
        GameDataSource(dbHelper, usedWordDataSource)
}
