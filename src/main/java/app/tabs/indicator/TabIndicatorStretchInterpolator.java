/*
 * Sets the indicator's left and right bounds for a slide offset and keeps its top and bottom. Each
 * edge gets its own fraction, sin or 1 minus cos of offset times pi over 2, and that fraction goes
 * to Interpolation.interpolate with the start tab's and end tab's coordinate for that edge. For
 * offset 0 to 1, both fractions run from 0 to 1. The direction of travel decides which edge gets
 * sin.
 */
package app.tabs.indicator;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabIndicatorInterpolator;
import com.google.android.material.tabs.TabLayout;

import anim.Interpolation;

/**
 * Moves the leading edge of the indicator ahead of the trailing one, so the
 * indicator stretches while it slides between tabs.
 */
public final class TabIndicatorStretchInterpolator extends TabIndicatorInterpolator {
    @Override
    public final void updateIndicatorForOffset(TabLayout tabs, View startView, View endView, float offset, @NonNull Drawable indicator) {
        float startLeft;
        float endLeft;
        RectF startRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabs, startView);
        RectF endRect = TabIndicatorInterpolator.calculateIndicatorWidthForTab(tabs, endView);
        // When moving right, startLeft holds 1 minus cos for the left edge and endLeft holds sin
        // for the right edge. At offset 0.5 the angle is about 0.785, giving 0.293 and 0.707, so
        // the right edge leads.
        if (((startRect.left < endRect.left) ? 1 : 0) != 0) {
            double angle = offset * 3.141592653589793d / 2.0d;
            float fraction = (float) (1.0d - Math.cos(angle));
            endLeft = (float) Math.sin(angle);
            startLeft = fraction;
        } else {
            double angle = offset * 3.141592653589793d / 2.0d;
            float fraction = (float) Math.sin(angle);
            endLeft = (float) (1.0d - Math.cos(angle));
            startLeft = fraction;
        }
        indicator.setBounds(Interpolation.interpolate(startLeft, (int) startRect.left, (int) endRect.left), indicator.getBounds().top, Interpolation.interpolate(endLeft, (int) startRect.right, (int) endRect.right), indicator.getBounds().bottom);
    }
}
