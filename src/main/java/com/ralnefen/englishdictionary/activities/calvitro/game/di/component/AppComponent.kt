/*
 * Declares the singleton-scoped graph built from AppModule and DataSourceModule, so each
 * @Singleton binding exists once per component instance. A screen must call its inject overload
 * before it reads the @Inject fields.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.di.component

import com.ralnefen.englishdictionary.activities.calvitro.game.di.modules.AppModule
import com.ralnefen.englishdictionary.activities.calvitro.game.di.modules.DataSourceModule
import com.ralnefen.englishdictionary.activities.calvitro.game.features.FullscreenActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gamehistory.GameHistoryActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameover.GameOverActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.GamePlayActivity
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gamethemeselector.ThemeSelectorActivity
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, DataSourceModule::class])
interface AppComponent {
    fun inject(activity: GameOverActivity)
    fun inject(activity: GameHistoryActivity)
    fun inject(activity: GamePlayActivity)
    fun inject(activity: ThemeSelectorActivity)
    /**
     * Overloads are picked by the argument's static type, so inject(this) from a subclass resolves
     * to that subclass's overload rather than this one.
     */
    fun inject(activity: FullscreenActivity)
}
