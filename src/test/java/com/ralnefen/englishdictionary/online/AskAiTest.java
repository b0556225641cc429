/*
 * Drives the AskAi screen under Robolectric. Each test types a question into inputText, clicks the
 * send button and reads what the screen did. Without a prior call with true and
 * Preferences.KEY_PREMIUM, the question starts RelaunchActivity tagged "unlimited_ai_assistant"
 * and shows no answer. After that call, the answer comes back through StandInServer. A blank
 * question starts nothing and shows no progress.
 */
package com.ralnefen.englishdictionary.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.StandInServer;
import com.ralnefen.englishdictionary.TestApp;
import com.ralnefen.englishdictionary.activities.AskAi;
import com.telriro.premium.relaunch.RelaunchActivity;
import com.telriro.premiumhelper.PremiumHelper;
import com.telriro.premiumhelper.Preferences;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = TestApp.class)
public class AskAiTest {
    /**
     * Returns as soon as the click has been handled, so any answer from the network may still be
     * pending; a caller that expects one has to wait for it.
     */
    private AskAi ask(String question) {
        AskAi activity = Robolectric.buildActivity(AskAi.class).setup().get();
        activity.inputText.setText(question);
        activity.findViewById(R.id.sendButton).performClick();
        return activity;
    }

    @Test
    public void freeUserReachesThePaywall() {
        AskAi activity = ask("What does brave mean?");
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The question never reaches the network here: the only visible effect is the start of the
        // paywall screen, and the answer area stays GONE.
        assertEquals(RelaunchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("unlimited_ai_assistant", next.getStringExtra("source"));
        assertEquals(View.GONE, activity.answerLayout.getVisibility());
    }

    @Test
    public void paidQuestionIsAnsweredThroughTheProxy() throws Exception {
        PremiumHelper.a().d.l(true, Preferences.KEY_PREMIUM);
        AskAi activity = ask("What does brave mean?");
        // The answer is not there when the click returns, so the test polls until answerLayout
        // turns visible; only then are the progress bar and the text checked.
        StandInServer.waitFor(() -> activity.answerLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        // Only the start of the text is compared, so anything after the first definition line may
        // change without failing the test.
        assertTrue(activity.answerText.getText().toString().startsWith("brave (adjective): Ready to face danger or pain."));
    }

    @Test
    public void emptyQuestionSendsNothing() {
        AskAi activity = ask("");
        // No screen is started even for a user without the premium call, so a blank question stops
        // before the paywall check and before any request.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }
}
