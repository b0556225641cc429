/*
 * Stacks three layers of the same size in a FrameLayout: the border, the letter grid, and the
 * streak view on top, which receives touches. Setting dataAdapter sizes every layer at a fixed
 * cell size per column and row and clears old streaks. The streak view converts between cells and
 * pixels through a GridProvider backed by the letter grid's cell size. Each touch phase comes back
 * as the letters along the drawn line and goes to the selection listener. Hints blink a word's
 * cells on the main looper, and found words become lasting lines.
 */
package com.ralnefen.englishdictionary.activities.calvitro.game.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.ralnefen.englishdictionary.activities.calvitro.game.commons.Direction
import com.ralnefen.englishdictionary.activities.calvitro.game.features.gameplay.StreakLineMapper
import com.ralnefen.englishdictionary.activities.calvitro.game.model.UsedWord
import java.util.Observer

// The puzzle: a border, the letter grid and the streak lines over it, all of one cell size
class LetterBoard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface OnLetterSelectionListener {
        fun onSelectionBegin(streakLine: StreakView.StreakLine, str: String)
        fun onSelectionDrag(streakLine: StreakView.StreakLine, str: String)
        fun onSelectionEnd(streakLine: StreakView.StreakLine, str: String)
    }

    /**
     * Outline of the grid. Its size comes only from gridWidth and gridHeight, which are set from
     * outside, and it ignores the specs the parent passes.
     */
    class GridBorder(context: Context) : View(context) {
        var gridWidth = 0
        var gridHeight = 0
        private val paint = Paint().apply { color = Color.rgb(63, 81, 181); style = Paint.Style.STROKE; strokeWidth = 4f }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(gridWidth, gridHeight)

        override fun onDraw(canvas: Canvas) {
            // Inset by half of the 4 px stroke so the whole outline stays inside the view's
            // bounds.
            canvas.drawRect(2f, 2f, gridWidth - 2f, gridHeight - 2f, paint)
        }
    }

    /**
     * Draws the letters centred in equal cells and observes its adapter, relaying out and
     * redrawing on every change it hears of.
     */
    class LetterGrid(context: Context) : View(context), Observer {
        var gridWidth = 0
        var gridHeight = 0
        /**
         * 20 dp in pixels, for example 60 px at density 3.
         */
        var letterSize = context.resources.displayMetrics.density * 20
        val hintCells: MutableList<StreakView.GridIndex> = ArrayList()
        var isHintBlinking = false
        private var hintVisible = false
        val hintHandler = Handler(Looper.getMainLooper())
        /**
         * Toggles visibility and reposts itself every 400 ms while isHintBlinking is true. After
         * the flag is cleared, the pending run toggles once more, draws nothing because the flag
         * is off, and stops.
         */
        val hintRunnable: Runnable = object : Runnable {
            override fun run() {
                hintVisible = !hintVisible
                invalidate()
                if (isHintBlinking) hintHandler.postDelayed(this, 400)
            }
        }
        var dataAdapter: LetterGridDataAdapter? = null
            set(value) {
                // Unregisters from the old adapter before registering with the new one, so a
                // replaced adapter no longer redraws this view.
                field?.deleteObserver(this)
                field = value
                value?.addObserver(this)
                requestLayout()
                invalidate()
            }
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK; textAlign = Paint.Align.CENTER }
        private val hintPaint = Paint().apply { color = Color.argb(120, 76, 175, 80) }

        /**
         * With no adapter the divisor falls back to 1, so the whole width counts as one cell.
         */
        val cellWidth: Float get() = gridWidth.toFloat() / (dataAdapter?.getColCount() ?: 1)
        val cellHeight: Float get() = gridHeight.toFloat() / (dataAdapter?.getRowCount() ?: 1)

        override fun update(o: java.util.Observable?, arg: Any?) {
            requestLayout()
            invalidate()
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) = setMeasuredDimension(gridWidth, gridHeight)

        override fun onDraw(canvas: Canvas) {
            val adapter = dataAdapter ?: return
            // Highlights are drawn first so the letters paint over them.
            if (isHintBlinking && hintVisible) {
                for (cell in hintCells) {
                    canvas.drawRect(cell.col * cellWidth, cell.row * cellHeight, (cell.col + 1) * cellWidth, (cell.row + 1) * cellHeight, hintPaint)
                }
            }
            paint.textSize = letterSize
            for (row in 0 until adapter.getRowCount()) {
                for (col in 0 until adapter.getColCount()) {
                    val x = (col + 0.5f) * cellWidth
                    // Ascent is negative, so subtracting half of descent + ascent moves the
                    // baseline down to centre the glyph. For example, ascent -18 and descent 5 put
                    // y at 6.5 px below the cell centre.
                    val y = (row + 0.5f) * cellHeight - (paint.descent() + paint.ascent()) / 2
                    canvas.drawText(adapter.getLetter(row, col).toString(), x, y, paint)
                }
            }
        }
    }

    val gridBorder = GridBorder(context)
    val letterGrid = LetterGrid(context)
    val streakView = StreakView(context)
    var initialized = false
    var selectionListener: OnLetterSelectionListener? = null
    /**
     * 36 dp per cell in pixels, for example 108 px at density 3. Every layer's size is a multiple
     * of it.
     */
    private val cellSize = (context.resources.displayMetrics.density * 36).toInt()
    private val mapper = StreakLineMapper()

    init {
        // -2 is WRAP_CONTENT. The layers report their own sizes from gridWidth and gridHeight
        // anyway.
        val params = ViewGroup.LayoutParams(-2, -2)
        addView(gridBorder, params)
        addView(letterGrid, params)
        addView(streakView, params)
        // Cell centres sit at half-cell offsets, and pixel-to-cell conversions clamp to the grid,
        // so a drag past the edge stays on the last row or column. For example, with 108 px cells,
        // x=250 gives column 2, whose centre is 270.
        streakView.grid = object : StreakView.GridProvider {
            override fun colToX(col: Int): Float = (col + 0.5f) * letterGrid.cellWidth
            override fun rowToY(row: Int): Float = (row + 0.5f) * letterGrid.cellHeight
            override fun xToCol(x: Float): Int = (x / letterGrid.cellWidth).toInt().coerceIn(0, (letterGrid.dataAdapter?.getColCount() ?: 1) - 1)
            override fun yToRow(y: Float): Int = (y / letterGrid.cellHeight).toInt().coerceIn(0, (letterGrid.dataAdapter?.getRowCount() ?: 1) - 1)
        }
        // Each touch phase is passed on with the letters currently under the line.
        streakView.interactionListener = object : StreakView.OnInteractionListener {
            override fun onTouchBegin(streakLine: StreakView.StreakLine) {
                selectionListener?.onSelectionBegin(streakLine, selectedString(streakLine))
            }
            override fun onTouchDrag(streakLine: StreakView.StreakLine) {
                selectionListener?.onSelectionDrag(streakLine, selectedString(streakLine))
            }
            override fun onTouchEnd(streakLine: StreakView.StreakLine) {
                selectionListener?.onSelectionEnd(streakLine, selectedString(streakLine))
            }
        }
    }

    var dataAdapter: LetterGridDataAdapter?
        get() = letterGrid.dataAdapter
        set(value) {
            // The letter grid gets the adapter first. A null adapter leaves the previous sizes and
            // streaks in place.
            letterGrid.dataAdapter = value
            if (value != null) {
                // For example, 10 columns and 8 rows with 108 px cells give a board of 1080 by 864
                // px.
                gridBorder.gridWidth = value.getColCount() * cellSize
                gridBorder.gridHeight = value.getRowCount() * cellSize
                letterGrid.gridWidth = gridBorder.gridWidth
                letterGrid.gridHeight = gridBorder.gridHeight
                // Old streaks are dropped because their cells belong to the previous grid.
                streakView.lines.clear()
                initialized = true
            }
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The streaks cover exactly the grid
        streakView.measure(MeasureSpec.makeMeasureSpec(letterGrid.gridWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(letterGrid.gridHeight, MeasureSpec.EXACTLY))
        // After super.onMeasure has measured the children, the streak view is remeasured to the
        // grid. The board then claims exactly the grid size, whatever the parent offered.
        setMeasuredDimension(letterGrid.gridWidth, letterGrid.gridHeight)
    }

    // The letters along a straight line of cells, or "" when the line is not straight
    fun selectedString(line: StreakView.StreakLine): String {
        // Without an adapter there are no letters, so the result is empty.
        val adapter = dataAdapter ?: return ""
        val direction = Direction.fromLine(line.startIndex.row, line.startIndex.col, line.endIndex.row, line.endIndex.col)
        if (direction == Direction.NONE) {
            // A single cell also maps to NONE, so it is told apart from a bent line here: a tap
            // returns that one letter.
            return if (line.startIndex.row == line.endIndex.row && line.startIndex.col == line.endIndex.col)
                adapter.getLetter(line.startIndex.row, line.startIndex.col).toString() else ""
        }
        val sb = StringBuilder()
        var row = line.startIndex.row
        var col = line.startIndex.col
        // Steps one cell at a time from start to end inclusive. fromLine guarantees equal extents
        // on diagonals, so the walk lands exactly on the end. For example, (0,0) to (2,2) reads
        // (0,0), (1,1) and (2,2).
        while (true) {
            sb.append(adapter.getLetter(row, col))
            if (row == line.endIndex.row && col == line.endIndex.col) break
            row += direction.yOffset
            col += direction.xOffset
        }
        return sb.toString()
    }

    // Blinks the cells of a word's line
    fun setHint(answerLine: UsedWord.AnswerLine) {
        // Replaces any earlier hint cells, so only one word blinks at a time.
        letterGrid.hintCells.clear()
        val direction = Direction.fromLine(answerLine.startRow, answerLine.startCol, answerLine.endRow, answerLine.endCol)
        var row = answerLine.startRow
        var col = answerLine.startCol
        while (true) {
            letterGrid.hintCells.add(StreakView.GridIndex(row, col))
            // Stopping on NONE keeps a bent or one-cell answer line to its first cell instead of
            // looping forever.
            if (direction == Direction.NONE || (row == answerLine.endRow && col == answerLine.endCol)) break
            row += direction.yOffset
            col += direction.xOffset
        }
        // Removing pending callbacks first keeps a single blink loop running. Otherwise a second
        // hint would start a parallel loop that toggles twice as often.
        letterGrid.hintHandler.removeCallbacks(letterGrid.hintRunnable)
        letterGrid.isHintBlinking = true
        letterGrid.hintHandler.post(letterGrid.hintRunnable)
    }

    // Keeps a found word's line on the board
    fun setCorrect(answerLine: UsedWord.AnswerLine) {
        // The pixel ends are set from cell centres after mapping, so the line matches the current
        // cell size.
        val line = mapper.map(answerLine)
        // The provider relied on here is the one assigned in init.
        val grid = streakView.grid!!
        line.start.x = grid.colToX(line.startIndex.col)
        line.start.y = grid.rowToY(line.startIndex.row)
        line.end.x = grid.colToX(line.endIndex.col)
        line.end.y = grid.rowToY(line.endIndex.row)
        streakView.addStreakLine(line)
    }
}
