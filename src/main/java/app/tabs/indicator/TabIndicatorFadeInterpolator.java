package app.tabs.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import anim.Interpolation;

/**
 * Fades the indicator out on the start tab during the first half of the
 * transition and in on the end tab during the second half.
 */
public final class TabIndicatorFadeInterpolator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabs, View startView, View endView, float offset, @NonNull Drawable indicator) {
        // At exactly 0.5 the end tab is already used, with alpha 0, so the switch between tabs is
        // not visible.
        boolean updateStartPos = ((double) offset) < 0.5d;
        View targetView = updateStartPos ? startView : endView;
        RectF targetRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabs, targetView);
        float alpha = updateStartPos ? Interpolation.interpolateInRange(1.0f, 0.0f, 0.0f, 0.5f, offset) : Interpolation.interpolateInRange(0.0f, 1.0f, 0.5f, 1.0f, offset);
        // Bounds snap to the target tab instead of sliding.
        indicator.setBounds((int) targetRect.left, indicator.getBounds().top, (int) targetRect.right, indicator.getBounds().bottom);
        // Scaling truncates, so alpha 0.5 gives 127, not 128.
        indicator.setAlpha((int) (alpha * 255.0f));
    }
}
