/*
 * Walks the app from its launcher activity to IndexActivity and prints each screen on the way. The
 * launcher entry is resolved from the package manager. Each step then builds the activity named by
 * the current intent, prints its visible texts and drawer items, and slides any visible
 * SlideToActView to its end. The activity's next started intent becomes the following step. The
 * walk stops at IndexActivity and fails if no intent follows or if ten steps pass.
 */
package com.ralnefen.englishdictionary.shell;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.ncorti.slidetoact.SlideToActView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/**
 * The README's start command (not part of the test run): starts the app from the manifest's
 * launcher with its own Application, follows each started screen, slides the intro as a user
 * would, and prints each screen's class and texts until the main screen.
 * Run: mvn -o -q test -Dtest=StartRunner -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StartRunner {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // setPackage limits the query to this app's own launcher entries; get(0) below throws if
        // there are none.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(launch, 0);
        // setClassName makes the query intent explicit; the same Intent object is changed and used
        // as the first step.
        Intent next = launch.setClassName(app, launchers.get(0).activityInfo.name);
        // The ten-step cap ends a chain of screens that keep starting each other, and a null
        // intent ends the walk when a screen starts nothing. Both cases fall through to the
        // AssertionError.
        for (int step = 0; step < 10 && next != null; step++) {
            Activity activity = start(next);
            print(activity);
            // Matching on the simple name means that a class called IndexActivity in any package
            // ends the walk.
            if (activity.getClass().getSimpleName().equals("IndexActivity")) {
                return;
            }
            // Screens without a visible slider go straight on to whatever they started during
            // setup.
            SlideToActView slide = findSlide(activity.getWindow().getDecorView());
            if (slide != null) {
                System.out.println("  (slides \"" + slide.getText() + "\" to the end)");
                long t = SystemClock.uptimeMillis();
                slide.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 1, 0));
                slide.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, slide.getWidth(), 1, 0));
                ShadowLooper.idleMainLooper();
            }
            // Returns null when the screen started nothing, which ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
        }
        throw new AssertionError("the main screen was not reached");
    }

    private static Activity start(Intent intent) {
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            // ClassNotFoundException is wrapped in an AssertionError so the run fails with its
            // cause.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // Starts that a screen posts during setup are recorded only after the looper runs, so
            // this idle must come before the caller reads the next intent.
            ShadowLooper.idleMainLooper();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void print(Activity activity) {
        // The finished marker flags screens that have already handed off and called finish during
        // setup.
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finished)" : ""));
        printTexts(activity.getWindow().getDecorView(), "  ");
        NavigationView nav = findNav(activity.getWindow().getDecorView());
        if (nav != null) {
            System.out.println("  drawer:");
            Menu menu = nav.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                if (item.isVisible()) System.out.println("    - " + item.getTitle());
            }
        }
    }

    private static void printTexts(View view, String indent) {
        // A view that is INVISIBLE or GONE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && !(view.getParent() instanceof NavigationView)) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) System.out.println(indent + text);
        }
        // The walk does not descend into a NavigationView, so drawer text is printed only from its
        // menu, and only for visible items.
        if (view instanceof ViewGroup && !(view instanceof NavigationView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }

    private static SlideToActView findSlide(View view) {
        // Depth-first search that returns the first visible SlideToActView in child order. The
        // visibility of its ancestors is not checked.
        if (view instanceof SlideToActView && view.getVisibility() == View.VISIBLE) return (SlideToActView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SlideToActView found = findSlide(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static NavigationView findNav(View view) {
        // Returns the first NavigationView found depth-first, whether or not it is visible.
        if (view instanceof NavigationView) return (NavigationView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NavigationView found = findNav(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
