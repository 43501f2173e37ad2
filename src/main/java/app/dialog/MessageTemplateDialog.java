/*
 * Shows a full-screen, non-cancellable dialog offering three message templates. Its LoginViewModel
 * is shared with the hosting activity, because the store, creation extras and factory all come
 * from requireActivity(). onCreateView fills the three options from the template list that view
 * model holds at that moment. Factory.newInstance creates the dialog with a request key in its
 * arguments.
 */
package app.dialog;

import androidx.fragment.app.DialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.core.os.BundleKt;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import android.graphics.drawable.ColorDrawable;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.binding.RadioGroupBinding;
import app.viewmodel.LoginViewModel;

import java.util.List;

import kotlin.Pair;

import kotlin.jvm.internal.Reflection;

public final class MessageTemplateDialog extends DialogFragment {
    public int selectedIndex;

    /**
     * The getters call requireActivity(), so reading viewModel before the dialog is attached
     * throws IllegalStateException.
     */
    public final kotlin.Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class),
            new RequireActivityStoreGetter(this),
            new ActivityStoreGetter(this),
            new ActivityFactoryGetter(this));
    public RadioGroupBinding binding;
    public static final int DEFAULT_INDEX;
    public static final int INITIAL_STATE = 0;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        RadioGroupBinding binding = (RadioGroupBinding) DataBindingUtil.inflate(inflater, tokyo.grownup.connect.R.layout.fragment_custom_dialog_message_template, null, false);
        // The layout's viewModel variable is bound to this dialog, not to LoginViewModel.
        binding.setViewModel(this);
        this.binding = binding;
        this.setCancelable(false);

        binding = this.binding;
        // The list is read once rather than observed, so later changes do not update the options.
        // A null list leaves the text null, and a non-null list with fewer than three entries
        // makes get(0), get(1) or get(2) throw.
        List<String> templates = ((LoginViewModel)viewModel.getValue()).messageTemplate.getValue();
        binding.optionOne.setText(templates != null ? templates.get(0) : null);

        binding = this.binding;
        templates = ((LoginViewModel)viewModel.getValue()).messageTemplate.getValue();
        binding.optionTwo.setText(templates != null ? templates.get(1) : null);

        binding = this.binding;
        templates = ((LoginViewModel)viewModel.getValue()).messageTemplate.getValue();
        binding.optionThree.setText(templates != null ? templates.get(2) : null);

        View view = this.binding.getRoot();
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Stretch the dialog window to fill the screen
        Dialog dialog = getDialog();
        // -1 is MATCH_PARENT for both width and height; the transparent background set below then
        // hides the default dialog frame.
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null)
                window.setLayout(-1, -1);
        }

        dialog = getDialog();
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null)
                window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public static final class Factory {
        public static MessageTemplateDialog newInstance() {
            MessageTemplateDialog fragment = new MessageTemplateDialog();
            // The request key is stored in the arguments, so it survives recreation of the
            // fragment.
            fragment.setArguments(BundleKt.bundleOf(new Pair<>("ARG_REQUEST_KEY", "KEY_MESSAGE_TEMPLATE")));
            return fragment;
        }
    }
}
