/*
 * Shows quotes from the bundled quotes.txt asset one per page in a ViewPager2, with buttons for
 * copy, previous, favourite and share. onCreate binds the views, hides the previous and favourite
 * buttons and attaches QuoteClickListener instances with modes 0 to 3. onResume then reads the
 * asset, splits it into pages and reveals those two buttons only once there is at least one quote.
 * A page-change callback keeps currentPosition in step with the pager and switches the favourite
 * icon by asking the shared database whether the current quote is in its history.
 */
package com.ralnefen.englishdictionary.activities.qouts

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
import app.callbacks.QuoteClickListener
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.activities.BaseActivitywihtou_layout
import com.ralnefen.englishdictionary.adapters.QuotesAdapter
import com.ralnefen.englishdictionary.databse.DBManager_Trending
import java.io.IOException

class QuotesActivity : BaseActivitywihtou_layout() {

    var pager: ViewPager2? = null
    var speakButton: ImageView? = null
    var shareButton: ImageView? = null
    var previousButton: ImageView? = null
    var favoriteButton: ImageView? = null
    var copyButton: ImageView? = null
    var adapter: QuotesAdapter? = null

    /**
     * Filled in onResume and read by the page callback, which indexes it with the pager's current
     * item.
     */
    var quotes: Array<String>? = null
    /**
     * Mirrors the pager's current item. It is set when the adapter is attached and again on each
     * scroll event.
     */
    var currentPosition = 0
    var dbManager: DBManager_Trending ?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quotes)

        dbManager = DBManager_Trending.getInstance(this)

        // findViewById initialization
        pager = findViewById(R.id.recyclerview)
        speakButton = findViewById(R.id.speak_qoutes)
        shareButton = findViewById(R.id.view_qoutes_video)
        copyButton = findViewById(R.id.copy_qoutes)
        previousButton = findViewById(R.id.previous_qoutes)
        favoriteButton = findViewById(R.id.fav_qoutes)
        // Both stay hidden until onResume has found at least one quote.
        previousButton!!.visibility = View.GONE
        favoriteButton!!.visibility = View.GONE

        // Click Listeners
        copyButton!!.setOnClickListener(QuoteClickListener(this, 0))
        previousButton!!.setOnClickListener(QuoteClickListener(this, 1))
        favoriteButton!!.setOnClickListener(QuoteClickListener(this, 2))
        shareButton!!.setOnClickListener(QuoteClickListener(this, 3))
    }

    override fun onResume() {
        super.onResume()
        quotes = try {
            val assetManager = assets
            val inputStream = assetManager.open("quotes.txt")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            // Quotes are separated by '@'. For example "A@B" gives two pages, a trailing '@' adds
            // an empty last entry, and an empty file still yields one empty entry, so the pager is
            // shown.
            String(buffer).split("@").toTypedArray()
        } catch (ex: IOException) {
            ex.printStackTrace()
            Log.e("jsonerrpr", ex.message!!)
            null
        }
        if (quotes!!.isNotEmpty()) {
            adapter = QuotesAdapter(quotes)
            pager!!.adapter = adapter
            currentPosition = pager!!.currentItem
            previousButton!!.visibility = View.VISIBLE
            favoriteButton!!.visibility = View.VISIBLE
            pager!!.visibility = View.VISIBLE
        } else pager!!.visibility = View.GONE

            pager!!.registerOnPageChangeCallback(object : OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                currentPosition = pager!!.currentItem
                dbManager!!.open()
                // The database is opened and closed around this single lookup, so the check runs
                // on every scroll event for whichever page the pager currently reports.
                val isfav=dbManager!!.isInHistory(quotes!![pager!!.currentItem])
                DBManager_Trending.close()
                if (isfav){
                    favoriteButton!!.setImageResource(R.drawable.fav)
                }else{
                    favoriteButton!!.setImageResource(R.drawable.fav_border)
                }

            }
        })
    }

    fun OnbackClick(v: View?) {
        onBackPressed()
    }
}
