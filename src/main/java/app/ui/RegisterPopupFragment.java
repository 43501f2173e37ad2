/*
 * Popup fragment that hands a single boolean choice back to the fragment that opened it and then
 * removes itself. The request key comes from its arguments and the layout is bound to this
 * fragment. sendResult posts RESULT_IS_RANDOM under that key and then commits a transaction
 * removing the popup.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.SwitchBinding;

import kotlin.Pair;

import tokyo.grownup.connect.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentKt;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import kotlin.text.StringsKt;

public final class RegisterPopupFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        SwitchBinding switchBinding = (SwitchBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_register_pop_up, viewGroup, false);
        switchBinding.setState(this);
        View viewRoot = switchBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(viewRoot, "binding.root");
        return viewRoot;
    }

    public final void sendResult(boolean isRandom) {
        // requireArguments throws IllegalStateException when the fragment has no arguments; a
        // blank or missing key sends no result.
        String string = requireArguments().getString("ARG_REQUEST_KEY", "");
        Intrinsics.checkNotNullExpressionValue(string, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
        if (!StringsKt.isBlank(string)) {
            String string2 = requireArguments().getString("ARG_REQUEST_KEY", "");
            Intrinsics.checkNotNullExpressionValue(string2, "requireArguments().getString(ARG_REQUEST_KEY, \"\")");
            FragmentKt.setFragmentResult(this, string2, BundleKt.bundleOf(new Pair[]{new Pair<>("RESULT_IS_RANDOM", Boolean.valueOf(isRandom))}));
        }
        // Removal runs even when no result was sent, and commit only schedules the transaction, so
        // the popup disappears after this method returns.
        FragmentManager fragmentManager = getParentFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(this);
        transaction.commit();
    }
}
