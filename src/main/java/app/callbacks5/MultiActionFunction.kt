package app.callbacks5

import androidx.navigation.AnimBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.PopUpToBuilder
import androidx.sqlite.SQLiteConnection

import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord
import com.telriro.premiumhelper.PremiumHelper

import app.dispatch.SwitchFunction

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.ByteWriteChannel
import io.ktor.utils.io.a

import kotlin.sequences.n

import timber.log.Timber

/**
 * Picks its behaviour from caseId and casts first, second and the argument to fixed types for that
 * case, so a wrong combination throws ClassCastException on invoke.
 */
class MultiActionFunction(
    val caseId:Int,
    val first:Any?,
    val second:Any?,
) : Function1<Any?, Any?> {
    override fun invoke(p: Any?): Any? {
        when(caseId){
            0 ->{
                val manager = first as com.google.android.play.core.appupdate.AppUpdateManager
                val activity = second as com.telriro.premiumhelper.ui.splash.PHSplashActivity
                val info = p as com.google.android.play.core.appupdate.AppUpdateInfo

                if (info.b == 3) {
                    Timber.tag("PremiumHelper")
                    Timber.a("UpdateManager: resuming update flow $info")
                    manager.b(
                        info,
                        activity,
                        com.google.android.play.core.appupdate.AppUpdateOptions.c(1)
                    )
                    PremiumHelper.Companion.a().g()
                }
            }
            1 ->{
                val destination = first as NavDestination
                val controllerImpl = (second as NavController).b
                val options = p as NavOptionsBuilder

                AnimBuilder()
                options.a.f = 0
                options.a.g = 0
                options.a.h = -1
                options.a.i = -1
                if(destination is NavGraph){
                    // Cleared on the first match, so a target already reachable from the current
                    // entry's destination never triggers the popUpTo below.
                    var changingGraphs = true
                    for(parent in NavDestination.Companion.b(destination)){
                        if (parent == controllerImpl.f()?.d) {
                            changingGraphs = false
                            break
                        }
                    }
                    // When switching to another graph, pop up to the start destination of the current graph
                    if (changingGraphs && NavController.i) {
                        val graph = controllerImpl.g()
                        options.d = (generateSequence(graph, SwitchFunction(8)).n() as NavDestination).c.e
                        PopUpToBuilder()
                        options.e = true
                    }
                }
            }
            2 ->{
                @Suppress("UNCHECKED_CAST")
                val navGraphNavigatorInstance = first as Navigator<NavDestination>
                val navOptions = second as NavOptions?
                val entry = p as NavBackStackEntry
                val backStackEntryArgs = entry.i

                val startDestination = entry.c

                val navigatedToDestination =
                    startDestination?.let { navGraphNavigatorInstance.c(it, backStackEntryArgs.a(), navOptions) }

                // Null when the entry has no destination or the navigator returns null; the same
                // entry is reused when the navigator kept that destination, otherwise a new entry
                // is built for the one it returned.
                return navigatedToDestination?.let {
                    if (it == startDestination) entry else navGraphNavigatorInstance.b()
                        .a(it, it.a(backStackEntryArgs.a()))
                }


            }
            3 ->{
                val writeChannel = first as ByteWriteChannel
                val readChannel = second as ByteChannel
                val cause = p as Throwable?
                cause?.let {
                    writeChannel.a(it)
                    readChannel.a(it)
                }

            }
            4 ->{
                val writeChannel = first as ByteChannel
                val readChannel = second as ByteChannel
                val cause = p as Throwable?

                cause?.let {
                    writeChannel.b(it)
                    readChannel.b(it)
                }


            }
            5 ->{
                val handlerContext = first as kotlinx.coroutines.android.HandlerContext
                val block = second as com.vungle.ads.internal.ui.a_2
                // Removing the pending Runnable keeps the block from running if it has not run
                // yet; removing one that is not queued does nothing.
                handlerContext.c.removeCallbacks(block)

            }
            6 ->{
                val gameThemeDataSource = first as com.ralnefen.englishdictionary.activities.calvitro.game.data.room.GameThemeDataSource_Impl
                @Suppress("UNCHECKED_CAST")
                val list = second as List<Nothing>
                val conn = p as SQLiteConnection
                gameThemeDataSource.insertionAdapter.c(
                    conn,
                    list
                )

            }
            7 ->{
                val usedWordDataSourceImpl = first as com.ralnefen.englishdictionary.activities.calvitro.game.data.room.UsedWordDataSource_Impl
                val entity = second as UsedWord?
                val conn = p as SQLiteConnection
                // A null entity skips both statements, so nothing is written.
                if (entity != null){
                    // The id is both set and matched, so bind fills all eight placeholders with
                    // the last one as the WHERE id; OR ABORT stops this statement on a constraint
                    // conflict and undoes its changes.
                    conn.prepare("UPDATE OR ABORT `used_words` SET `game_data_id` = ?,`answer_line` = ?,`duration` = ?,`max_duration` = ?,`id` = ?,`game_theme_id` = ?,`string` = ? WHERE `id` = ?").use { _stmt ->
                        usedWordDataSourceImpl.updateAdapter.bind(_stmt, entity)
                        _stmt.C()
                    }
                    // changes() counts rows changed by the latest statement on this connection, so
                    // it has to run on the same conn straight after the UPDATE; the count is read
                    // but not returned.
                    conn.prepare("SELECT changes()").use { _stmt ->
                        _stmt.C()
                        _stmt.getLong(0)
                    }
                }
            }
            8 ->{
                val usedWordDataSourceImpl = first as com.ralnefen.englishdictionary.activities.calvitro.game.data.room.UsedWordDataSource_Impl
                @Suppress("UNCHECKED_CAST")
                val list = second as List<Nothing>
                val conn = p as SQLiteConnection
                usedWordDataSourceImpl.insertAdapter.c(
                    conn,
                    list
                )

            }
            else ->{
                val wordDataSourceImpl = first as com.ralnefen.englishdictionary.activities.calvitro.game.data.room.WordDataSource_Impl
                @Suppress("UNCHECKED_CAST")
                val list = second as List<Nothing>
                val conn = p as SQLiteConnection

                wordDataSourceImpl.insertionAdapter.c(
                    conn,
                    list
                )

            }
        }
        // Every case except 2 returns Unit; case 2 returns its own, possibly null, result.
        return Unit
    }


}
