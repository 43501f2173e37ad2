/*
 * Text view that paints every frame twice with its own Paint: first a thick white stroke pass,
 * then a plain green9 fill pass on top, giving green text with a white rim.
 */
package tokyo.grownup.connect.view.widget;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

import tokyo.grownup.connect.R;

public final class OutlineTextViewGreen9 extends AppCompatTextView {
    public final float strokeWidth;

    public OutlineTextViewGreen9(final Context context, final AttributeSet set) {
        super(context, set);
        Intrinsics.checkNotNullParameter(context, "context");
        // Stroke width is 2dp in pixels, for example 6px at density 3.0; because the stroke is
        // centered on the glyph edge, about half of it shows outside the fill.
        this.strokeWidth = 2 * this.getContext().getResources().getDisplayMetrics().density;
    }

    // Draws a white outline first, then the green fill on top
    @Override
    public final void onDraw(final Canvas canvas) {
        this.setTextColor(-1);
        final Paint paint = this.getPaint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(this.strokeWidth);
        super.onDraw(canvas);
        this.setTextColor(ContextCompat.getColor(this.getContext(), R.color.green9));
        final Paint paint2 = this.getPaint();
        paint2.setStyle(Paint.Style.FILL);
        // getPaint returns the view's own Paint, so this reset persists after the frame; the next
        // onDraw sets the stroke style again before its first pass.
        paint2.setStrokeWidth(0.0f);
        super.onDraw(canvas);
    }
}
