/*
 * Base binding for the location map layout. Subclasses implement setFragment, which hands the
 * fragment to the layout's expressions, and the constructor passes straight through to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.LocationMapFragment;

/**
 * The type LocationMapFragment gives the fragment_location_map binding; FragmentBinding2 and MapBinding
 * fill it in.
 */
public abstract class FragmentLocationMapBinding extends ViewDataBinding {
    /**
     * localFieldCount is the number of observed fields the subclass tracks, handed unchanged to
     * ViewDataBinding.
     */
    protected FragmentLocationMapBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setFragment(LocationMapFragment locationMapFragment);
}
