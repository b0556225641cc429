/*
 * Exposes the Application given at construction as both Application and Context, and builds the
 * default SharedPreferences from that Context. All three are singletons, so every consumer shares
 * the same instances.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.di.modules

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val app: Application) {
    @Provides
    @Singleton
    fun provideApp(): Application = app

    @Provides
    @Singleton
    fun provideContext(): Context = app

    @Provides
    @Singleton
    fun provideSharedPreferences(context: Context): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(context)
}
