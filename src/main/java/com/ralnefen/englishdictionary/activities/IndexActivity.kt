/*
 * Runs the app's home screen: a navigation drawer and toolbar around an IndexFragment placed in
 * main_container, a first-run intro dialog, a daily 8 PM alarm, home-screen widget pinning and a
 * theme picker. getLayoutId stores the instance that initViews reads, so it must run first. Drawer
 * items either swap the fragment, set selectedTab and hand it to navigateToSelectedScreen, or
 * start other activities. Premium state, read through PhUtils.isPremium, hides the drawer and
 * toolbar ad-removal items, and onResume refreshes both. The theme preference under "app_theme" is
 * written only by the dialog and read again by updateThemeLabel.
 */
package com.ralnefen.englishdictionary.activities

import android.Manifest
import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.navigation.NavigationView
import com.ralnefen.englishdictionary.R
import com.ralnefen.englishdictionary.SharedClass
import com.ralnefen.englishdictionary.WordWidgetProvider
import com.ralnefen.englishdictionary.activities.calvitro.CalviTroActivity
import com.ralnefen.englishdictionary.alarms.AlarmReceiver2
import com.ralnefen.englishdictionary.databse.DBManager_Phrase
import com.ralnefen.englishdictionary.fragments.IndexFragment
import com.ralnefen.englishdictionary.helper.Constants
import com.ralnefen.englishdictionary.helper.SharedPref
import com.ralnefen.englishdictionary.helper.ThemeHelper
import com.ralnefen.englishdictionary.interfaces.DialogClickListener
import com.ralnefen.englishdictionary.ph.AdvEngPhSettingsActivity
import com.ralnefen.englishdictionary.utils.PhUtils
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.settings.Settings

import java.util.Calendar

/**
 * Listens to its own drawer and to dialogs; the three DialogClickListener callbacks below have
 * empty bodies, so dialog clicks reported through that interface change nothing.
 */
class IndexActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, DialogClickListener {

    lateinit var navigationView: NavigationView
    lateinit var drawerLayout: DrawerLayout
    var toolbar: Toolbar? = null
    /**
     * Assigned in getLayoutId and used as the Context for the intro check and for the
     * widget-pinning callback, so it must not be read before getLayoutId has run.
     */
    lateinit var activityInstance: IndexActivity
    var introDialog: Dialog? = null
    /**
     * Read only by navigateToSelectedScreen, which maps 1 to MainActivity, 2 to
     * TranslatorActivity, 3 to VoiceTranslatorActivity, 4 to CalviTroActivity, 5 to WordOfDay and
     * 0 to nothing; the value is not reset after a launch.
     */
    var selectedTab: Int = 0 // 1=Main, 2=Translator, 3=Voice, 4=Fun and learn, 5=Word of the day
    var themeMenuItem: MenuItem? = null
    /**
     * Null until setupListeners finds the theme item's action view; updateThemeLabel returns early
     * while it is null.
     */
    var themeLabel: TextView? = null

    /**
     * Besides returning the layout, records this activity in activityInstance as a side effect.
     */
    override fun getLayoutId(): Int {
        activityInstance = this
        return R.layout.activity_index
    }

