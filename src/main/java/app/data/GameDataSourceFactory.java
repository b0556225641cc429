/*
 * Builds, when invoked, one of three data-access objects over a shared game database, picked by
 * the index fixed at construction. Index 0 gives the word source, 1 the used-word source, and any
 * other value the theme source. Each invoke call creates a new instance, so a caller that needs
 * one shared object must keep the first result.
 */
package app.data;

import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.GameDatabase_Impl;
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.GameThemeDataSource_Impl;
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.UsedWordDataSource_Impl;
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.WordDataSource_Impl;

import kotlin.jvm.functions.Function0;

public final class GameDataSourceFactory implements Function0 {
    public final int index;
    public final GameDatabase_Impl database;

    public GameDataSourceFactory(GameDatabase_Impl gameDatabase_Impl, int index) {
        this.index = index;
        this.database = gameDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        GameDatabase_Impl gameDatabase_Impl = this.database;
        switch (index) {
            case 0: {
                int version = GameDatabase_Impl.openVersion;
                return new WordDataSource_Impl(gameDatabase_Impl);
            }
            case 1: {
                int version = GameDatabase_Impl.openVersion;
                return new UsedWordDataSource_Impl(gameDatabase_Impl);
            }
            // Index 2, or an out-of-range value such as 7, falls through to the theme source.
            default: {
                int version = GameDatabase_Impl.openVersion;
                return new GameThemeDataSource_Impl(gameDatabase_Impl);
            }
        }
    }
}
