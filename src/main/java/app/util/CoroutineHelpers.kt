/*
 * Splits a plain-text reply into its fields in one pass, tracking whether the scan is inside
 * quotes. splitColumns repeats that scan, and isNumeric tests a single field.
 */
package app.util

/**
 * Reading the server's plain-text replies: comma-separated fields, a field may be quoted
 * ("a,b"; "" is a quote inside quotes, and a quoted field may hold newlines).
 */
object CoroutineHelpers {

    /** The fields of one reply; a null or empty body gives no fields. */
    @JvmStatic
    fun parse(text: String?): MutableList<String> {
        val fields = ArrayList<String>()
        if (text.isNullOrEmpty()) return fields
        // Trailing line breaks are dropped so that a final newline does not join the last field.
        val body = text.trimEnd('\n', '\r')
        val field = StringBuilder()
        var quoted = false
        var i = 0
        while (i < body.length) {
            val c = body[i]
            if (quoted) {
                if (c == '"' && i + 1 < body.length && body[i + 1] == '"') {
                    field.append('"')
                    i++
                } else if (c == '"') {
                    quoted = false
                } else {
                    field.append(c)
                }
            } else if (c == '"') {
                // A quote also opens quoting in the middle of a field: ab"c,d" gives the single
                // field abc,d.
                quoted = true
            } else if (c == ',') {
                fields.add(field.toString())
                field.setLength(0)
            } else {
                field.append(c)
            }
            i++
        }
        // The last field is always added, so "a," gives ["a", ""] and "x" gives ["x"].
        fields.add(field.toString())
        return fields
    }

    @JvmStatic
    fun splitColumns(text: String?): MutableList<String> = parse(text)

    /** Non-empty and all digits. */
    @JvmStatic
    fun isNumeric(text: String?): Boolean = !text.isNullOrEmpty() && text.all { it in '0'..'9' }
}
