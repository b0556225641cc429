/*
 * Forwards a value to the wrapped observer only while the event's pending flag is set, clearing
 * the flag in the same atomic step.
 */
package app.calvitro.observers;

import androidx.lifecycle.Observer;

import com.ralnefen.englishdictionary.activities.calvitro.game.commons.SingleLiveEvent;

public final class SingleLiveEventObserver implements Observer {
    public final SingleLiveEvent liveEvent;
    public final Observer observer;

    public SingleLiveEventObserver(SingleLiveEvent singleLiveEvent, Observer observer) {
        this.liveEvent = singleLiveEvent;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object obj) {
        // compareAndSet lets one caller per raised flag through, so other wrappers on the same
        // event skip that value.
        if (this.liveEvent.pending.compareAndSet(true, false)) {
            this.observer.onChanged(obj);
        }
    }
}
