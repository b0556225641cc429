/*
 * Runs one of four database writes on a SQLiteConnection, picked by caseId. The constructor holds
 * the data-source object in first and the payload in second. invoke receives the connection and
 * casts all three to the types its branch needs. Ids 6 and 8 and the fallback branch insert a list
 * through an adapter, while id 7 updates a single UsedWord.
 */
package app.callbacks5

import androidx.sqlite.SQLiteConnection

import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord

class MultiActionFunction(
    val caseId:Int,
    val first:Any?,
    val second:Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when(caseId){
            6 ->{
                val gameThemeDataSource = first as com.ralnefen.englishdictionary.activities.calvitro.game.data.room.GameThemeDataSource_Impl
                @Suppress("UNCHECKED_CAST")
                val list = second as List<Nothing>
                val conn = p as SQLiteConnection
                gameThemeDataSource.insertionAdapter.insert(
                    conn,
                    list
                )

            }
            7 ->{
                val usedWordDataSourceImpl = first as com.ralnefen.englishdictionary.activities.calvitro.game.data.room.UsedWordDataSource_Impl
                val entity = second as UsedWord?
                val conn = p as SQLiteConnection
                // A null entity skips both the update and the changes() query, so nothing touches
                // the connection.
                if (entity != null){
                    usedWordDataSourceImpl.updateAdapter.handle(conn, entity)
                    // changes() counts the rows modified by the latest statement on this
                    // connection, which here is the update just above; use closes the statement
                    // after its single step.
                    conn.prepare("SELECT changes()").use { _stmt ->
                        _stmt.step()
                        _stmt.getLong(0)
                    }
                }
            }
            8 ->{
                val usedWordDataSourceImpl = first as com.ralnefen.englishdictionary.activities.calvitro.game.data.room.UsedWordDataSource_Impl
                @Suppress("UNCHECKED_CAST")
                val list = second as List<Nothing>
                val conn = p as SQLiteConnection
                usedWordDataSourceImpl.insertAdapter.insert(
                    conn,
                    list
                )

            }
            else ->{
                // Every id other than 6, 7 or 8 lands here, so first must then be a
                // WordDataSource_Impl or the cast throws ClassCastException before any write.
                val wordDataSourceImpl = first as com.ralnefen.englishdictionary.activities.calvitro.game.data.room.WordDataSource_Impl
                @Suppress("UNCHECKED_CAST")
                val list = second as List<Nothing>
                val conn = p as SQLiteConnection

                wordDataSourceImpl.insertionAdapter.insert(
                    conn,
                    list
                )

            }
        }
        return Unit
    }


}
