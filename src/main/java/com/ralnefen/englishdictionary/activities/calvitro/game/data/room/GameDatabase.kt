package com.ralnefen.englishdictionary.activities.calvitro.game.data.room

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameTheme
import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Word

import java.util.concurrent.Executors

@Database(
    entities = [
        Word::class,
        GameTheme::class,
        UsedWord::class,
    ],
    version = 1,
)
/**
 * Room database stored in game_data.db, holding words, game themes and used words.
 */
abstract class GameDatabase: RoomDatabase() {
    abstract fun getWordDataSource(): WordDataSource
    abstract fun getGameThemeDataSource(): GameThemeDataSource
    abstract fun getUsedWordDataSource(): UsedWordDataSource
    companion object {
        private var INSTANCE: GameDatabase? = null
        /**
         * Builds the database on the first call only; later calls return that instance and ignore
         * their context.
         */
        fun getDatabase(context: Context): GameDatabase {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(context, GameDatabase::class.java, "game_data.db")
                    .addCallback(object : RoomDatabase.Callback() {
                        override fun a(db: SupportSQLiteDatabase) {
                            Executors.newSingleThreadScheduledExecutor().execute {
                            }
                        }
                    }).build()
            }
            return INSTANCE!!
        }
    }
}
