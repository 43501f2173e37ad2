package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.c1_2;
import androidx.lifecycle.h0_2;

import app.binding.RadioGroupBinding;
import app.viewmodel.LoginViewModel;

import java.util.List;

import kotlin.Pair;

import viewmodelutil.ResultKt;

/**
 * Dialog offering three message templates from the LoginViewModel held by its host activity.
 */
public final class MessageTemplateDialog extends androidx.fragment.app.n {
    public int selectedIndex;

    /**
     * Scoped through requireActivity(), so the dialog shares the activity's LoginViewModel and
     * sees its template list rather than a fresh one.
     */
    public final h0_2 viewModel = ResultKt.viewModelLazy(this, m7.n.a(LoginViewModel.class),
            new RequireActivityStoreGetter(this),
            new ActivityStoreGetter(this),
            new ActivityFactoryGetter(this));
    public RadioGroupBinding binding;
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final View G(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        RadioGroupBinding binding = (RadioGroupBinding) androidx.activity.e_2.b("inflater", inflater, inflater,
                tokyo.grownup.connect.R.layout.fragment_custom_dialog_message_template, null,
                "inflate(inflater, R.layo\u2026ge_template, null, false)");
        binding.P(this);
        this.binding = binding;
        this.h0();

        binding = this.binding;
        // Each option reads the current list again. A null list leaves the option text null.
        List<String> templates = ((LoginViewModel)viewModel.getValue()).messageTemplate.d();
        // A non-null list must hold at least three entries, because indices 0, 1 and 2 are read
        // without a size check.
        binding.optionOne.setText(templates != null ? templates.get(0) : null);

        binding = this.binding;
        templates = ((LoginViewModel)viewModel.getValue()).messageTemplate.d();
        binding.optionTwo.setText(templates != null ? templates.get(1) : null);

        binding = this.binding;
        templates = ((LoginViewModel)viewModel.getValue()).messageTemplate.d();
        binding.optionThree.setText(templates != null ? templates.get(2) : null);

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

    public static final class Factory {
        /**
         * Build through newInstance so the arguments carry ARG_REQUEST_KEY with
         * KEY_MESSAGE_TEMPLATE. A directly constructed dialog has no request key.
         */
        public static MessageTemplateDialog newInstance() {
            MessageTemplateDialog fragment = new MessageTemplateDialog();
            fragment.b0(androidx.activity.m_2.l(new Pair<>("ARG_REQUEST_KEY", "KEY_MESSAGE_TEMPLATE")));
            return fragment;
        }
    }
}
