/*
 * With b equal to 0, passes the Int value to c of the `_groups$1` held in c. Otherwise it joins
 * the line onto the string c.
 */
package kotlin.text

class a_2(@JvmField val c: Any, @JvmField val b: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (b) {
            0 -> {
                (c as `_groups$1`).c(value as Int)
            }
            else -> {
                var result = c as String
                val line = value as String
                // A blank line replaces the result only when it is at least as long; non-blank
                // lines are appended.
                if (line.isBlank()) {
                    if (line.length >= result.length) {
                        result = line
                    }
                } else {
                    result += line
                }
                result
            }
        }
    }
}
