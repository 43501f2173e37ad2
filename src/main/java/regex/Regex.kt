/*
 * Wraps one java.util.regex.Pattern, compiled once in the constructor and reused for whole-input
 * matching, deleting matches and printing the source pattern.
 */
package regex

import java.io.Serializable
import java.util.regex.Pattern

class Regex : Serializable {
    val nativePattern: Pattern

    constructor(pattern: String) {
        nativePattern = Pattern.compile(pattern)
    }


    fun matches2(input: kotlin.CharSequence): Boolean {
        // Succeeds only if the whole input matches, not just a substring of it.
        return nativePattern.matcher(input).matches()
    }


    // Removes every match from the input
    fun replace(input: String): String {
        return nativePattern.matcher(input).replaceAll("")
    }


    override fun toString(): String {
        return nativePattern.toString()
    }

    companion object
}
