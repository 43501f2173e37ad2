package widget

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import tokyo.grownup.connect.view.ui.MainActivity

/** Link taps in a text: an `app://viewType=` link goes to the main screen's page, other links as before. */
open class LinkTouchMovementMethod : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val line = widget.layout.getLineForVertical(event.y.toInt() - widget.totalPaddingTop + widget.scrollY)
            val offset = widget.layout.getOffsetForHorizontal(line, event.x - widget.totalPaddingLeft + widget.scrollX)
            val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            if (link != null && link.url.startsWith("app://viewType=")) {
                (widget.context as MainActivity).handleDeepLink(link.url)
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
