package tokyo.grownup.connect.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * The only constructor needs an AttributeSet. Height is measured from the width spec.
 */
public final class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    // The width spec is used for both dimensions to keep the layout square
    @Override
    public final void onMeasure(final int n, final int n2) {
        super.onMeasure(n, n);
    }
}
