/*
 * Both aliases resolve to the one FragmentObserver class, so they cannot behave differently.
 */
package app.dialog

/**
 * Other names the screens use for FragmentObserver: ReceiveLikeFragment (type 19) and
 * InformationFragment (type 8).
 */
typealias ListObserver = FragmentObserver
typealias MultiObserver = FragmentObserver
