/*
 * Supplies a rectangular outline covering the whole view, with no rounding or inset, taken from
 * the view's current size.
 */
package app.view

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

/**
 * Outline matching the view's own bounds, so with clipToOutline set the list clips its items to
 * its edges while they scroll.
 */
class ClipOutlineProvider : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRect(0, 0, view.width, view.height)
    }
}
