package com.ralnefen.englishdictionary.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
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
import com.ralnefen.englishdictionary.databse.DBManager;
import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.helper.WordOfDayGenerator;
import com.ralnefen.englishdictionary.helper.WordStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;

/** D5-D7: word of the day pager, daily notification, widgets. */
@RunWith(RobolectricTestRunner.class)
public class WordOfDayScreensTest {
    private Application app;

    @Before
    public void setUp() {
        DBManager.instance = null;
        Constants.nameList = new ArrayList<>();
        app = RuntimeEnvironment.getApplication();
        StandInServer.get();
        ApiClient.retrofit = null;
        WordOfDayGenerator.generate(app);
    }

    @Test
    public void pagerShowsTheWordAndViewInDetailOpensIt() {
        WordOfDay screen = Robolectric.buildActivity(WordOfDay.class).setup().get();
        ViewPager2 pager = screen.findViewById(R.id.viewPager);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        View page = DictionaryScreensTest.row(pages, 0);
        assertEquals("abandon", ((TextView) page.findViewById(R.id.txt_word)).getText().toString());
        assertEquals("desert,forsake,leave", ((TextView) page.findViewById(R.id.syn_name)).getText().toString());

        page.findViewById(R.id.btn_view_in_detail).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("ID", 0));
        assertEquals("abandon", open.getStringExtra("ENG_WORD"));
    }

    @Test
    public void alarmPostsTheNotificationAndItsTapOpensTheStoredWord() throws Exception {
        new AlarmReceiver2().onReceive(app, new Intent(app, AlarmReceiver2.class));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(manager.getNotificationChannel("tsa_channel"));
        Notification note = shadowOf(manager).getNotification(Constants.ACTIVITY_REQUEST_CODE);
        assertEquals(Constants.NOTIFICATION_TEXT, shadowOf(note).getContentText().toString());
        String storedId = app.getSharedPreferences("Dic_Prefrences", 0).getString("id", null);
        String storedWord = app.getSharedPreferences("Dic_Prefrences", 0).getString("word", null);

        Intent tap = shadowOf(note.contentIntent).getSavedIntent();
        assertEquals(AlarmNotification.class.getName(), tap.getComponent().getClassName());
        AlarmNotification bridge = Robolectric.buildActivity(AlarmNotification.class, tap).setup().get();
        Intent detailIntent = shadowOf(bridge).getNextStartedActivity();
        assertTrue(detailIntent.getBooleanExtra("NOTIFICATION", false));

        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, detailIntent).setup().get();
        assertEquals(Integer.parseInt(storedId), detail.wordId);
        assertEquals(storedWord, detail.word);
    }

    @Test
    public void wordWidgetShowsTheLatestWordAndOpensTheWordOfDay() {
        AppWidgetManager widgets = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager shadow = shadowOf(widgets);
        int id = shadow.createWidget(WordWidgetProvider.class, R.layout.widget_layout);
        View view = shadow.getViewFor(id);
        assertEquals("abandon", ((TextView) view.findViewById(R.id.widget_word)).getText().toString());
        assertEquals(null, shadowOf(app).getNextStartedActivity());

        view.findViewById(R.id.widget_root_layout).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(WordOfDay.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("from_widget", false));
    }

    @Test
    public void searchWidgetOpensTheHomeSearch() {
        ShadowAppWidgetManager shadow = shadowOf(AppWidgetManager.getInstance(app));
        int id = shadow.createWidget(SearchWidgetProvider.class, R.layout.search_widget);
        shadow.getViewFor(id).findViewById(R.id.search_Btn).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("hello", open.getStringExtra("query"));
    }
}
