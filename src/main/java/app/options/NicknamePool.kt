/*
 * A fixed list of ten names; names returns that same list instance.
 */
package app.options

/** Nicknames offered when the user asks for a random one at sign-up. */
object NicknamePool {
    @JvmField
    val nicknames: List<String> = listOf(
        "さくら", "ひなた", "ゆうき", "あおい", "はると",
        "みなと", "こはる", "りく", "つむぎ", "そら"
    )

    val names: List<String> get() = nicknames
}
