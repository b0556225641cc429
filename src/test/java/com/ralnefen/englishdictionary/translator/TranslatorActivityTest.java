/*
 * Drives TranslatorActivity and the screens it opens, favourites and the target-language picker,
 * under Robolectric, with translations served by the local server. The translate helper builds a
 * fresh activity for each call, types the text, presses the translate button and waits. Tests then
 * read the activity's public fields, or the rows its lists draw once row has laid them out by
 * hand. Within a test, history and favourites outlast a single activity, so text translated in one
 * activity shows up in the next. With no language picked, text comes back in French.
 */
package com.ralnefen.englishdictionary.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnefen.englishdictionary.FavrtActivity;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.SelectLnfFromActivity;
import com.ralnefen.englishdictionary.StandInServer;
import com.ralnefen.englishdictionary.TestApp;
import com.ralnefen.englishdictionary.activities.TranslatorActivity;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.helper.TextToSpeechHelper;
import java.util.Arrays;
import java.util.TreeSet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import standin.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = TestApp.class)
public class TranslatorActivityTest {
    @Before
    public void freshPreferences() {
        // The app's preferences holder is a process-wide singleton; each test's app gets its own.
        SharedPref.instance = null;
    }

    /**
     * Waits until either a history row has been added or the speech dialog is not showing. The
     * second condition is what ends the wait when empty text adds no row.
     */
    private TranslatorActivity translate(String text) throws InterruptedException {
        TranslatorActivity activity = Robolectric.buildActivity(TranslatorActivity.class).setup().get();
        // Taken before the click, because rows from earlier calls in the same test are already in
        // the list.
        int before = activity.historyItems.size();
        activity.inputText.setText(text);
        activity.findViewById(R.id.btn_id).performClick();
        StandInServer.waitFor(() -> activity.historyItems.size() > before || !activity.speechDialog.isShowing());
        return activity;
    }

    private View row(TranslatorActivity activity, int position) {
        return row((RecyclerView) activity.findViewById(R.id.recycler_id), position);
    }

    /** The row the list draws at a position. */
    private View row(RecyclerView list, int position) {
        // Measuring and laying out the list here binds its rows now rather than on a later layout
        // pass; without it, findViewHolderForAdapterPosition can return null. The 1000 by 2000
        // size leaves room for the few rows these tests read.
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        // A position with no laid-out row gives a null holder, and the call fails here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void typedTextIsTranslatedIntoHistory() throws Exception {
        TranslatorActivity activity = translate("good morning");
        assertEquals(1, activity.historyItems.size());
        assertEquals("bonjour", activity.historyItems.get(0).translation);
        assertEquals("good morning", activity.historyItems.get(0).inputSentence);
        // Read from the drawn row, so the adapter's binding is checked as well as the list data.
        assertEquals("bonjour", ((TextView) row(activity, 0).findViewById(R.id.tvItemUrduMeaning)).getText().toString());
        // The input box is emptied once the translation has been added.
        assertEquals("", activity.inputText.getText().toString());
    }

