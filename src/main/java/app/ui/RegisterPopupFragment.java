package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import app.binding.SwitchBinding;

import kotlin.Pair;

import tokyo.grownup.connect.R;

/**
 * Popup that returns its choice as RESULT_IS_RANDOM under the request key taken from its
 * arguments.
 */
public final class RegisterPopupFragment extends androidx.fragment.app.p_2 {
    @Override
    public final View G(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        SwitchBinding switchBinding = (SwitchBinding) androidx.activity.e_2.b("inflater", layoutInflater, layoutInflater, R.layout.fragment_register_pop_up, viewGroup, "inflate(\n            inf…          false\n        )");
        switchBinding.P(this);
        View viewRoot = switchBinding.w0;
        m7.f_2.e("binding.root", viewRoot);
        return viewRoot;
    }

    public final void sendResult(boolean isRandom) {
        String string = X().getString("ARG_REQUEST_KEY", "");
        m7.f_2.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", string);
        // The result is sent only when this check on the key passes. An absent key reads as an
        // empty string.
        if (!t7.q_2.g(string)) {
            String string2 = X().getString("ARG_REQUEST_KEY", "");
            m7.f_2.e("requireArguments().getString(ARG_REQUEST_KEY, \"\")", string2);
            androidx.activity.m_2.K(androidx.activity.m_2.l(new Pair[]{new Pair<>("RESULT_IS_RANDOM", Boolean.valueOf(isRandom))}), this, string2);
        }
        // This transaction runs whether or not a result was sent.
        FragmentManager fragmentManager = r();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        transaction.k(this);
        transaction.g();
    }
}
