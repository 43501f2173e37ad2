/*
 * Builds and updates the background drawable of a MaterialButton from the stored shape model,
 * tints, stroke, insets and ripple color. updateBackground creates the whole drawable stack and
 * keeps its outer layer container in layerDrawable. The update methods and getters later reach
 * into that stack by fixed layer positions to change shape or stroke in place instead of
 * rebuilding it. The layout of the stack depends on ripple support, and both getters return null
 * until updateBackground has run.
 */
package app.material.shape;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import j0.c0_2;

import n5.b_2;

import p5.g_2;
import p5.k_2;
import p5.o_2;

import tokyo.grownup.connect.R;

public final class MaterialButtonHelper {
    public static final boolean SUPPORTS_RIPPLE = true;
    /**
     * True on API 22 and below, where a shape change rebuilds the whole background instead of
     * updating it in place.
     */
    public static final boolean isPreMarshmallow = Build.VERSION.SDK_INT <= 22;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public final MaterialButton button;
    @NonNull
    public k_2 shapeAppearanceModel;
    public boolean useSurfaceColor = false;

    public ColorStateList backgroundTint;
    public boolean isCustomBackground = false;
    /**
     * With ripple support this is the RippleDrawable itself, holding a content layer and then a
     * mask layer; otherwise it is the three-layer list of mask, background and ripple mask, with
     * the inset applied outside it.
     */
    public LayerDrawable layerDrawable;
    public boolean isUpdatePending = false;
    public int strokeWidth;
    public int cornerRadius;
    public int elevation;
    public int insetLeft;
    public int insetTop;
    public int insetRight;
    public int insetBottom;
    public boolean insetsAdjusted;
    public Drawable rippleMask;

    public MaterialButtonHelper(MaterialButton button, @NonNull k_2 shapeAppearanceModel) {
        this.button = button;
        this.shapeAppearanceModel = shapeAppearanceModel;
    }

