/*
 * Shows the footprint sort options with the current order highlighted. The view is inflated with
 * data binding and this fragment is set as the binding's viewModel. ARG_IS_SORT_ASC from the
 * arguments picks which text turns pink and which icon becomes visible, and the flag is also kept
 * in ascending.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.ProfileInfoBinding;

import tokyo.grownup.connect.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;

public final class SortFootprintsFragment extends Fragment {
    /**
     * Assigned in onCreateView before any other read there, so the null checks in that method do
     * not throw.
     */
    public ProfileInfoBinding binding;
    public boolean ascending;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ProfileInfoBinding profileInfoBinding = (ProfileInfoBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_sort_footprints, viewGroup, false);
        this.binding = profileInfoBinding;
        profileInfoBinding.setViewModel(this);
        // getBoolean returns false for a missing key, so a fragment opened without the flag shows
        // the non-ascending highlight.
        boolean isSortAsc = requireArguments().getBoolean("ARG_IS_SORT_ASC");
        this.ascending = isSortAsc;
        // Ascending colors valueText and shows leftIcon; otherwise labelText and rightIcon are
        // used. Visibility 0 is View.VISIBLE, and views not touched here keep what their layout
        // gives them.
        if (isSortAsc) {
            ProfileInfoBinding profileInfoBinding2 = this.binding;
            if (profileInfoBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            profileInfoBinding2.valueText.setTextColor(ContextCompat.getColor(requireContext(), R.color.pink1));
            ProfileInfoBinding profileInfoBinding3 = this.binding;
            if (profileInfoBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            profileInfoBinding3.leftIcon.setVisibility(0);
        } else {
            ProfileInfoBinding profileInfoBinding4 = this.binding;
            if (profileInfoBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            profileInfoBinding4.labelText.setTextColor(ContextCompat.getColor(requireContext(), R.color.pink1));
            ProfileInfoBinding profileInfoBinding5 = this.binding;
            if (profileInfoBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            profileInfoBinding5.rightIcon.setVisibility(0);
        }
        ProfileInfoBinding profileInfoBinding6 = this.binding;
        if (profileInfoBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View viewRoot = profileInfoBinding6.getRoot();
        Intrinsics.checkNotNullExpressionValue(viewRoot, "binding.root");
        return viewRoot;
    }
}
