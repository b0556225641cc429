/*
 * Steps a HorizontalSelector one item back (action 0) or forward (any other action), clamping
 * selectedIndex to 0..values.lastIndex. The middle text's animations are set to match the
 * direction before refresh. The selection listener, if set, is told only when the index really
 * changed.
 */
package game.selector

import android.view.View
import com.ralnefen.englishdictionary.activities.calvitro.game.HorizontalSelector
import kotlin.math.max
import kotlin.math.min

class SelectorClickListener(
    val selector: HorizontalSelector,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val previousIndex = selector.selectedIndex
                selector.selectedIndex = max(0, previousIndex - 1)
                // At either end the clamp leaves the index as it was. For example, index 0
                // stepping back stays 0, so no animation swap, refresh or callback happens.
                if (previousIndex != selector.selectedIndex) {
                    selector.middleText.inAnimation = selector.previousInAnim
                    selector.middleText.outAnimation = selector.previousOutAnim
                    selector.refresh()
                    selector.onSelectedItemChanged?.let { listener ->
                        selector.currentValue
                        listener.onItemSelected()
                    }
                }
            }
            else -> {
                val previousIndex = selector.selectedIndex
                selector.selectedIndex = min(previousIndex + 1, selector.values.lastIndex)
                if (previousIndex != selector.selectedIndex) {
                    selector.middleText.inAnimation = selector.nextInAnim
                    selector.middleText.outAnimation = selector.nextOutAnim
                    selector.refresh()
                    selector.onSelectedItemChanged?.let { listener ->
                        selector.currentValue
                        listener.onItemSelected()
                    }
                }
            }
        }
    }

}
