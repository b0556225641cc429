/*
 * Declares the Room database that holds words, game themes and used words, and converts AnswerLine
 * columns through AnswerLineConverter. getDatabase builds one shared instance lazily and allows
 * queries on the main thread. It also registers a creation callback that seeds themes and words
 * from a bundled text asset when the database is first created. The three data sources are then
 * obtained from that instance.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.data.room

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase

import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameTheme
import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord
import com.ralnefen.englishdictionary.activities.calvitro.game.model.Word

@Database(
    entities = [
        Word::class,
        GameTheme::class,
        UsedWord::class,
    ],
    version = 1,
)
@TypeConverters(AnswerLineConverter::class)
abstract class GameDatabase: RoomDatabase() {
    abstract fun getWordDataSource(): WordDataSource
    abstract fun getGameThemeDataSource(): GameThemeDataSource
    abstract fun getUsedWordDataSource(): UsedWordDataSource
    companion object {
        /**
         * Holds the instance returned by getDatabase; it is built on the first call and reused
         * after that.
         */
        private var INSTANCE: GameDatabase? = null
        fun getDatabase(context: Context): GameDatabase {
            if (INSTANCE == null) {
                // The seeding callback captures the context of this first call; the contexts
                // passed on later calls are not used.
                INSTANCE = Room.databaseBuilder(context, GameDatabase::class.java, "game_data.db")
                    .allowMainThreadQueries()
                    .addCallback(object : RoomDatabase.Callback() {
                        override fun onCreate(db: SupportSQLiteDatabase) {
                            // Room calls onCreate only when the database is first created, not on
                            // each open, so seeding does not repeat.
                            seed(context, db)
                        }
                    }).build()
            }
            return INSTANCE!!
        }

        // Fills a new database with the themes and words of assets/game_words.txt, one theme a
        // line: "Theme name: WORD, WORD, ..."
        private fun seed(context: Context, db: SupportSQLiteDatabase) {
            // The whole asset is read into memory; a missing asset throws IOException inside
            // onCreate.
            val lines = context.assets.open("game_words.txt").bufferedReader().readLines()
            for (line in lines) {
                val parts = line.split(':', limit = 2)
                // Lines without a colon, such as blank lines, are skipped.
                if (parts.size < 2) continue
                // The generated theme row id becomes each word's game_theme_id. For example,
                // "Fruit: APPLE, , PEAR" inserts the theme Fruit and the words APPLE and PEAR, and
                // the filter drops the empty entry.
                val themeId = db.insert("game_themes", SQLiteDatabase.CONFLICT_ABORT, ContentValues().apply {
                    put("name", parts[0].trim())
                })
                for (word in parts[1].split(',').map { it.trim() }.filter { it.isNotEmpty() }) {
                    // With CONFLICT_IGNORE, a rejected word row is skipped instead of stopping the
                    // seeding.
                    db.insert("words", SQLiteDatabase.CONFLICT_IGNORE, ContentValues().apply {
                        put("game_theme_id", themeId)
                        put("string", word)
                    })
                }
            }
        }
    }
}
