/*
 * Abstract binding for the location map layout that adds a LocationMapFragment variable, stored by
 * subclasses through setFragment, on top of FragmentLocationMapBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.LocationMapFragment;

public abstract class FragmentBinding2 extends FragmentLocationMapBinding {
    public LocationMapFragment fragment;

    public FragmentBinding2(View view, View view2) {
        super(null, view, 0);
    }

    public abstract void setFragment(LocationMapFragment locationMapFragment);
}