    @Test
    public void emptyTextChangesNothing() throws Exception {
        TranslatorActivity activity = translate("");
        assertEquals(0, activity.historyItems.size());
        assertEquals("Enter Text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upstreamErrorFallsBackToNextProvider() throws Exception {
        LocalServer server = StandInServer.get();
        server.setUpstreamDown("api.translateplus.io", true);
        try {
            TranslatorActivity activity = translate("thank you my friend");
            // Only the first provider's host is down, so the next provider answers; "my" stays as
            // typed, as in the word-by-word case.
            assertEquals("merci my ami", activity.historyItems.get(0).translation);
        } finally {
            server.setUpstreamDown("api.translateplus.io", false);
        }
    }

    @Test
    public void rejectedTokenIsReissued() throws Exception {
        LocalServer server = StandInServer.get();
        // Run first so that a token is held before the count. Revoking it then makes the next
        // activity's request fetch exactly one new token.
        translate("hello");
        int issued = server.tokensIssued();
        server.revokeTokens();
        TranslatorActivity activity = translate("good night");
        assertEquals("bonne nuit", activity.historyItems.get(0).translation);
        assertEquals(issued + 1, server.tokensIssued());
    }

    @Test
    public void cameraOpensWithoutTheMicrophonePermission() {
        // No permission is granted in this test, so the click must start the capture without
        // asking for the microphone.
        TranslatorActivity activity = Robolectric.buildActivity(TranslatorActivity.class).setup().get();
        activity.findViewById(R.id.camera_id).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The output extra is the activity's own imageUri, so the picture is written where the
        // activity points.
        assertEquals(activity.imageUri, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    @Test
    public void rowIsFavouritedListedAndDeleted() throws Exception {
        // Two activities with one word each; the second lists both rows, since history outlasts
        // the first activity.
        translate("hello");
        TranslatorActivity activity = translate("water");
        // The test does not assume which word sits in which row; the favourites are compared below
        // as a sorted set.
        row(activity, 0).findViewById(R.id.ivFav).performClick();
        row(activity, 1).findViewById(R.id.ivFav).performClick();
        activity.findViewById(R.id.fav_id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavrtActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent that the favourites button started, so it receives whatever extras
        // the activity passed.
        FavrtActivity favourites = Robolectric.buildActivity(FavrtActivity.class, next).setup().get();
        RecyclerView favList = favourites.findViewById(R.id.recyclerview);
        assertEquals(2, favList.getAdapter().getItemCount());
        String first = ((TextView) row(favList, 0).findViewById(R.id.tv_dialog_text)).getText().toString();
        String second = ((TextView) row(favList, 1).findViewById(R.id.tv_dialog_text)).getText().toString();
        // A TreeSet sorts the two texts, giving "[bonjour, eau]" whatever order the favourites
        // list uses.
        assertEquals("[bonjour, eau]", new TreeSet<>(Arrays.asList(first, second)).toString());

        // The speech helper is normally started by the launcher, which this test skips.
        TextToSpeechHelper.INSTANCE.init(RuntimeEnvironment.getApplication());
        row(favList, 0).findViewById(R.id.iv_bottom_sheet_speak_button).performClick();
        ShadowLooper.idleMainLooper();
        // If the helper is not ready yet, the test delivers SUCCESS through the shadow's init
        // listener. The spoken text is checked only after that.
        if (!TextToSpeechHelper.INSTANCE.ready) {
            shadowOf(TextToSpeechHelper.INSTANCE.getTts()).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        assertEquals(first, shadowOf(TextToSpeechHelper.INSTANCE.getTts()).getLastSpokenText());
        row(favList, 0).findViewById(R.id.iv_copy_button).performClick();
        ClipboardManager clipboard = (ClipboardManager) favourites.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(first, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        row(favList, 0).findViewById(R.id.iv_share_button).performClick();
        // The share click starts a chooser; the share intent itself is carried inside it under
        // EXTRA_INTENT.
        Intent share = shadowOf(favourites).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(first, share.getStringExtra(Intent.EXTRA_TEXT));

        row(favList, 0).findViewById(R.id.iv_delete_button).performClick();
        // Deleting row 0 leaves one item, and the other favourite moves up to row 0.
        assertEquals(1, favList.getAdapter().getItemCount());
        assertEquals(second, ((TextView) row(favList, 0).findViewById(R.id.tv_dialog_text)).getText().toString());
        // Clears every favourite; idling the main looper runs any posted work before the list and
        // the button are checked.
        favourites.findViewById(R.id.iv_ic_empty).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, favList.getChildCount());
        assertEquals(View.GONE, favourites.findViewById(R.id.iv_ic_empty).getVisibility());
        // Reopening with the same intent shows no adapter at all. So an empty favourites list gets
        // no adapter rather than an empty one, and the clearing was stored, not only shown.
        FavrtActivity reopened = Robolectric.buildActivity(FavrtActivity.class, next).setup().get();
        assertNull(((RecyclerView) reopened.findViewById(R.id.recyclerview)).getAdapter());

        // Deletes history row 0 and idles for posted work; one of the two rows is left.
        row(activity, 0).findViewById(R.id.ivDelete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.historyItems.size());
        // Reloading gives the same single row, so the delete reached storage and not only the
        // in-memory list.
        activity.loadHistory();
        assertEquals(1, activity.historyItems.size());
    }

    @Test
    public void pickedTargetLanguageIsUsed() throws Exception {
        TranslatorActivity activity = Robolectric.buildActivity(TranslatorActivity.class).setup().get();
        // A null view is accepted; the call starts the target-language picker.
        activity.funTo(null);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        SelectLnfFromActivity picker = Robolectric.buildActivity(SelectLnfFromActivity.class, pick).setup().get();
        // Spanish is found by name, since the list's order is not relied on; the index stays -1 if
        // Spanish is absent.
        int spanish = -1;
        for (int i = 0; i < picker.languages.size(); i++) {
            if (picker.languages.get(i).languageName.equals("Spanish")) spanish = i;
        }
        // Picking Spanish stores its code "es" under the "tolangcodekey" preference and closes the
        // picker.
        picker.onSelectLang(null, spanish, "rad");
        assertEquals("es", SharedPref.getInstance(picker).preferences.getString("tolangcodekey", ""));
        assertTrue(picker.isFinishing());

        activity.funTo(null);
        SelectLnfFromActivity reopened = Robolectric.buildActivity(SelectLnfFromActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Row 0 of the recent list is the language just picked.
        View recent = row((RecyclerView) reopened.findViewById(R.id.recent_recyclerView), 0);
        assertEquals("Spanish", ((TextView) recent.findViewById(R.id.name)).getText().toString());

        // A new activity reads the stored target, so "good morning" now comes back in Spanish and
        // the target label says so.
        TranslatorActivity again = translate("good morning");
        assertEquals("buenos días", again.historyItems.get(0).translation);
        assertEquals("Spanish", ((TextView) again.findViewById(R.id.to_lang_id)).getText().toString());
    }
}
