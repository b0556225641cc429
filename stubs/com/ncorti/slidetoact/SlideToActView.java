// Stand-in for the slide-to-act button (com.ncorti:slidetoact is not served): a labelled bar that
// completes when a touch that started on it is released at its far end.
package com.ncorti.slidetoact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.TextView;

public class SlideToActView extends TextView {
    private boolean locked = false;
    private OnSlideCompleteListener onSlideCompleteListener;

    public SlideToActView(Context context) {
        this(context, null);
    }

    public SlideToActView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getText() == null || getText().length() == 0) {
            setText("Slide to continue");
        }
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setOnSlideCompleteListener(OnSlideCompleteListener listener) {
        this.onSlideCompleteListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP && event.getX() >= getWidth() - getHeight() / 2f) {
            if (onSlideCompleteListener != null) {
                onSlideCompleteListener.onSlideComplete(this);
            }
        }
        return true;
    }

    public interface OnSlideCompleteListener {
        void onSlideComplete(SlideToActView view);
    }
}
