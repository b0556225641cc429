/*
 * Packs many unrelated one-argument functions into one Function1 class, with the branch fixed by
 * caseId at construction. invoke casts its argument to the type that branch expects, so a wrong
 * argument throws ClassCastException. It returns the computed value, or Unit for branches that act
 * only by side effect. The branches cover navigation and view lookups, SQLite row reading,
 * serializer construction, JSON and DataStore settings, Pair key selection, WorkManager calls and
 * repository callbacks. Any caseId outside 0 to 28 falls through to the Activity branch at the
 * end.
 */
package app.dispatch

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import android.view.View

import androidx.datastore.core.CorruptionException
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.fragment.FragmentNavigator
import androidx.savedstate.serialization.serializers.MutableStateFlowSerializer
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.SQLiteStatement
import androidx.work.multiprocess.RemoteWorkManager

import com.google.firebase.sessions.settings.SessionConfigsSerializer
import com.telriro.premiumhelper.performance.BasePerformanceDataClass
import com.telriro.premiumhelper.toto.TotoApiResponse
import com.telriro.premiumhelper.toto.TotoServiceRepository
import com.telriro.premiumhelper.update.UpdateManager

import io.ktor.http.URLBuilder

import java.lang.ref.WeakReference

import kotlin.text.MatchResult

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonBuilder

// Dispatches to one of several small lambdas, selected by caseId.
class SwitchFunction(val caseId: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            0 -> {
                throw NullPointerException()
            }

            1 -> {
                val str = p1 as String
                return BasePerformanceDataClass.formatValue(str)
            }

            2 -> {
                val urlBuilder = p1 as URLBuilder
                return Unit
            }

            3 -> {
                val matchResult = p1 as MatchResult
                val value = matchResult.value
                // For "abc", length 3 takes substring(2), giving "c"; for "", length 0 takes
                // substring(0), giving "".
                val length = value.length
                // Last character of the match, or the empty string
                return value.substring(length - (if (1 > length) length else 1))
            }

            4 -> {
                val context = p1 as Context
                // Unwraps exactly one level of ContextWrapper, so applying it repeatedly walks
                // down the wrapper chain and yields null at the first context that is not a
                // wrapper.
                return if (context is ContextWrapper) context.baseContext else null
            }

            5 -> {
                val context = p1 as Context
                return if (context is ContextWrapper) context.baseContext else null
            }

            6 -> {
                val extras = p1 as CreationExtras
                // The extras are ignored; the branch only acts as a factory for a fresh view
                // model.
                return NavControllerViewModel()
            }

            7 -> {
                val destination = p1 as NavDestination
                // Gives the enclosing graph, or null at the root, so repeated calls climb to the
                // top of the hierarchy.
                return destination.parent
            }

            8 -> {
                val navDestination = p1 as NavDestination
                // For a graph, looks up its start destination by id, so repeated calls descend to
                // the innermost start destination; a plain destination ends the descent with null.
                return if (navDestination !is NavGraph) null else navDestination.findNode(navDestination.startDestinationId)
            }

            9 -> {
                // Yields null when the parent is absent or is not a View, such as the root of a
                // window.
                return (p1 as View).getParent() as? View
            }

            10 -> {
                val view = p1 as View
                // The NavController is stored on the view either directly or via a WeakReference
                val tag = view.getTag(2131362681)
                // Any other tag type, or no tag at all, yields null.
                return if (tag is WeakReference<*>) {
                    tag.get() as NavController?
                } else if (tag is NavController) {
                    tag
                } else {
                    null
                }
            }

            11 -> {
                val extras = p1 as CreationExtras
                return FragmentNavigator.ClearEntryStateViewModel()
            }

            12 -> {
                val pair = p1 as Pair<*, *>
                // Throws if the first element is not a String.
                return pair.first as String
            }

            13 -> {
                val statement = p1 as SQLiteStatement
                // Advances to the next row and returns true while a row is available.
                return statement.step()
            }

            14 -> {
                val statement = p1 as SQLiteStatement
                // Reads column 0 of every remaining row. Duplicate values collapse in the set, and
                // toInt keeps only the low 32 bits of a larger long.
                return buildSet<Int> {
                    while (statement.step()) {
                        add(statement.getLong(0).toInt())
                    }
                }
            }

            15 -> {
                val elementSerializers = p1 as List<*>
                // Only the first serializer in the list is used; an empty list throws
                // NoSuchElementException.
                return MutableStateFlowSerializer(elementSerializers.first() as KSerializer<Any?>)
            }

            16 -> {
                val argSerializers = p1 as List<*>
                return SparseArraySerializer(argSerializers.first() as KSerializer<Any?>)
            }

            17 -> {
                val jsonBuilder = p1 as JsonBuilder
                // These settings let decoding accept non-strict JSON and skip fields that the
                // target class does not declare.
                jsonBuilder.isLenient = true
                jsonBuilder.ignoreUnknownKeys = true
                return Unit
            }

            18 -> {
                val corruptionException = p1 as CorruptionException
                // The corruption is only logged, and the serializer's default configuration is
                // returned in place of the unreadable data.
                Log.w(
                    "FirebaseSessions",
                    "CorruptionException in session configs DataStore",
                    corruptionException
                )
                return SessionConfigsSerializer.defaultValue
            }

            19 -> {
                // Branches 19 to 22 select the first or second element of a Pair as a sort key;
                // branch 19 repeats 21 and branch 20 repeats 22.
                return (p1 as Pair<*, *>).first as Comparable<*>
            }

            20 -> {
                return (p1 as Pair<*, *>).second as Comparable<*>
            }

            21 -> {
                return (p1 as Pair<*, *>).first as Comparable<*>
            }

            22 -> {
                return (p1 as Pair<*, *>).second as Comparable<*>
            }

            23 -> {
                // Identity: returns the argument unchanged.
                return p1
            }

            24 -> {
                val remoteWorkManager = p1 as RemoteWorkManager
                remoteWorkManager.cancelAllWork()
                return Unit
            }

            25 -> {
                (p1 as RemoteWorkManager).pruneWork()
                return Unit
            }

            26 -> {
                val th = p1 as Throwable
                // Delegates the failure to the repository and returns whatever it produces.
                return TotoServiceRepository.onError(th)
            }

            27 -> {
                return TotoServiceRepository.onResponse(p1 as TotoApiResponse)
            }

            28 -> {
                val fragment = p1 as Fragment
                throw NullPointerException()
            }

            else -> {
                // Reached for every caseId not matched above, and starts an update check for the
                // given activity.
                val activity = p1 as Activity
                UpdateManager.checkForUpdates(activity)
                return Unit
            }
        }
    }
}
