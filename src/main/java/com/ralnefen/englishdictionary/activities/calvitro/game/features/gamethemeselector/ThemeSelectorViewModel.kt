/*
 * Exposes the stored themes as LiveData and checks, off the main thread, whether a theme has words
 * for a grid. The count query runs on the io scheduler, and both its result and any error are
 * posted back through a main-looper handler. Pending queries are disposed when the view model is
 * cleared.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.features.gamethemeselector

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.GameThemeDataSource
import com.ralnefen.englishdictionary.activities.calvitro.game.data.room.WordDataSource
import com.ralnefen.englishdictionary.activities.calvitro.game.model.GameTheme
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ThemeSelectorViewModel @Inject constructor(
    application: Application,
    gameThemeDataSource: GameThemeDataSource,
    private val wordDataSource: WordDataSource
) : AndroidViewModel(application) {
    val themes: LiveData<List<GameThemeItem>> = gameThemeDataSource.observeThemes()
    private val disposables = CompositeDisposable()
    private val handler = Handler(Looper.getMainLooper())

    // Tells callback on the main thread whether the theme has words that fit a rows x cols grid
    fun checkWordAvailability(themeId: Int, rowCount: Int, colCount: Int, callback: (Boolean) -> Unit) {
        // One more than the longer side: an 8 x 6 grid gives 9.
        val maxLength = maxOf(rowCount, colCount) + 1
        // GameTheme.NONE (-1) queries without a theme filter; any other id queries within that
        // theme.
        val count = if (themeId == GameTheme.NONE.id) wordDataSource.getWordsSingle(maxLength)
        else wordDataSource.getWordsSingleByRange(themeId, maxLength)
        // A count of 0 and a failed query both report false.
        disposables.add(count.subscribeOn(Schedulers.io()).subscribe({ n ->
            handler.post { callback(n > 0) }
        }, { handler.post { callback(false) } }))
    }

    override fun onCleared() {
        // Stops queries still running; a result already posted to the handler still reaches its
        // callback.
        disposables.clear()
    }
}
