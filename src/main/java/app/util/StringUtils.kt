/*
 * Helper that binding classes call to join pieces of text, such as a row's change and its percent.
 */
package app.util

object StringUtils {
    /**
     * Joins the two as a binding expression's + does: a null reads "null".
     */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second
}
