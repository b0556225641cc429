/*
 * Counts activity creations and destructions in two static counters and restyles the status bar
 * each time an activity resumes. A resumed PremiumActivity first gets its title recolored. Then,
 * for AppCompat activities that are not splash screens, one of two paths runs. On API 35 and
 * above, for classes listed in StatusBarUiHelper.activityClassNames, the window goes edge to edge
 * and the content is wrapped once in a tagged FrameLayout, with a colored view painted behind the
 * status bar. Every other activity gets an opaque status bar in a theme color, which is set again
 * after layout.
 */
package com.ralnefen.englishdictionary.helper;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;

import app.callbacks2.CallbackHolder;

import com.ralnefen.englishdictionary.R;
import com.telriro.premium.PremiumActivity;

public class LifecycleHandler implements Application.ActivityLifecycleCallbacks {
    /**
     * Static and shared by every handler; each new handler resets both counters to zero, so they
     * count from the latest construction.
     */
    public static int createdCount = 0;
    public static int destroyedCount = 0;

    public LifecycleHandler() {
        createdCount = 0;
        destroyedCount = 0;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        createdCount++;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // This runs before the AppCompat check, so the title is recolored even if the status bar
        // work below is skipped.
        if (activity instanceof PremiumActivity) {
            TextView title = activity.findViewById(R.id.title);
            if (title != null) title.setTextColor(ContextCompat.getColor(activity, 2131100607));
        }
        // The StatusBarUiHelper and CallbackHolder calls below take an AppCompatActivity, so other
        // activities stop here.
        if (!(activity instanceof AppCompatActivity)) {
           return;
        }

        // Splash screens keep whatever status bar styling they already have.
        if (StatusBarUiHelper.isSplashScreen(((AppCompatActivity) activity))
                || StatusBarUiHelper.isSplashScreen(((AppCompatActivity) activity))) {
           return;
        }

        if (Build.VERSION.SDK_INT >= 35
                && StatusBarUiHelper.activityClassNames.contains(
                        activity.getClass().getName())) {
            // Draw edge to edge with a transparent status bar
            Window window = activity.getWindow();

            View decorView = window.getDecorView();

            // Removing the translucent flag and asking the window to draw bar backgrounds is
            // needed for setStatusBarColor to take effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            WindowCompat.setDecorFitsSystemWindows(window, false);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            StatusBarUiHelper. setStatusBarAppearance(window, decorView, false);
            ViewGroup contentFrame = (FrameLayout) activity.findViewById(android.R.id.content);
            // Without content there is nothing to wrap; a later resume retries.
            if (contentFrame == null || contentFrame.getChildCount() == 0) {
                // activity hasn't set its content yet, so do nothing
               return;
            }

            View firstChild = contentFrame.getChildAt(0);
            // This method runs on every resume, so without this tag check the content would be
            // wrapped again, one more level each time.
            if ("status_bar_primary_scrim".equals(firstChild.getTag())) {
                // content is already wrapped, only refresh it
                ViewCompat.requestApplyInsets(firstChild);
               return;
            }
            // take the content out of the content frame, wrapping several children
            // into a single FrameLayout
            View child = null;

            // After this branch, exactly one view holds all of the original content, so the
            // wrapper ends up with two children: the status bar view and the content.
            if (contentFrame.getChildCount() == 1) {
                child = contentFrame.getChildAt(0);
                contentFrame.removeView(child);
            } else {
                child = new FrameLayout(activity);
                child.setLayoutParams(
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT));

                // The loop always takes index 0, because each removal shifts the remaining
                // children down.
                while (contentFrame.getChildCount() > 0) {
                    View cur = contentFrame.getChildAt(0);
                    contentFrame.removeView(cur);
                    ((FrameLayout) child)
                            .addView(
                                    cur,
                                    new FrameLayout.LayoutParams(
                                            FrameLayout.LayoutParams.MATCH_PARENT,
                                            FrameLayout.LayoutParams.MATCH_PARENT));
                }
            }

           // The content must not pad itself for insets, because the top margin set below already
           // offsets it.
           child.setFitsSystemWindows(false);

            // re-add child view, wrapped in a new FrameLayout below a view
            // painting the status bar color
            FrameLayout parent = new FrameLayout(activity);
            parent.setLayoutParams(
                    new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
            // This tag is the marker that the check above looks for on later resumes.
            parent.setTag("status_bar_primary_scrim");
            int statusBarColor = ContextCompat.getColor(activity, 2131099765);
            View statusBar = new View(activity);
            statusBar.setBackgroundColor(statusBarColor);
            // Starting size only. If the height is 63 px, the colored view covers 0–63 and the
            // content starts at 63, until the insets listener changes them.
            int statusBarHeight = StatusBarUiHelper.getStatusBarHeight(activity);
            FrameLayout.LayoutParams statusBarParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            statusBarHeight);
            statusBarParams.gravity = Gravity.TOP;
            FrameLayout.LayoutParams childParams =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT);
            childParams.topMargin = statusBarHeight;
            parent.addView(statusBar, statusBarParams);
            parent.addView(child, childParams);


            // Adjust the status bar view and the content layout
            ViewCompat.setOnApplyWindowInsetsListener(
                    parent,
                    new CallbackHolder(
                           ((AppCompatActivity) activity), statusBarParams, childParams, statusBar,
                            child));
            contentFrame.addView(parent);
            // Asks for an insets pass so the listener runs for the wrapper that was just attached.
            ViewCompat.requestApplyInsets(parent);
        } else {
            // Not edge to edge: the status bar gets the theme color
            Window window = activity.getWindow();
            View decorView = window.getDecorView();

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int statusBarColor = ContextCompat.getColor(activity, 2131099765);
            window.setStatusBarColor(statusBarColor);
            // Fitting system windows keeps the content below the opaque status bar.
            WindowCompat.setDecorFitsSystemWindows(window, true);
            StatusBarUiHelper.setStatusBarAppearance(window, decorView, false);
            // Re-apply once the decor view has been laid out
            decorView.post(
                    () -> {
                        window.setStatusBarColor(statusBarColor);
                        StatusBarUiHelper.setStatusBarAppearance(window, decorView, false);
                    });
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // With the counter above, createdCount minus destroyedCount gives the activities still
        // alive since construction, e.g. 3 created − 1 destroyed = 2.
        destroyedCount++;
    }
}
