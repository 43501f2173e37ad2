package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.c1_2;
import androidx.lifecycle.h0_2;

import app.binding.ProfileDetailBinding;
import app.viewmodel.MatchingViewModel;

import viewmodelutil.ResultKt;

/**
 * Full-screen dialog listing matching users, with a view model scoped to this fragment rather than
 * to its activity.
 */
public final class MatchingUsersDialog extends androidx.fragment.app.n {
    public final h0_2 viewModel;
    public ProfileDetailBinding binding;
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final View G(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        ProfileDetailBinding binding = (ProfileDetailBinding) androidx.activity.e_2.b("inflater", inflater, inflater,
                tokyo.grownup.connect.R.layout.fragment_custom_dialog_matching_users, null,
                "inflate(inflater, R.layo\u2026ching_users, null, false)");
        binding.P(this);
        this.binding = binding;
        this.h0();

        View view = this.binding.w0;
        return view;
    }

    @Override
    public final void Q() {
        super.Q();
        // Stretch the dialog window to fill the screen
        Dialog dialog = this.v0;
        // Both the dialog and its window can be absent, so each is checked before the layout is
        // changed.
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null)
                window.setLayout(-1, -1);
        }

        dialog = this.v0;
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null)
                c1_2.l(0, window);
        }
    }

    /**
     * The observer is registered before the load is requested. The load is keyed by the
     * ARG_MATCHING_TYPE argument, and a missing key reads as 0.
     */
    @Override
    public final void S(View view, Bundle bundle) {
        ((MatchingViewModel)this.viewModel.getValue()).matchingList.e(v(), new DialogObserver(0, this));

        ((MatchingViewModel)this.viewModel.getValue()).loadMatchingList(X().getInt("ARG_MATCHING_TYPE"));
    }

    public MatchingUsersDialog() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        b7.d vmGetter = b7.e_2.b(new ViewModelStoreProvider(ownerProvider));

        // All three getters share one owner delegate, so the store, the extras and the factory all
        // come from this same fragment.
        this.viewModel = ResultKt.viewModelLazy(this, m7.n.a(MatchingViewModel.class),
                new ViewModelStoreGetter(vmGetter),
                new CreationExtrasGetter(vmGetter),
                new FactoryGetter(this, vmGetter));
    }
}
