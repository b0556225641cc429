/*
 * Draws round-capped lines between cell centres and turns a finger drag into one. A press starts a
 * line at the touched cell, moves snap its end to the cell under the finger, and release hands the
 * line to the listener and stops drawing it. Coordinates come through the GridProvider, so without
 * one the view ignores touches. Kept lines live in lines, and the line in progress is drawn on top
 * of them.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

// The lines drawn over the letters: found words, and the one the finger is drawing
class StreakView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    class Point(var x: Float = 0f, var y: Float = 0f)
    class GridIndex(var row: Int = 0, var col: Int = 0)

    class StreakLine {
        val start = Point()
        val end = Point()
        val startIndex = GridIndex()
        val endIndex = GridIndex()
        /**
         * Alpha 120 of 255 keeps the letters beneath visible.
         */
        var color: Int = Color.argb(120, 255, 193, 7)
    }

    // Maps grid cells to pixel centres and back
    interface GridProvider {
        fun colToX(col: Int): Float
        fun rowToY(row: Int): Float
        fun xToCol(x: Float): Int
        fun yToRow(y: Float): Int
    }

    interface OnInteractionListener {
        fun onTouchBegin(streakLine: StreakLine)
        fun onTouchDrag(streakLine: StreakLine)
        fun onTouchEnd(streakLine: StreakLine)
    }

    /**
     * 30 dp in pixels, for example 90 px at density 3.
     */
    var streakWidth: Int = (context.resources.displayMetrics.density * 30).toInt()
    val lines: MutableList<StreakLine> = ArrayList()
    var grid: GridProvider? = null
    var interactionListener: OnInteractionListener? = null
    private var drawing: StreakLine? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeCap = Paint.Cap.ROUND }

    fun addStreakLine(line: StreakLine) {
        lines.add(line)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        paint.strokeWidth = streakWidth.toFloat()
        // The in-progress line is appended last so it draws over the kept lines. A new combined
        // list is built on every draw.
        for (line in lines + listOfNotNull(drawing)) {
            paint.color = line.color
            canvas.drawLine(line.start.x, line.start.y, line.end.x, line.end.y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false when there is no provider lets the touch go to the views below.
        val grid = grid ?: return false
        val row = grid.yToRow(event.y)
        val col = grid.xToCol(event.x)
        // Compares the raw action, so pointer events from extra fingers match no branch and are
        // ignored.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val line = StreakLine()
                line.startIndex.row = row
                line.startIndex.col = col
                line.start.x = grid.colToX(col)
                line.start.y = grid.rowToY(row)
                drawing = line
                // The end starts at the start cell, so a tap is a one-cell line.
                moveEnd(line, grid, row, col)
                interactionListener?.onTouchBegin(line)
            }
            // A move without a preceding press finds no line and does nothing.
            MotionEvent.ACTION_MOVE -> drawing?.let {
                moveEnd(it, grid, row, col)
                interactionListener?.onTouchDrag(it)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> drawing?.let {
                moveEnd(it, grid, row, col)
                // Cleared before the listener runs, so the finished line is no longer drawn.
                // Keeping it is up to the listener, for example through addStreakLine.
                drawing = null
                invalidate()
                interactionListener?.onTouchEnd(it)
            }
        }
        // Consumes every event while a provider exists, so this view keeps receiving the rest of
        // the gesture.
        return true
    }

    private fun moveEnd(line: StreakLine, grid: GridProvider, row: Int, col: Int) {
        line.endIndex.row = row
        line.endIndex.col = col
        line.end.x = grid.colToX(col)
        line.end.y = grid.rowToY(row)
        invalidate()
    }
}
