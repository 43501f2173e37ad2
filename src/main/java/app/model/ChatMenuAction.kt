/*
 * action and actionCode both return code; neither stores anything of its own.
 */
package app.model

/** A paid chat/album action that may go ahead; code is the action type (35 album image, 36 album video, ...). */
data class ChatMenuAction(val code: Int) {
    val action: Int get() = code
    val actionCode: Int get() = code
}