    override fun initViews() {
        toolbar = findViewById(R.id.toolbar)
        // The !! turns a missing drawer or navigation view in the layout into an immediate
        // NullPointerException instead of a later lateinit failure.
        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        navigationView = findViewById<NavigationView>(R.id.nav_view)!!
        // The intro dialog appears only when SharedClass.isIntroShown returns false; nothing in
        // this activity records that it was shown.
        if (!SharedClass.isIntroShown(activityInstance)) {
            introDialog = Dialog(this, R.style.GiftDialog).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.intro)

                val lottieAnimationView = findViewById<LottieAnimationView>(R.id.dialogAnimationView)
                val btnClose = findViewById<ImageView>(R.id.btnClose)
                val btnContinue = findViewById<TextView>(R.id.btnContinue)

                // Configure dialog buttons

                btnClose!!.setOnClickListener {
                    // cancel() also fires any cancel listener, while Continue uses dismiss();
                    // neither dialog has one set here, so both only close it.
                    this.cancel()

                }

                btnContinue!!.setOnClickListener {
                    this.dismiss()
                }

                show()
            }
        }

        // With no toolbar in the layout the action bar setup is skipped, and the drawer toggle
        // below is built with a null toolbar.
        toolbar?.let { toolbar ->
            setSupportActionBar(toolbar)
            // Configure the toolbar
            supportActionBar!!.setTitle(null)
            // The action bar's own title is cleared above, so this text on the Toolbar view is the
            // one shown.
            toolbar.setTitle("English Dictionary")
        }

        // Initialize the database
        DBManager_Phrase.getInstance(this)

        // Handle deep link
        handleDeepLink(intent)

        // Setup navigation drawer
        val toggle = ActionBarDrawerToggle(
            this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        // The toggle must be registered as a listener so its hamburger icon animates with the
        // drawer; syncState then matches the icon to the drawer's current open or closed state.
        drawerLayout.addDrawerListener(toggle)
        // Sync the drawer indicator with the current drawer state
        toggle.syncState()
        // Routes every drawer item tap to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this)
    }

    override fun setupListeners() {
        val premium = PhUtils.isPremium()
        // Hides the drawer's ad-removal item for premium users; onResume repeats this so a
        // purchase made elsewhere takes effect on return.
        navigationView.menu.findItem(R.id.no_ads).setVisible(!premium)

        // Setup notification permission
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later the alarm is scheduled only once notifications are allowed;
            // if the permission is missing, scheduling waits for onRequestPermissionsResult to
            // report a grant for request code 112.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS), 112
                )
            } else {
                scheduleDailyAlarm()
            }
        } else {
            scheduleDailyAlarm()
        }

        // Handle search intent
        val intent = getIntent()
        // A "query" extra, for example "apple", is passed on to IndexFragment as its "query"
        // argument; without it the fragment starts with no arguments.
        val query = intent.getStringExtra("query")

        query?.let {
            val indexFragment = IndexFragment()
            val bundle = Bundle()
            bundle.putString("query", it)
            indexFragment.setArguments(bundle)
            val transaction = supportFragmentManager.beginTransaction()
            // replace() drops any fragment already in main_container, so repeated calls never
            // stack fragments.
            transaction.replace(R.id.main_container, indexFragment, null)
            transaction.commit()
        } ?: run {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.main_container, IndexFragment(), null)
            transaction.commit()
        }
        // Runs after the fragment is committed, so the paywall posted from there opens over the
        // home content.
        checkPendingPurchaseDeepLink()
        // This second listener sits alongside the ActionBarDrawerToggle added in initViews; each
        // callback body only reads Constants.appName and changes no state.
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {}

            override fun onDrawerOpened(view: View) {
                Constants.appName
            }

            override fun onDrawerClosed(view: View) {
                Constants.appName
            }

            override fun onDrawerSlide(view: View, slideOffset: Float) {}
        })

        // Theme item: shows the current theme and opens the theme dialog
        val themeItem = navigationView.menu.findItem(R.id.nav_theme)
        themeMenuItem = themeItem
        // Both the item and its action view must exist; if either is missing, themeLabel stays
        // null and the label is never updated.
        if (themeItem != null && themeItem.actionView != null) {
                themeLabel = themeItem.actionView?.findViewById(R.id.labelTextView)
                updateThemeLabel()
                // Click opens the theme dialog
                themeItem.actionView?.setOnClickListener { showThemeDialog() }
        }

    }

    public override fun onResume() {
        super.onResume()
        PhUtils.logEvent("main_screen")

        // Hide keyboard if needed
        if (currentFocus != null) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                currentFocus!!.windowToken, 0
            )
        }
        updateThemeLabel()

        val premium = PhUtils.isPremium()

        navigationView.menu.findItem(R.id.no_ads).setVisible(!premium)
        invalidateOptionsMenu()

    }

    /**
     * Shows the purchase screen at most once per stored flag: the "ph_deeplink_inapp_purchases"
     * preference must be true, and it is cleared before anything else happens.
     */
    fun checkPendingPurchaseDeepLink() {
        // Check if we need to show the purchase dialog from a deeplink

        val showPurchases = SharedPref.getInstance(this).preferences.getBoolean(
            "ph_deeplink_inapp_purchases", false
        )
        // Default false means a missing preference also does nothing.
        if (!showPurchases) {
            return
        }

        // Reset the flag immediately
        SharedPref.getInstance(this).editor.putBoolean(
            "ph_deeplink_inapp_purchases", false
        ).commit()

        // Post to the main thread: opens the paywall
        Handler(Looper.getMainLooper()).post(UiTaskRunnable(this, 3))
    }

    /**
     * Always reports the item as handled; items with no case of their own fall to the else branch,
     * which shows IndexFragment again.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id: Int = item.getItemId()

        // Keep the index item checkable
        val menu: Menu = navigationView.getMenu()
        // Re-set on every tap so the index item can still show as selected after another item was
        // picked.
        menu.findItem(R.id.cat_map).setCheckable(true)

        when (id) {
            android.R.id.home -> {
                drawerLayout.openDrawer(GravityCompat.START)
                return true
            }

            // Shows a new IndexFragment without any "query" argument, so a search passed in at
            // launch is not carried over.
            R.id.cat_map -> {
                val fragment: Fragment = IndexFragment()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.main_container, fragment, null)
                transaction.commit()

                // Set title dynamically
                title = item.getTitle()
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START)
                }
                return true
            }

            // Has no return of its own; control falls through to the return true at the end.
            R.id.fav -> {
                val intent = Intent(this, FavoriteActivity::class.java)
                intent.putExtra("IDENTIFIER", "favorite")
                startActivity(intent)
                // Close drawer
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START)
                }
            }

            // When the drawer is already closed, control falls through to the same final return
            // true.
            R.id.history -> {
                val intent2 = Intent(this, FavoriteActivity::class.java)
                intent2.putExtra("IDENTIFIER", "history")
                startActivity(intent2)
                // Close drawer
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START)
                    return true
                }
            }

            // Sets selectedTab to 1, which navigateToSelectedScreen maps to MainActivity.
            R.id.translate -> {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START)
                selectedTab = 1
                navigateToSelectedScreen()
                return true
            }

            R.id.word_of_day -> {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START)
                selectedTab = 5
                navigateToSelectedScreen()
                return true
            }

            // Leaves the drawer open, unlike most other items.
            R.id.no_ads -> {
                PhUtils.openRelaunch(this, "nav_noads")
                return true
            }

            // Sets selectedTab to 2, which navigateToSelectedScreen maps to TranslatorActivity.
            R.id.voice -> {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START)
                selectedTab = 2
                navigateToSelectedScreen()
                return true
            }

            R.id.funzone -> {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START)
                selectedTab = 4
                navigateToSelectedScreen()
                return true
            }


            // Shows the same dialog the action view opens in setupListeners.
            R.id.nav_theme -> {
                showThemeDialog()
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) drawerLayout.closeDrawer(GravityCompat.START)
                return true
            }

            R.id.nav_pp -> {
                val supportFragmentManager: FragmentManager = getSupportFragmentManager()
                val helper = PremiumHelper.Companion.a()
                PremiumHelper.k(helper, supportFragmentManager, 14)
                return true
            }

            R.id.nav_settings -> {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START)
                }
                val settings =
                    Settings.Config.Builder().a()

                PremiumHelper.Companion.a()
                val phIntent = Intent(this, AdvEngPhSettingsActivity::class.java)
                phIntent.putExtras(settings.a())
                startActivity(phIntent)
                return true
            }

            // Pinning needs both launcher support and isRequestPinAppWidgetSupported returning
            // true; otherwise only a toast is shown.
            R.id.nav_pin_widget -> {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START)
                }
                // Initialize AppWidgetManager for pinning
                val appWidgetManager: AppWidgetManager =
                    this.getSystemService(AppWidgetManager::class.java)!!

                // Get your widget provider
                val myProvider: ComponentName = ComponentName(
                    this, WordWidgetProvider::class.java
                )

                // Check if pinning is supported and perform action
                if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                    // Mark that we're waiting for user to pin the widget
                    this.getSharedPreferences("widget_prefs", MODE_PRIVATE).edit()
                        .putBoolean("waiting_for_widget", true).apply()

                    // Create a callback intent that will be received by WidgetPinnedReceiver
                    val callbackIntent = Intent(
                        activityInstance, WidgetPinnedReceiver::class.java
                    )
                    // The action string must match what WidgetPinnedReceiver is registered to
                    // handle, since the callback is delivered as a broadcast with this action.
                    callbackIntent.setAction("com.ralnefen.englishdictionary.WIDGET_PINNED")

                    // Create PendingIntent that will be used as the callback
                    val successPendingIntent = PendingIntent.getBroadcast(
                        activityInstance,
                        0,
                        callbackIntent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )

                    // Request to pin the widget with the callback
                    appWidgetManager.requestPinAppWidget(
                        myProvider, null, successPendingIntent
                    )
                } else {
                    // Show a message if pinning isn't supported on this device
                    Toast.makeText(
                        this, "Pinning widgets not supported on this device", Toast.LENGTH_SHORT
                    ).show()
                }

                return true
            }


            else -> {
                val fragment2: Fragment = IndexFragment()
                val transaction = supportFragmentManager.beginTransaction()
                transaction.replace(R.id.main_container, fragment2, null)
                transaction.commit()
            }
        }
        return true
    }

    /**
     * Only starts an activity; it never finishes this one, so Back returns to the home screen.
     */
    fun navigateToSelectedScreen() {
        when (selectedTab) {
            0 -> {
            }

            1 -> startActivity(Intent(this, MainActivity::class.java))
            2 -> startActivity(Intent(this, TranslatorActivity::class.java))
            3 -> startActivity(Intent(this, VoiceTranslatorActivity::class.java))
            4 -> startActivity(Intent(this, CalviTroActivity::class.java))
            5 -> startActivity(Intent(this, WordOfDay::class.java))
        }
    }

    // Handle deep links
    fun handleDeepLink(intent: Intent?) {
        // intent must not be null, because the !! throws a NullPointerException. Only an
        // ACTION_VIEW intent that carries data is acted on.
        val action = intent!!.getAction()
        val data = intent.getData()

        if (Intent.ACTION_VIEW == action && data != null) {
            // For data whose path ends in "/word/42", the last segment is "42", which is appended
            // as one more path segment to a fixed content URI.
            val recipeId = data.getLastPathSegment()
            val recipeUrl = Uri.parse("content://example.com/gizmos").buildUpon()
                .appendPath(recipeId).build()

        }
    }

    /**
     * setIntent makes later getIntent calls return this newer intent rather than the one that
     * launched the activity.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleDeepLink(intent)
        // Both checks repeat here because the calls in initViews and setupListeners read only the
        // intent present when they run.
        checkPendingPurchaseDeepLink()
    }

    /**
     * The first Back press closes an open drawer; only a press with the drawer closed reaches the
     * default behaviour.
     */
    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Replaces the toolbar's ad-removal icon with a custom view, so a tap reaches
     * onOptionsItemSelected only through the wrapper's click listener.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        val no_ads = menu.findItem(R.id.no_ads_toolbar)
        // Widget dimensions (px)
        val d = resources.displayMetrics.density
        // Converts dp to px. On a density-2.0 screen this gives 24 px of padding and a 72 by 72 px
        // icon, so the wrapper is 96 by 72 px.
        val RIGHT_PADDING_PX = (12 * d).toInt()
        val widgetWidth = (36 * d).toInt()
        val widgetHeight = (36 * d).toInt()
        val customIcon = ImageView(this)
        customIcon.setImageResource(R.drawable.star_mark)
        customIcon.scaleType = ImageView.ScaleType.FIT_CENTER
        customIcon.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Wrap so size (fixed px) and padding (px) apply reliably in MenuItemView
        val wrapped = FrameLayout(this)
        // The wrapper is wider than the icon by exactly the right padding, so the padding takes
        // space at the right and does not shrink the icon.
        wrapped.layoutParams = FrameLayout.LayoutParams(widgetWidth + RIGHT_PADDING_PX, widgetHeight)
        wrapped.setPadding(0, 0, RIGHT_PADDING_PX, 0)
        wrapped.addView(customIcon)
        wrapped.isClickable = true
        wrapped.isFocusable = true
        // A menu item with an action view gets no automatic onOptionsItemSelected call when its
        // view is tapped, so the click is forwarded by hand.
        wrapped.setOnClickListener { onOptionsItemSelected(no_ads) }
        no_ads.actionView = wrapped

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any other item goes to the default handling.
        if (item.itemId != R.id.no_ads_toolbar) {
            return super.onOptionsItemSelected(item)
        }
        PhUtils.openRelaunch(this, "removeads_toolbar")
        return true
    }

    /**
     * Runs again after the invalidateOptionsMenu call in onResume, so a purchase made elsewhere
     * hides the toolbar item on return.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.no_ads_toolbar).setVisible(!PhUtils.isPremium())
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Clears any earlier alarm with request code 1212 and then sets a repeating RTC_WAKEUP alarm
     * to AlarmReceiver2 at the next 8 PM. Each step is wrapped in try/catch, so a failure while
     * cancelling still lets the scheduling step run.
     */
    fun scheduleDailyAlarm() {
        val alarmIntent = Intent(this, AlarmReceiver2::class.java)
        val idForIntent = 1212

        alarmIntent.putExtra("ID", idForIntent.toString())
        // Cancel existing alarm with the same request code
        try {
            // Before Android 12, FLAG_CANCEL_CURRENT also drops any existing matching
            // PendingIntent as it builds this one.
            val pendingIntentFlag =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE


            // The alarm goes to AlarmReceiver2, a receiver, so the PendingIntent is a broadcast on
            // every API; the cancel and the scheduling below build the same one.
            val pendingIntent = PendingIntent.getBroadcast(this, idForIntent, alarmIntent, pendingIntentFlag)

            // Cancelling both the alarm and the PendingIntent means no alarm from an earlier call
            // survives, so repeated launches keep only one schedule.
            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.cancel(pendingIntent)
            pendingIntent.cancel()
        } catch (e: Exception) {

        }

        // Schedule new daily alarm at 8:00 PM
        val calendar = Calendar.getInstance()
        // HOUR is the 12-hour field, so 8 with AM_PM set to PM gives 20:00 today in the device's
        // time zone.
        calendar.set(Calendar.HOUR, 8)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        calendar.set(Calendar.AM_PM, Calendar.PM)

        // If the time has already passed today, schedule for tomorrow
        if (System.currentTimeMillis() > calendar.getTimeInMillis()) {
            calendar.setTimeInMillis(calendar.getTimeInMillis() + AlarmManager.INTERVAL_DAY)
        }

        // Same component, extra and request code as the intent above, so this PendingIntent
        // matches the one just cancelled.
        val alarmIntent2 = Intent(this, AlarmReceiver2::class.java)
        alarmIntent2.putExtra("ID", idForIntent.toString())

        try {

            val pendingIntentFlagUpdate =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                else PendingIntent.FLAG_UPDATE_CURRENT

            val pendingIntent = PendingIntent.getBroadcast(
                this,
                idForIntent,
                alarmIntent2,
                pendingIntentFlagUpdate
            )

            val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // After the first trigger the alarm repeats every 24 hours, from the time set above.
            alarmManager.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY,
                pendingIntent
            )

        } catch (e: Exception) {

        }
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only a grant of the first permission schedules the alarm; a denial or an empty result,
        // which Android can deliver when the request is interrupted, leaves no alarm set from
        // here.
        if (requestCode == 112) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                scheduleDailyAlarm()
            }
        }
    }

    override fun onDialogPositiveButtonClick(
        dialog: DialogInterface?, typeLeft: String?, selectedText: String?
    ) {
    }

    override fun onDialogNegativeButtonClick(
        dialog: DialogInterface?, typeLeft: String?, selectedText: String?
    ) {
    }

    override fun onDialogButtonClick(
        dialog: AlertDialog?, typeLeft: String?, item: String?
    ) {
    }

    /**
     * Each call builds a new dialog. The option matching the stored theme is checked first, and
     * any later choice is saved, applied and closes the dialog.
     */
    fun showThemeDialog() {
        val dialog = android.app.Dialog(this, R.style.GiftDialog)
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_theme)
        dialog.setCancelable(true)

        // Tapping the dimmed area closes the dialog; the empty listener on themeRoot consumes its
        // own taps, so they do nothing.
        dialog.findViewById<View>(R.id.scrimDim)?.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.themeRoot)?.setOnClickListener {}

        val title = dialog.findViewById<TextView>(R.id.tvTitle)
        val subtitle = dialog.findViewById<TextView>(R.id.tvMessage)
        title?.text = getString(R.string.theme_title)
        subtitle?.text = getString(R.string.theme_subtitle)

        // The !! makes a layout without themeRoadioGroup's ID fail here with a
        // NullPointerException before the dialog is shown.
        val radio = dialog.findViewById<RadioGroup>(R.id.themeRadioGroup)!!
        val prefs = SharedPref.getInstance(this).preferences
        // With no stored value the default is "system", and any value other than "light" or "dark"
        // after normalizing checks the System option.
        val current = ThemeHelper.normalizeTheme(prefs.getString("app_theme", "system"))
        val idToCheck = when (current) {
            "light"  -> R.id.rbLight
            "dark"   -> R.id.rbDark
            else     -> R.id.rbSystem
        }
        radio.check(idToCheck)

        // Listen for theme changes once the initial selection is applied
        radio.post {
            radio.setOnCheckedChangeListener { _, checkedId ->
                val selected = when (checkedId) {
                    // The choice is mapped back to the same three strings read above; any ID other
                    // than light or dark is stored as "system".
                    R.id.rbLight -> "light"
                    R.id.rbDark  -> "dark"
                    else         -> "system"
                }
                // commit() writes synchronously before updateThemeLabel and applyTheme read the
                // same key; applyTheme sets the night mode, which recreates the open screens.
                SharedPref.getInstance(this).editor.putString("app_theme", selected).commit()
                updateThemeLabel()
                ThemeHelper.applyTheme(this)
                dialog.dismiss()
            }
        }

        // Cancel
        dialog.findViewById<TextView>(R.id.btnCancel)?.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    /**
     * Shows the stored theme on the drawer item; it reads the same key and applies the same
     * normalizing as showThemeDialog, so the label and the checked option always match.
     */
    fun updateThemeLabel() {
        // themeLabel stays null until setupListeners finds the theme item's action view, so earlier
        // calls do nothing. onResume calls this again to pick up changes.
        val label = themeLabel ?: return
        val prefs = SharedPref.getInstance(this).preferences
        val current = ThemeHelper.normalizeTheme(
            prefs.getString("app_theme", "system")
        )

        when (current) {
            "dark"   -> label.setText(R.string.theme_dark)
            "light"  -> label.setText(R.string.theme_light)
            // treat SYSTEM and ANY legacy value as "System"
            else     -> label.setText(R.string.theme_system)
        }
    }


}
