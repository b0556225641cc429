package com.ralnefen.englishdictionary.activities.calvitro.game.data.sqlite

/**
 * Names the game_round table and its columns, which DbHelper.onCreate concatenates into its CREATE
 * TABLE; changing a value here changes the schema only for databases created afterward.
 */
object DbContract {
    object GameRound {
        const val TABLE_NAME = "game_round"
        const val COLUMN_NAME_ID = "_id"
        const val COLUMN_NAME_NAME = "name"
        const val COLUMN_NAME_DURATION = "duration"
        const val COLUMN_NAME_GRID_ROW_COUNT = "grid_row_count"
        const val COLUMN_NAME_GRID_COL_COUNT = "grid_col_count"
        const val COLUMN_NAME_GRID_DATA = "grid_data"
        const val COLUMN_NAME_GAME_MODE = "game_mode"
        const val COLUMN_NAME_MAX_DURATION = "max_duration"
        const val COLUMN_NAME_SCORE = "score"
    }
}
