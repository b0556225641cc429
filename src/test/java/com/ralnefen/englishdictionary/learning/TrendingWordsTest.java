/*
 * Checks the trending-words list and its detail screen in three states: offline with an empty
 * table, offline with a stored row, and online when the request through RetrofitClient fails.
 * DBManager_Trending and RetrofitClient both keep static instances. @Before therefore clears the
 * database singleton and the network, and @After clears the client, so no test sees another test's
 * database or server.
 */
package com.ralnefen.englishdictionary.learning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.StandInServer;
import com.ralnefen.englishdictionary.activities.trendingword.TrendingWordsActivity;
import com.ralnefen.englishdictionary.activities.trendingword.TrendingWordsDetailActivity;
import com.ralnefen.englishdictionary.databse.DBManager_Trending;
import com.ralnefen.englishdictionary.repo.RetrofitClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class TrendingWordsTest {

    @Before
    public void offline() {
        // Clearing the singleton makes the next getInstance build a manager on this test's new
        // application rather than reuse one from an earlier test.
        DBManager_Trending.instance = null;
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the screen is made to see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    @Test
    public void offlineWithNoStoredWordsTheListIsHidden() {
        TrendingWordsActivity screen = Robolectric.buildActivity(TrendingWordsActivity.class).setup().get();
        // With no stored rows and no network, the list must be GONE rather than shown empty.
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerview).getVisibility());
    }

    @After
    public void appClient() {
        RetrofitClient.retrofit = null;
    }

    @Test
    public void aStoredWordIsListedOfflineAndAfterAFailedRequestAndOpensItsDetail() throws Exception {
        // This first screen serves as the context for getInstance and makes sure the table exists;
        // its own list was read before the row below was added.
        TrendingWordsActivity first = Robolectric.buildActivity(TrendingWordsActivity.class).setup().get();
        ContentValues row = new ContentValues();
        row.put("word", "doomscrolling");
        row.put("def", "reading bad news online for a long time");
        row.put("example", "She stopped doomscrolling before bed.");
        row.put("pro", "/ˈduːmˌskroʊlɪŋ/");
        DBManager_Trending stored = DBManager_Trending.getInstance(first);
        stored.open(); // the screen closes it after each read
        // The row goes straight into Table_Latest with word, def, example and pro, so the second
        // screen reads it as its only stored word.
        stored.db.insert(DBManager_Trending.Table_Latest, null, row);

        TrendingWordsActivity screen = Robolectric.buildActivity(TrendingWordsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Measuring and laying out the list creates its row views, so getChildAt(0) has a row to
        // click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.cardLatest).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        TrendingWordsDetailActivity detail = Robolectric.buildActivity(TrendingWordsDetailActivity.class, open).setup().get();
        assertEquals("doomscrolling", ((TextView) detail.findViewById(R.id.word)).getText().toString());
        assertEquals("She stopped doomscrolling before bed.", ((TextView) detail.findViewById(R.id.example)).getText().toString());

        // With a network the list is requested; the app's client goes to the stand-in server, which
        // knows no word list, and the screen says so and shows the stored words instead.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // The replacement client uses StandInServer's URL, and posting callbacks on the main
        // looper runs the response handling on the thread that owns the screen's views.
        RetrofitClient.retrofit = new Retrofit.Builder().baseUrl(StandInServer.get().url())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post) // as Retrofit does on a device
                .build();
        TrendingWordsActivity online = Robolectric.buildActivity(TrendingWordsActivity.class).setup().get();
        // Waits until a toast appears. The failure must then show the "Sorry data not found" text,
        // close the progress dialog and leave the stored word as the one row.
        StandInServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Sorry data not found", ShadowToast.getTextOfLatestToast());
        assertFalse(online.getProgressDialog().isShowing());
        assertEquals(1, ((RecyclerView) online.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
