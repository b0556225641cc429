/*
 * Wraps each observer in SingleLiveEventObserver and raises the shared pending flag on every set,
 * so the wrapper can gate delivery on that flag.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.commons

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.calvitro.observers.SingleLiveEventObserver
import java.util.concurrent.atomic.AtomicBoolean

// A LiveData that hands each value to an observer once (an event, not a state)
class SingleLiveEvent<T> : MutableLiveData<T>() {
    @JvmField
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, SingleLiveEventObserver(this, observer) as Observer<in T>)
    }

    override fun setValue(value: T?) {
        // The flag is raised before super.setValue, which notifies active observers synchronously,
        // so they already see it set.
        pending.set(true)
        super.setValue(value)
    }
}
