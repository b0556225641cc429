/*
 * Lists the saved words from tbl_new_words and opens DetailActivity_Newword for the tapped one,
 * sometimes after an interstitial ad. onCreate reads every row into NewWordModel objects, closes
 * the cursor and database, and hands the list to NewWordAdapterLimited, whose click callback first
 * stores the tapped word on the app-open manager. Unless the "removeads" preference is true,
 * onCreate sets up an interstitial and an expandable banner, and onResume asks for an interstitial
 * when none is held. The detailPending flag links a tap to the later ad callbacks, and the banner
 * callbacks reload or destroy the banner made in onCreate.
 */
package com.ralnefen.englishdictionary.activities

import android.content.Intent
import android.database.sqlite.SQLiteClosable
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.adapters.NewWordAdapterLimited
import com.ralnefen.englishdictionary.ads.AppOpenManager
import com.ralnefen.englishdictionary.ads.ExpnadableBanner
import com.ralnefen.englishdictionary.ads.GoogleAds
import com.ralnefen.englishdictionary.databse.DBManager_NewWords
import com.ralnefen.englishdictionary.helper.Constants
import com.ralnefen.englishdictionary.helper.SharedPref
import com.ralnefen.englishdictionary.interfaces.BannerCloseListener
import com.ralnefen.englishdictionary.interfaces.InterstitialAdListener
import com.ralnefen.englishdictionary.models.NewWordModel

class NewwordListActivity : AppCompatActivity(), InterstitialAdListener, BannerCloseListener {
    lateinit var bannerContainer: LinearLayout
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: NewWordAdapterLimited
    var banner: ExpnadableBanner? = null
    private var adCount: Long = 0
    private val wordList = arrayListOf<NewWordModel>()
    private var googleAds: GoogleAds? = null
    private var refreshIntervalMs: Long = 1
    /**
     * Set only just before an interstitial is shown; onAdDismissed and onAdLoaded both clear it
     * before starting the detail screen, so whichever fires first opens it and the other does
     * nothing.
     */
    private var detailPending = false

    override fun onAdShown() {

    }

    override fun onAdDismissed() {


        if (detailPending) {
            detailPending = false
            startActivity(Intent(this, DetailActivity_Newword::class.java))
        }


    }

    override fun onAdLoaded() {
        if (detailPending) {
            detailPending = false
            startActivity(Intent(this, DetailActivity_Newword::class.java))
        }
    }

