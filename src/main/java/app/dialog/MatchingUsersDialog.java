/*
 * Shows a full-screen, non-cancellable dialog for matching users, backed by a MatchingViewModel
 * scoped to the dialog. The constructor wraps OwnerProvider in ViewModelOwnerProvider inside a
 * lazy, then gives createViewModelLazy store, extras and factory getters built on that lazy. Once
 * the view exists, the dialog observes the matching list and then requests the list for the type
 * passed in its arguments.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.databinding.DataBindingUtil;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import android.graphics.drawable.ColorDrawable;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.ProfileDetailBinding;
import app.viewmodel.MatchingViewModel;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;

public final class MatchingUsersDialog extends DialogFragment {
    public final kotlin.Lazy viewModel;
    public ProfileDetailBinding binding;
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated with a null parent and no attach, since DialogFragment places the returned root
        // view in its dialog itself.
        ProfileDetailBinding binding = (ProfileDetailBinding) DataBindingUtil.inflate(inflater, tokyo.grownup.connect.R.layout.fragment_custom_dialog_matching_users, null, false);
        binding.setDialogFragment(this);
        this.binding = binding;
        // Back presses and touches outside the window will not dismiss this dialog.
        this.setCancelable(false);

        View view = this.binding.getRoot();
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Stretch the dialog window to fill the screen
        Dialog dialog = getDialog();
        if(dialog != null) {
            // -1 is MATCH_PARENT for both width and height.
            Window window = dialog.getWindow();
            if(window != null)
                window.setLayout(-1, -1);
        }

        // Color 0 is fully transparent, so the layout's own background replaces the default dialog
        // frame.
        dialog = getDialog();
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null)
                window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    /**
     * The observer is registered before loading, so FragmentObserver receives the loaded list.
     * requireArguments throws if no arguments were set, and a missing ARG_MATCHING_TYPE reads as
     * 0.
     */
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        ((MatchingViewModel)this.viewModel.getValue()).matchingList.observe(getViewLifecycleOwner(), new FragmentObserver(0, this));

        ((MatchingViewModel)this.viewModel.getValue()).loadMatchingList(requireArguments().getInt("ARG_MATCHING_TYPE"));
    }

    public MatchingUsersDialog() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // NONE means the owner lazy uses no locking, so it should be first read from a single
        // thread.
        kotlin.Lazy vmGetter = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelOwnerProvider(ownerProvider));

        // All three getters share vmGetter, so the store, extras and factory come from one owner.
        // The view model is created only on the first viewModel.getValue().
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MatchingViewModel.class),
                new ViewModelStoreGetter(vmGetter),
                new CreationExtrasGetter(vmGetter),
                new FactoryGetter(this, vmGetter));
    }
}
