package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.LocationMapFragment;

/**
 * Base holding the LocationMapFragment for map layouts. The second view is accepted but not
 * stored.
 */
public abstract class FragmentBinding2 extends ViewDataBinding {
    public LocationMapFragment fragment;

    public FragmentBinding2(View view, View view2) {
        super(0, view, null);
    }

    public abstract void setFragment(LocationMapFragment locationMapFragment);
}
