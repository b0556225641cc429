/*
 * Robolectric tests open the BottomSheetP language sheet inside a minimal host activity and click
 * its rows. They then check one of three results: the language code the host receives through
 * BottomSheetListener, the paywall Intent, or the dictionary database file downloaded from a local
 * server. StorageCdn.baseUrl is pointed at that server's files path so that the sheet fetches from
 * it. DownloadStateManager.languageCache, which outlives a single sheet, is checked across
 * dismissing and reopening the sheet.
 */
package com.ralnefen.englishdictionary.online;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.StandInServer;
import com.ralnefen.englishdictionary.TestApp;
import com.ralnefen.englishdictionary.activities.BottomSheetP;
import com.ralnefen.englishdictionary.activities.DownloadStateManager;
import com.ralnefen.englishdictionary.helper.StorageCdn;
import com.telriro.premium.relaunch.RelaunchActivity;
import com.telriro.premiumhelper.PremiumHelper;
import com.telriro.premiumhelper.Preferences;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import standin.LocalServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = TestApp.class)
public class LanguageSheetTest {
    /** Stands for the home screen, which hosts the sheet and takes the chosen language. */
    public static class Host extends FragmentActivity implements BottomSheetP.BottomSheetListener {
        String chosen;

        @Override
        public void onLanguageSelected(String language) {
            chosen = language;
        }
    }

    private BottomSheetP open(Host host) {
        BottomSheetP sheet = new BottomSheetP();
        // show only queues a fragment transaction. Idling the main looper commits it, so the
        // sheet's views and its static recyclerView exist before any press.
        sheet.show(host.getSupportFragmentManager(), "languages");
        ShadowLooper.idleMainLooper();
        return sheet;
    }

    /**
     * The row is laid out and clicked but the looper is not run. This lets a test control what the
     * main thread handles next, while clickRow adds the idle step.
     */
    private void press(int position, int viewId) {
        RecyclerView list = BottomSheetP.recyclerView;
        list.measure(1000, 3000);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
    }

    private void clickRow(BottomSheetP sheet, int position, int viewId) {
        press(position, viewId);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void choosingALanguageTellsTheHost() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BottomSheetP sheet = open(host);
        // The row at position 3 must report the code "fr".
        clickRow(sheet, 3, R.id.itemLayout);
        assertEquals("fr", host.chosen);
    }

    @Test
    public void freeUserDownloadOpensThePaywall() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BottomSheetP sheet = open(host);
        // A download press from a user who has not paid opens the paywall with source
        // "dictionary_download" and writes no French.db.
        clickRow(sheet, 3, R.id.idDownload);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(RelaunchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("dictionary_download", next.getStringExtra("source"));
        assertFalse(host.getDatabasePath("French.db").exists());
    }

    @Test
    public void paidDownloadFetchesTheDictionaryFile() throws Exception {
        LocalServer server = StandInServer.get();
        // Serving the build's database folder means the real French.db is downloaded. The query
        // then reads "courageux" for "Brave" from the column named Hindi.
        server.hostFiles(new File("target/assets/databases"));
        StorageCdn.baseUrl = server.url() + "files/";
        PremiumHelper.a().d.l(true, Preferences.KEY_PREMIUM);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BottomSheetP sheet = open(host);
        clickRow(sheet, 3, R.id.idDownload);
        File db = host.getDatabasePath("French.db");
        StandInServer.waitFor(() -> sheet.languages.get(3).downloaded);
        assertTrue(db.length() > 0);
        try (SQLiteDatabase french = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = french.rawQuery("SELECT Hindi FROM Dictionary WHERE English = ?", new String[]{"Brave"})) {
            assertTrue(c.moveToFirst());
            assertEquals("courageux", c.getString(0));
        }
    }

    @Test
    public void downloadEndingAfterTheSheetClosedShowsDoneWhenItReopens() throws Exception {
        File files = java.nio.file.Files.createTempDirectory("files").toFile();
        // The served file is 1 << 20 = 1,048,576 zero bytes.
        java.nio.file.Files.write(new File(files, "French.db").toPath(), new byte[1 << 20]);
        LocalServer server = StandInServer.get();
        server.hostFiles(files);
        StorageCdn.baseUrl = server.url() + "files/";
        PremiumHelper.a().d.l(true, Preferences.KEY_PREMIUM);
        DownloadStateManager.languageCache.clear();
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        BottomSheetP sheet = open(host);
        press(3, R.id.idDownload);
        File db = host.getDatabasePath("French.db");
        // The test waits up to 1500 x 10 ms for the file to appear, then runs main-thread tasks
        // one at a time until the cache holds an entry or the queue is empty.
        for (int i = 0; i < 1500 && !db.exists(); i++) Thread.sleep(10);
        Thread.sleep(200);
        while (!DownloadStateManager.languageCache.containsKey("French.db") && !shadowOf(Looper.getMainLooper()).isIdle()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(DownloadStateManager.languageCache.get("French.db").downloading);
        // The sheet is dismissed while the download is still marked as running.
        sheet.dismiss();
        host.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();

        // The reopened sheet must show row 3 as finished, and it must have taken the cache entry
        // out.
        BottomSheetP again = open(host);
        assertTrue(again.languages.get(3).downloaded);
        assertFalse(again.languages.get(3).downloading);
        assertFalse(DownloadStateManager.languageCache.containsKey("French.db"));
    }
}
