/*
 * Sets up a two-day word history and follows today's word through every surface that shows it.
 * setUp waits for the generator's pending work, stores yesterday's abandon, then calls generate so
 * the latest word is ability; tests read it from the pager, the home card, the share text, the
 * notification a scheduled alarm posts and the widgets, checking the intent each tap starts. The
 * looper is idled by hand so posted work runs before the assertions.
 */
package com.ralnefen.englishdictionary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.StandInServer;
import com.ralnefen.englishdictionary.repo.ApiClient;
import com.ralnefen.englishdictionary.SearchWidgetProvider;
import com.ralnefen.englishdictionary.WordWidgetProvider;
import com.ralnefen.englishdictionary.alarms.AlarmReceiver2;
import com.ralnefen.englishdictionary.fragments.IndexFragment;
import com.ralnefen.englishdictionary.databse.DBManager;
import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.helper.WordOfDayGenerator;
import com.ralnefen.englishdictionary.helper.WordStorage;
import com.ralnefen.englishdictionary.models.WordEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/** D5-D7: word of the day pager, daily notification, widgets; the app on its second day. */
@RunWith(RobolectricTestRunner.class)
public class WordOfDayScreensTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        WordOfDayGenerator.executor.submit(() -> { }).get(); // MyApp's start-up word is made first
        // Static state is reset as in DictionaryScreensTest, so earlier tests leave no database
        // instance, names or client behind.
        DBManager.instance = null;
        Constants.nameList = new ArrayList<>();
        app = RuntimeEnvironment.getApplication();
        StandInServer.get();
        ApiClient.retrofit = null;
        // 86400000 ms is 24 hours, so this is yesterday's date in the dd-MM-yyyy form the stored
        // entries use.
        String yesterday = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new Date(System.currentTimeMillis() - 86400000L));
        List<WordEntry> words = new ArrayList<>();
        words.add(new WordEntry(yesterday, "abandon", "desert,forsake,leave", "to leave someone or something behind for good", "1"));
        WordStorage.saveWords(app, words);
        // The stored list holds only yesterday's abandon; after generate the tests expect two
        // words, with today's ability last.
        WordOfDayGenerator.generate(app);
    }

    @Test
    public void pagerShowsTheWordAndViewInDetailOpensIt() {
        WordOfDay screen = Robolectric.buildActivity(WordOfDay.class).setup().get();
        ViewPager2 pager = screen.findViewById(R.id.viewPager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // The pager opens on the newest word, index 1.
        assertEquals(1, pager.getCurrentItem());
        View page = DictionaryScreensTest.row(pages, 1);
        assertEquals("ability", ((TextView) page.findViewById(R.id.txt_word)).getText().toString());
        assertEquals("capability,skill,talent", ((TextView) page.findViewById(R.id.syn_name)).getText().toString());
        screen.findViewById(R.id.btnPrev).performClick();
        // btnPrev scrolls with animation, so a second of looper time lets it settle before index 0
        // is checked.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, pager.getCurrentItem());
        assertEquals("abandon", ((TextView) DictionaryScreensTest.row(pages, 0).findViewById(R.id.txt_word)).getText().toString());

        // page is still the view bound to index 1, so View in detail opens ability with ID 2.
        page.findViewById(R.id.btn_view_in_detail).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("ID", 0));
        assertEquals("ability", open.getStringExtra("ENG_WORD"));
    }

    @Test
    public void homeCardShowsTodaysWordAndSharesIt() throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // Waits for the executor's queued work, then runs what it posted, before the card is read.
        WordOfDayGenerator.executor.submit(() -> { }).get();
        ShadowLooper.idleMainLooper();
        assertEquals("ability", ((TextView) index.findViewById(R.id.wordText)).getText().toString());

        // An activity accepting text/plain ACTION_SEND is registered so the share intent has a
        // target.
        ComponentName sharer = new ComponentName("com.example.share", "ShareActivity");
        IntentFilter text = new IntentFilter(Intent.ACTION_SEND);
        text.addCategory(Intent.CATEGORY_DEFAULT);
        text.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(sharer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(sharer, text);
        index.findViewById(R.id.shareButton).performClick();
        String shared = shadowOf(index).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // The text opens with word and definition lines and carries an AltSpl line whose value is
        // empty.
        assertTrue(shared, shared.startsWith("word: ability\ndefinition: the power or skill needed to do something\n"));
        assertTrue(shared, shared.contains("\nAltSpl: \n"));
    }

    @Test
    public void beforeTheFirstWordSpeakAndShareDoNothing() {
        // An empty stored list is the state before any word exists; tapping Speak on that screen
        // must not throw.
        WordStorage.saveWords(app, new ArrayList<>());
        Robolectric.buildActivity(WordOfDay.class).setup().get().findViewById(R.id.btnSpeak).performClick();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((IndexFragment) index.getSupportFragmentManager().findFragmentById(R.id.main_container)).wordOfTheDay = null;
        // With wordOfTheDay nulled on the home fragment, earlier intents are cleared so the null
        // check means Share started nothing.
        shadowOf(index).clearNextStartedActivities();
        index.findViewById(R.id.shareButton).performClick();
        assertNull(shadowOf(index).getNextStartedActivity());
    }

    @Test
    public void alarmPostsTheNotificationAndItsTapOpensTheStoredWord() throws Exception {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The home screen asks for POST_NOTIFICATIONS when it starts, and the manifest must
        // declare it.
        String[] asked = shadowOf(index).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, asked[0]);
        String[] declared = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(declared).contains(Manifest.permission.POST_NOTIFICATIONS));
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Counts alarms already scheduled, so granting can be shown to add exactly one.
        int scheduled = alarms.getScheduledAlarms().size();
        shadowOf(app).grantPermissions(asked);
        // Robolectric shows no permission dialog, so the grant is set on the app and the result is
        // delivered by hand with request code 112.
        index.onRequestPermissionsResult(112, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(scheduled + 1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmReceiver2.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        // Sending the alarm's PendingIntent and idling the looper runs the receiver; the
        // notification and its channel are checked next.
        alarm.operation.send();
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("tsa_channel"));
        Notification note = shadowOf(manager).getNotification(Constants.ACTIVITY_REQUEST_CODE);
        assertEquals(Constants.NOTIFICATION_TEXT, shadowOf(note).getContentText().toString());
        // The id and word in Dic_Prefrences after the alarm are what the notification's tap must
        // open.
        String storedId = app.getSharedPreferences("Dic_Prefrences", 0).getString("id", null);
        String storedWord = app.getSharedPreferences("Dic_Prefrences", 0).getString("word", null);

        Intent tap = shadowOf(note.contentIntent).getSavedIntent();
        assertEquals(AlarmNotification.class.getName(), tap.getComponent().getClassName());
        // AlarmNotification, started from the tap, passes on to DetailActivity with NOTIFICATION
        // set to true.
        AlarmNotification bridge = Robolectric.buildActivity(AlarmNotification.class, tap).setup().get();
        Intent detailIntent = shadowOf(bridge).getNextStartedActivity();
        assertTrue(detailIntent.getBooleanExtra("NOTIFICATION", false));

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, detailIntent).setup().get();
        // The detail screen's wordId and word match the stored values, the id parsed from its text
        // form.
        assertEquals(Integer.parseInt(storedId), detail.wordId);
        assertEquals(storedWord, detail.word);
    }

    @Test
    public void wordWidgetShowsTheLatestWordAndOpensTheWordOfDay() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager shadow = shadowOf(widgets);
        // Pinning is marked supported before the menu action runs.
        shadow.setRequestPinAppWidgetSupported(true);
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The menu item is triggered directly; it pins one WordWidgetProvider widget, and the last
        // broadcast sent is WIDGET_PINNED.
        index.navigationView.getMenu().performIdentifierAction(R.id.nav_pin_widget, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(app, WordWidgetProvider.class)).length);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("com.ralnefen.englishdictionary.WIDGET_PINNED", sent.get(sent.size() - 1).getAction());
        // Cleared so the null check below shows that creating the widget starts no activity.
        shadowOf(index).clearNextStartedActivities();

        int id = shadow.createWidget(WordWidgetProvider.class, R.layout.widget_layout);
        View view = shadow.getViewFor(id);
        // The new widget's view shows the latest word, ability.
        assertEquals("ability", ((TextView) view.findViewById(R.id.widget_word)).getText().toString());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        // Tapping the root opens WordOfDay with from_widget set, read from the app because a
        // widget starts activities outside any screen.
        view.findViewById(R.id.widget_root_layout).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(WordOfDay.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("from_widget", false));
    }

    @Test
    public void searchWidgetOpensTheHomeSearch() {
        ShadowAppWidgetManager shadow = shadowOf(AppWidgetManager.getInstance(app));
        int id = shadow.createWidget(SearchWidgetProvider.class, R.layout.search_widget);
        // The search button opens IndexActivity with the query hello.
        shadow.getViewFor(id).findViewById(R.id.search_Btn).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("hello", open.getStringExtra("query"));
    }
}