    /**
     * Called back through AppOpenManager, because onCreate registers this activity as its
     * bannerCloseListener; it reloads the banner under the same two checks onCreate used to create
     * it.
     */
    override fun onBannerClosed() {
        if (!SharedPref.getInstance(this).getBoolean(
                "removeads",
                false
            )
        ) {

            if (Constants.isBannerEnabled) {


                banner!!.loadBanner()
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_newword_list)
        // Throws NullPointerException if the application instance is missing; the value itself is
        // not kept.
        MyApp.instance!!
        val manager: AppOpenManager = MyApp.appOpenManager!!
        manager.bannerCloseListener = this

        bannerContainer=findViewById(R.id.bannerContainer)

        adCount = SharedPref.getInstance(this).getLong(2, "madcount")
        val back = findViewById<ImageView>(R.id.back)
        recyclerView = findViewById(R.id.recyclerView)

        googleAds = GoogleAds(this, this)
        googleAds!!.listener = this
        // Goes to MainActivity explicitly and finishes, rather than only finishing this screen.
        findViewById<ImageView>(R.id.back).setOnClickListener {
            startActivity(Intent(this@NewwordListActivity, MainActivity::class.java))
            finish()
        }

        if (!SharedPref.getInstance(this).getBoolean("removeads", false)
        ) {
            // The ad unit is set only when ads are allowed; the interstitial is requested later,
            // in onResume, which runs after onCreate.
            googleAds!!.adUnitId = Constants.interstitialAdId

            if (Constants.isBannerEnabled) {

                banner = ExpnadableBanner(bannerContainer, this)
                banner!!.loadBanner()

            }
        }



        // The database manager is a shared singleton, created here only the first time any screen
        // needs it.
        if (DBManager_NewWords.instance == null) {
            DBManager_NewWords.instance = DBManager_NewWords(this)
        }







        val dbManager = DBManager_NewWords.instance
        wordList.clear()
        // A writable connection is opened for each read and closed again at the end of onCreate.
        dbManager.database =
            DBManager_NewWords.dbHelper.writableDatabase
        val wordDetailNews = arrayListOf<NewWordModel>()
        wordDetailNews.clear()
        val cursor = dbManager.database.rawQuery("SELECT * FROM tbl_new_words", null)
        if (cursor != null) {
            // On an empty table moveToFirst fails, isAfterLast is already true, the loop is
            // skipped and the list stays empty.
            cursor.moveToFirst()
            while (!cursor.isAfterLast) {
                wordDetailNews.add(
                    NewWordModel(
                        cursor.getInt(cursor.getColumnIndex("_id")),
                        cursor.getString(cursor.getColumnIndex("part_of_speech")),
                        cursor.getString(cursor.getColumnIndex("word")),
                        cursor.getString(cursor.getColumnIndex("meaning")),
                        cursor.getString(cursor.getColumnIndex("example_1")),
                        cursor.getString(cursor.getColumnIndex("example_2")),
                        cursor.getString(cursor.getColumnIndex("example_3")),
                        cursor.getString(cursor.getColumnIndex("example_4")),
                        cursor.getString(cursor.getColumnIndex("example_5")),
                        cursor.getString(cursor.getColumnIndex("example_6")),
                        cursor.getString(cursor.getColumnIndex("example_7")),
                        cursor.getString(cursor.getColumnIndex("example_8")),
                        cursor.getString(cursor.getColumnIndex("example_9")), ""
                    )
                )

                cursor.moveToNext()
            }
        }
        // The cursor is closed before the database that produced it.
        cursor.close()
        wordList.addAll(wordDetailNews)
        val sqLiteDatabase: SQLiteClosable? = dbManager.database
        sqLiteDatabase?.close()
        adapter = NewWordAdapterLimited(
            wordList
        ) { data ->
            MyApp.appOpenManager!!.SetData(data)
            if(SharedPref.getInstance(this).getBoolean("removeads",false))
            {startActivity(Intent(this@NewwordListActivity, DetailActivity_Newword::class.java))}
            else{
                // With an ad ready, opening the detail screen waits for the ad callbacks, and 1 is
                // saved under KEY_NEWWORD_DETAIL; with no ad ready, the detail screen opens at
                // once.
                if (googleAds!!.isLoaded) {
                    detailPending = true
                    SharedPref.getInstance(this)
                        .putInt(1, Constants.KEY_NEWWORD_DETAIL)
                    googleAds!!.showInterstitial()
                } else {

                    startActivity(Intent(this@NewwordListActivity, DetailActivity_Newword::class.java))
                }
            }

        }
        recyclerView.adapter = adapter
    }

    /**
     * Each return to this screen requests a new interstitial when ads are allowed and none is
     * held.
     */
    override fun onResume() {
        super.onResume()
        if (!SharedPref.getInstance(this).getBoolean(
                "removeads",
                false
            )
        ) {
            if (googleAds != null) {
                if (googleAds!!.interstitialAd == null) {
                    googleAds!!.loadInterstitial()
                }
            }
        }
    }

    /**
     * Destroys the banner when ads are allowed and banners are enabled; this is the counterpart of
     * onBannerClosed.
     */
    override fun onBannerHidden() {
        if (!SharedPref.getInstance(this).getBoolean(
                "removeads",
                false
            )
        ) {
            if (Constants.isBannerEnabled) {
                banner!!.destroyBanner()
            }

        }
    }
}
