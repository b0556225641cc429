package com.ralnefen.englishdictionary.translator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    private TranslatorActivity translate(String text) throws InterruptedException {
        TranslatorActivity activity = Robolectric.buildActivity(TranslatorActivity.class).setup().get();
        int before = activity.historyItems.size();
        activity.inputText.setText(text);
        activity.findViewById(R.id.btn_id).performClick();
        StandInServer.waitFor(() -> activity.historyItems.size() > before || !activity.speechDialog.isShowing());
        return activity;
    }

    private View row(TranslatorActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycler_id);
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void typedTextIsTranslatedIntoHistory() throws Exception {
        TranslatorActivity activity = translate("good morning");
        assertEquals(1, activity.historyItems.size());
        assertEquals("bonjour", activity.historyItems.get(0).translation);
        assertEquals("good morning", activity.historyItems.get(0).inputSentence);
        assertEquals("bonjour", ((TextView) row(activity, 0).findViewById(R.id.tvItemUrduMeaning)).getText().toString());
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
            assertEquals("merci my ami", activity.historyItems.get(0).translation);
        } finally {
            server.setUpstreamDown("api.translateplus.io", false);
        }
    }

    @Test
    public void rejectedTokenIsReissued() throws Exception {
        LocalServer server = StandInServer.get();
        translate("hello");
        int issued = server.tokensIssued();
        server.revokeTokens();
        TranslatorActivity activity = translate("good night");
        assertEquals("bonne nuit", activity.historyItems.get(0).translation);
        assertEquals(issued + 1, server.tokensIssued());
    }

    @Test
    public void rowIsFavouritedListedAndDeleted() throws Exception {
        TranslatorActivity activity = translate("water");
        row(activity, 0).findViewById(R.id.ivFav).performClick();
        activity.findViewById(R.id.fav_id).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavrtActivity.class.getName(), next.getComponent().getClassName());
        FavrtActivity favourites = Robolectric.buildActivity(FavrtActivity.class, next).setup().get();
        RecyclerView favList = favourites.findViewById(R.id.recyclerview);
        assertEquals(1, favList.getAdapter().getItemCount());

        row(activity, 0).findViewById(R.id.ivDelete).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.historyItems.size());
        activity.loadHistory();
        assertEquals(0, activity.historyItems.size());
    }

    @Test
    public void pickedTargetLanguageIsUsed() throws Exception {
        TranslatorActivity activity = Robolectric.buildActivity(TranslatorActivity.class).setup().get();
        activity.funTo(null);
        Intent pick = shadowOf(activity).getNextStartedActivity();
        SelectLnfFromActivity picker = Robolectric.buildActivity(SelectLnfFromActivity.class, pick).setup().get();
        int spanish = -1;
        for (int i = 0; i < picker.languages.size(); i++) {
            if (picker.languages.get(i).languageName.equals("Spanish")) spanish = i;
        }
        picker.onSelectLang(null, spanish, "rad");
        assertEquals("es", SharedPref.getInstance(picker).preferences.getString("tolangcodekey", ""));
        assertTrue(picker.isFinishing());

        TranslatorActivity again = translate("good morning");
        assertEquals("buenos días", again.historyItems.get(0).translation);
        assertEquals("Spanish", ((TextView) again.findViewById(R.id.to_lang_id)).getText().toString());
    }
}