    public final void updateShapeAppearance(@NonNull k_2 shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        // Padding is captured before the rebuild and reapplied after it, so replacing the
        // background cannot change the button's padding.
        if (isPreMarshmallow && !isCustomBackground) {
            int paddingStart = c0_2.e_2.f(this.button);
            int paddingTop = this.button.getPaddingTop();
            int paddingEnd = c0_2.e_2.e(this.button);
            int paddingBottom = this.button.getPaddingBottom();
            updateBackground();
            c0_2.e_2.k(this.button, paddingStart, paddingTop, paddingEnd, paddingBottom);
            return;
        }
        // Each layer gets the new shape in place; the null checks cover the time before any
        // background exists.
        g_2 shapeDrawable = getShapeDrawable(false);
        if (shapeDrawable != null) {
            shapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        }
        g_2 shapeDrawable2 = getShapeDrawable(true);
        if (shapeDrawable2 != null) {
            shapeDrawable2.setShapeAppearanceModel(shapeAppearanceModel);
        }
        o_2 innerShapeDrawable = getInnerShapeDrawable();
        if (innerShapeDrawable != null) {
            innerShapeDrawable.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final g_2 getShapeDrawable(boolean surface) {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) return null;
        // with ripple support the shape layers sit inside the ripple's inset content
        LayerDrawable layers = SUPPORTS_RIPPLE
                ? (LayerDrawable) ((InsetDrawable) this.layerDrawable.getDrawable(0)).getDrawable()
                : this.layerDrawable;
        // Layer 0 is the mask drawn with the surface-colored stroke and layer 1 is the tinted
        // background, so surface=true selects layer 0.
        g_2 materialShapeDrawable = (g_2) layers.getDrawable(!surface ? 1 : 0);
        return materialShapeDrawable;
    }

    public final void updateInsets(int top, int bottom) {
        int paddingStart = c0_2.e_2.f(this.button);
        int paddingTop = this.button.getPaddingTop();
        int paddingEnd = c0_2.e_2.e(this.button);
        int paddingBottom = this.button.getPaddingBottom();

        // The old insets are read before the fields change, because the padding shift below is the
        // difference between the new and the old values.
        int previousTop = this.insetTop;
        int previousBottom = this.insetBottom;

        this.insetBottom = bottom;
        this.insetTop = top;
        if (!isCustomBackground) {
            updateBackground();
        }

        // Example: padding top 20, old inset top 4 and new inset top 10 give 20 + 10 - 4 = 26, so
        // the content moves with the visible background. Padding is shifted even when a custom
        // background means nothing is rebuilt.
        c0_2.e_2.k(this.button, paddingStart, paddingTop + top - previousTop, paddingEnd, paddingBottom + bottom - previousBottom);
    }

    public final void updateBackground() {
        g_2 backgroundDrawable;

        backgroundDrawable = new g_2(this.shapeAppearanceModel);
        backgroundDrawable.i(this.button.getContext());
        d0.a_2.b_2.h(backgroundDrawable, this.backgroundTint);
        // The tint mode is applied only when one was given; a null mode keeps the drawable's
        // default.
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            d0.a_2.b_2.i(backgroundDrawable, mode);
        }
        // stroke width, then stroke color
        ColorStateList backgroundStroke = this.strokeColor;
        backgroundDrawable.o.k = this.strokeWidth;
        backgroundDrawable.invalidateSelf();
        // onStateChange runs only when the stroke color object differs, so colors are re-resolved
        // for the current state.
        if (backgroundDrawable.o.d != backgroundStroke) {
            backgroundDrawable.o.d = backgroundStroke;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }
        g_2 maskDrawable = new g_2(this.shapeAppearanceModel);
        // The mask layer is transparent apart from its stroke, which uses colorSurface only when
        // useSurfaceColor is set and is fully transparent (0) otherwise.
        maskDrawable.setTint(0);
        int surfaceColor = this.useSurfaceColor ? e5.a_2.b(this.button, R.attr.colorSurface) : 0;
        maskDrawable.o.k = this.strokeWidth;
        maskDrawable.invalidateSelf();
        ColorStateList maskStroke = ColorStateList.valueOf(surfaceColor);
        if (maskDrawable.o.d != maskStroke) {
            maskDrawable.o.d = maskStroke;
            maskDrawable.onStateChange(maskDrawable.getState());
        }
        Drawable drawable;
        if (SUPPORTS_RIPPLE) {
            this.rippleMask = new g_2(this.shapeAppearanceModel);
            // The ripple mask is tinted opaque, -1 being 0xFFFFFFFF, so the ripple is clipped to
            // the mask's shape.
            d0.a_2.b_2.g(this.rippleMask, -1);
            // Here the insets wrap only the ripple's content, while in the other branch they wrap
            // the whole layer list, ripple mask included.
            RippleDrawable innerDrawable = new RippleDrawable(b_2.b(this.rippleColor), new InsetDrawable(new LayerDrawable(new Drawable[]{maskDrawable, backgroundDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
            drawable = innerDrawable;
            this.layerDrawable = innerDrawable;
        } else {
            this.rippleMask = new n5.a_2(new n5.a_2.a_3(new g_2(this.shapeAppearanceModel)));
            d0.a_2.b_2.h(this.rippleMask, b_2.b(this.rippleColor));
            this.layerDrawable = new LayerDrawable(new Drawable[]{maskDrawable, backgroundDrawable, this.rippleMask});
            drawable = new InsetDrawable(this.layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        this.button.setInternalBackground(drawable);
        // Elevation goes to the background layer, and this must follow the assignment of
        // layerDrawable above, which getShapeDrawable reads.
        g_2 realShapeDrawable = getShapeDrawable(false);
        if (realShapeDrawable != null) {
            realShapeDrawable.j(this.elevation);
        }
    }

    /**
     * Reapplies stroke width and stroke colors to the existing layers without rebuilding them; the
     * mask layer is touched only when the background layer exists.
     */
    public final void updateStrokeAndTint() {
        g_2 shapeDrawable2;

        g_2 shapeDrawable = getShapeDrawable(false);
        shapeDrawable2 = getShapeDrawable(true);
        if (shapeDrawable != null) {
            ColorStateList backgroundStroke = this.strokeColor;
            shapeDrawable.o.k = this.strokeWidth;
            shapeDrawable.invalidateSelf();
            if (shapeDrawable.o.d != backgroundStroke) {
                shapeDrawable.o.d = backgroundStroke;
                shapeDrawable.onStateChange(shapeDrawable.getState());
            }
            if (shapeDrawable2 != null) {
                int surfaceColor = this.useSurfaceColor ? e5.a_2.b(this.button, R.attr.colorSurface) : 0;
                shapeDrawable2.o.k = this.strokeWidth;
                shapeDrawable2.invalidateSelf();
                ColorStateList maskStroke = ColorStateList.valueOf(surfaceColor);
                if (shapeDrawable2.o.d != maskStroke) {
                    shapeDrawable2.o.d = maskStroke;
                    shapeDrawable2.onStateChange(shapeDrawable2.getState());
                }
            }
        }
    }

    /**
     * Both layouts hold rippleMask at the chosen index: the RippleDrawable has two layers
     * (content, mask), giving index 1, and the plain list has three, giving index 2.
     */
    public final o_2 getInnerShapeDrawable() {
        LayerDrawable layerDrawable = this.layerDrawable;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 1) {
            return this.layerDrawable.getNumberOfLayers() > 2 ? (o_2) this.layerDrawable.getDrawable(2) : (o_2) this.layerDrawable.getDrawable(1);
        }
        return null;
    }
}
