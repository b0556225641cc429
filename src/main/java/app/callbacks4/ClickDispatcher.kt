/*
 * Acts as both a preference click handler and a SQLite open-helper factory, with kind choosing the
 * click action. Each click first reads the PremiumHelper instance. It then passes the context to
 * SettingsApi, opens a configured URL through helper.e with the current activity, or hands the
 * activity's fragment manager to PremiumHelper.k.
 */
package app.callbacks4

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.telriro.premiumhelper.BuildConfig
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.settings.SettingsApi

import util.ConfigLookup

class ClickDispatcher(val context: Context, val kind: Int) :
    Preference.OnPreferenceClickListener, SupportSQLiteOpenHelper.Factory {
    /**
     * Only the name and callback are copied from the incoming configuration. The builder uses this
     * object's context rather than the configuration's, and the no-backup and
     * data-loss-on-recovery flags are always forced on.
     */
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val builder = SupportSQLiteOpenHelper.Configuration.builder(context)
        builder.name(configuration.name)
        builder.callback(configuration.callback)
        builder.noBackupDirectory(true)
        builder.allowDataLossOnRecovery(true)

        return FrameworkSQLiteOpenHelperFactory().create(builder.build())
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Every branch returns true, so the click counts as handled even when the context is the
        // wrong type and nothing else runs. Any kind other than 0, 1 or 2 takes the terms-URL
        // branch.
        when(kind) {
            0 -> {
                PremiumHelper.Companion.a().H
                SettingsApi.a(context)
                return true
            }

            1 -> {
                PremiumHelper.Companion.a().H
                val activity = context as? Activity
                if (activity != null) {
                    val helper = PremiumHelper.Companion.a()
                    val externalUtils = helper.e
                    val configuration = helper.i
                    val entry = BuildConfig.S
                    // The looked-up value is cast to String, so a null or non-string result throws
                    // here instead of reaching h.
                    externalUtils.h(
                        activity,
                        ConfigLookup.read(entry, "PH_PRIVACY_URL", configuration, entry, "get(...)") as String
                    )
                }
                return true
            }

            2 -> {
                PremiumHelper.Companion.a().H
                // Needs an AppCompatActivity for its support fragment manager; a plain Activity
                // context skips the call.
                val activity = context as? AppCompatActivity
                if (activity != null) {
                    val supportFragmentManager = activity.supportFragmentManager
                    PremiumHelper.k(PremiumHelper.Companion.a(), supportFragmentManager, 10)
                }
                return true
            }

            else -> {
                PremiumHelper.Companion.a().H
                val activity = context as? Activity
                if (activity != null) {
                    val helper = PremiumHelper.Companion.a()
                    val externalUtils = helper.e
                    val configuration = helper.i
                    val entry = BuildConfig.o0
                    externalUtils.h(
                        activity,
                        ConfigLookup.read(entry, "PH_TERMS_URL", configuration, entry, "get(...)") as String
                    )
                }
                return true
            }
        }
    }
}
