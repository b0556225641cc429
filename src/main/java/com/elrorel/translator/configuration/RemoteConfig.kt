/*
 * Wraps Firebase Remote Config. init obtains the instance once, creating the default FirebaseApp
 * if needed, and fetches and activates values; resolve then reads typed values from it. Outside
 * debug builds, every lookup made before init finishes returns the caller's default.
 */
package com.elrorel.translator.configuration

import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import android.app.Application
import com.elrorel.translator.utils.Logger
import com.elrorel.translator.utils.Utils
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.tasks.await

class RemoteConfig : ConfigRepository {
    var firebaseRemoteConfig: FirebaseRemoteConfig? = null
    var isDebug: Boolean = false
    var initialized: Boolean = false
    private val initMutex = Mutex()

    override fun <T : Any> resolve(
        repository: ConfigRepository,
        key: String,
        defaultValue: T?
    ): T? {
        if (!initialized) {
            Logger.log("RemoteConfig", "Key $key queried before initialization")
            // In a debug build it only logs and goes on to read the instance.
            if (!isDebug) return defaultValue
        }
        val remoteConfig = firebaseRemoteConfig
        if (remoteConfig == null && !isDebug) {
            Logger.log("RemoteConfig", "Key $key queried before initialization")
            return defaultValue
        }
        // Values that only have the static default fall back to the caller's default
        if (remoteConfig!!.getValue(key).source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return defaultValue
        }
        // The runtime type of the default selects the getter, so a null, Int, Double or enum
        // default throws.
        val value: T? = when (defaultValue) {
            is String -> {
                remoteConfig.getString(key) as T?
            }
            is Boolean -> {
                remoteConfig.getBoolean(key) as T?
            }
            is Long -> {
                remoteConfig.getLong(key) as T?
            }
            else -> {
                throw IllegalStateException("Unsupported type")
            }
        }
        return value ?: defaultValue
    }

    /**
     * Checks initialized both before and inside the mutex so that concurrent callers set up
     * Firebase only once. The return true inside withLock returns from init itself. A failed fetch
     * returns false but still marks the object initialized.
     */
    suspend fun init(m: Application): Boolean {
        if (initialized) return true
        isDebug = Utils.isDebug(m)
        return initMutex.withLock {
            if (initialized) return true
            val context = m.applicationContext
            try {
                firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            } catch (e: IllegalStateException) {
                // getInstance throws IllegalStateException while no default FirebaseApp exists.
                FirebaseApp.initializeApp(context)
                firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
            }
            val fetchResult = try {
                val task = firebaseRemoteConfig!!.fetchAndActivate()
                task.await()
            } catch (e: Exception) {
                false
            }
            initialized = true
            fetchResult
        }
    }
}
