/*
 * A draggable debug overlay that shows log entries from PremiumHelper's debugDataFlow in two
 * lists. The first list holds entries whose category is "Analytics" and the second holds "Network"
 * entries, with failed network entries drawn in red. The init block wires the buttons and the drag
 * listener, and show() makes the overlay visible, expands it and loads the logs. While the view is
 * attached to a window it subscribes to debugDataManager, and each reported change posts a
 * refreshLogs() call. expandedWidth and expandedHeight must be set before the first expand, and
 * the touch listener expects FrameLayout.LayoutParams.
 */
package com.telriro.premiumhelper.ui.settings.secret.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.databinding.DialogDebugModeBinding

@SuppressLint("ClickableViewAccessibility")
class DebugModeDialog(context: Context) : FrameLayout(context, null), DebugDataChangeListener {

    private val binding: DialogDebugModeBinding
    private val analyticsAdapter: LogEntryAdapter
    private val networkAdapter: LogEntryAdapter

    private var dragStartX = 0f
    private var dragStartY = 0f
    /**
     * The overlay manager reads this to decide whether to re-attach the view when an activity
     * resumes; show() sets it and the close button clears it.
     */
    var shown = false
    private var minimized = false

    /**
     * This size is restored on expand; it stays zero until whoever creates the dialog assigns it.
     */
    var expandedWidth = 0
    var expandedHeight = 0

    /**
     * Must be assigned before the view is attached, because onAttachedToWindow is the only place
     * that subscribes to it.
     */
    internal var debugDataManager: DebugDataManager? = null

    init {
        binding = DialogDebugModeBinding.inflate(LayoutInflater.from(context), this, true)

        setBackgroundColor(Color.argb(200, 0, 0, 0))
        isClickable = true
        isFocusable = true

        // Adapters
        analyticsAdapter = LogEntryAdapter()
        binding.firstList.layoutManager = LinearLayoutManager(context)
        binding.firstList.adapter = analyticsAdapter

        networkAdapter = LogEntryAdapter(Color.RED)
        binding.secondList.layoutManager = LinearLayoutManager(context)
        binding.secondList.adapter = networkAdapter

        binding.firstButton.setOnClickListener { setMinimized(!minimized) }
        binding.goToEndButton.setOnClickListener { scrollAnalyticsToEnd() }
        binding.closeButton.setOnClickListener {
            this.visibility = View.GONE
            this.shown = false  // make sure shown is set to false
        }

        // Drag the overlay around by moving its margins
        setOnTouchListener { _, event ->
            val params = layoutParams as FrameLayout.LayoutParams
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stores the offset between the finger and the current margins. For example,
                    // leftMargin 100 and rawX 150 give dragStartX 50, so a later rawX of 200 moves
                    // leftMargin to 150.
                    dragStartX = event.rawX - params.leftMargin
                    dragStartY = event.rawY - params.topMargin
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    params.leftMargin = (event.rawX - dragStartX).toInt()
                    params.topMargin = (event.rawY - dragStartY).toInt()
                    // Reassigning layoutParams requests a new layout with the changed margins.
                    layoutParams = params
                    true
                }
                else -> false
            }
        }
    }

    private fun setMinimized(minimized: Boolean) {
        this.minimized = minimized
        // The flag is stored even when there are no layout params yet, so the next toggle still
        // starts from the right state.
        val params = layoutParams ?: return
        if (this.minimized) {
            binding.buttonContainer.visibility = View.GONE
            binding.firstButton.text = "Expand"
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            setBackgroundColor(Color.argb(200, 63, 81, 181))
        } else {
            binding.buttonContainer.visibility = View.VISIBLE
            binding.firstButton.text = "Collapse"
            params.width = expandedWidth
            params.height = expandedHeight
            setBackgroundColor(Color.argb(200, 0, 0, 0))

            // Posted so the lists scroll after the restored size has been laid out.
            binding.firstList.post { scrollAnalyticsToEnd() }
            binding.secondList.post { scrollNetworkToEnd() }
        }
        layoutParams = params
    }

    fun show() {
        visibility = View.VISIBLE
        shown = true
        setMinimized(false)
        refreshLogs()
    }

    fun refreshLogs() {
        // While collapsed, updates are ignored, and expanding does not reload. The lists catch up
        // on show(), on attach or on the next data change.
        if (minimized) return

        // Analytics logs
        PremiumHelper.getInstance().debugDataFlow.value.logEntries
            .filter { it.category == "Analytics" }
            .toList()
            .let { analyticsAdapter.submitList(it) }
        // Posted so the scroll runs after the current UI work rather than inside this call.
        binding.firstList.post { scrollAnalyticsToEnd() }

        // Network logs
        PremiumHelper.getInstance().debugDataFlow.value.logEntries
            .filter { it.category == "Network" }
            .toList()
            .let { networkAdapter.submitList(it) }
        binding.secondList.post { scrollNetworkToEnd() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        debugDataManager?.addListener(this)
        refreshLogs()
    }

    override fun onDataChanged() {
        // post queues the refresh on the UI thread, so a change reported from any thread updates
        // the adapters there.
        post { refreshLogs() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        debugDataManager?.removeListener(this)
    }

    private fun scrollAnalyticsToEnd() {
        // Jumps to the last item of the submitted list.
        binding.firstList.scrollToPosition(analyticsAdapter.itemCount - 1)
    }

    private fun scrollNetworkToEnd() {
        binding.secondList.scrollToPosition(networkAdapter.itemCount - 1)
    }
}
