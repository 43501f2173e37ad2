/*
 * Shows a full-window, non-cancelable result dialog whose background, icon, message and title
 * color are picked by an integer type in the fragment arguments. The nested factory writes
 * ARG_TYPE, ARG_REQUEST_KEY and ARG_MESSAGE into the arguments. onCreateView reads them to style
 * the layout, and onStart stretches the window and clears its background. dismissAndSendResult
 * closes the dialog and reports to the parent FragmentManager under the request key. Types 4 to 6
 * show the caller's message text, and the other known types show a fixed string resource.
 */
package app.dialog;

import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import android.graphics.drawable.ColorDrawable;

import app.binding.LayoutBaseBinding;

import androidx.core.os.BundleKt;


import tokyo.grownup.connect.R;

public final class ActionResultDialogFragment extends DialogFragment {
    public static final int DEFAULT_VERSION = 0;

    /**
     * Same as newInstance with an empty message, which suits the types that take their text from
     * string resources; with types 4 to 6 the message line would be empty.
     */
    public static ActionResultDialogFragment newInstanceWithoutMessage(String requestKey, int type) {
        return ActionResultDialogFactory.newInstanceWithoutMessage(requestKey, type);
    }

    /**
     * Builds the fragment through the nested factory: type picks the look, requestKey the result
     * channel, and message the text for types 4 to 6.
     */
    public static ActionResultDialogFragment newInstance(int type, String requestKey, String message) {
        return ActionResultDialogFactory.newInstance(type, requestKey, message);
    }

    static {
        new ActionResultDialogFactory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent and without attaching, because the dialog fragment attaches the
        // returned root itself.
        LayoutBaseBinding binding = (LayoutBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_custom_dialog_action_result, null, false);
        // Hands this fragment to the layout's data-binding variable, so expressions in the layout
        // can reach its public methods.
        binding.setDialog(this);
        // Back press and outside taps cannot close it; only dismissal from code, such as
        // dismissAndSendResult, does.
        setCancelable(false);
        // A missing ARG_TYPE reads as 0, which no case matches, so it takes the default branch.
        int actionResultType = requireArguments().getInt("ARG_TYPE", 0);
        switch (actionResultType) {

            case 1: {
                binding.rootLayout.setBackgroundResource(R.drawable.round_box_brown1_1);
                binding.messageText.setText(getString(R.string.text_report_result));
                binding.iconImage.setImageResource(R.drawable.ic_done);
                binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.brown1));
                return binding.getRoot();
            }

            case 2: {
                binding.rootLayout.setBackgroundResource(R.drawable.round_box_brown1_1);
                binding.messageText.setText(getString(R.string.text_block_result));
                binding.iconImage.setImageResource(R.drawable.ic_done);
                binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.brown1));
                return binding.getRoot();
            }

            case 3: {
                binding.rootLayout.setBackgroundResource(R.drawable.round_box_pink3_1);
                binding.messageText.setText(getString(R.string.text_send_first_like_result));
                binding.iconImage.setImageResource(R.drawable.ic_like);
                binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.pink3));
                return binding.getRoot();
            }

            // Types 4, 5 and 6 share the pink box and hide the title, differ only in their icon,
            // and display ARG_MESSAGE; a null message leaves the text view empty.
            case 4: {
                binding.rootLayout.setBackgroundResource(R.drawable.round_box_pink4_2);
                binding.messageText.setText(requireArguments().getString("ARG_MESSAGE"));
                binding.iconImage.setImageResource(R.drawable.ic_like);
                binding.titleText.setVisibility(View.GONE);
                return binding.getRoot();
            }

            case 5: {
                binding.rootLayout.setBackgroundResource(R.drawable.round_box_pink4_2);
                binding.messageText.setText(requireArguments().getString("ARG_MESSAGE"));
                binding.iconImage.setImageResource(R.drawable.ic_message);
                binding.titleText.setVisibility(View.GONE);
                return binding.getRoot();
            }

            case 6: {
                binding.rootLayout.setBackgroundResource(R.drawable.round_box_pink4_2);
                binding.messageText.setText(requireArguments().getString("ARG_MESSAGE"));
                binding.iconImage.setImageResource(R.drawable.ic_telephone);
                binding.titleText.setVisibility(View.GONE);
                return binding.getRoot();
            }

            case 7: {
                binding.rootLayout.setBackgroundResource(R.drawable.round_box_blue2_1);
                binding.messageText.setText(getString(R.string.text_send_location_result));
                binding.iconImage.setImageResource(R.drawable.ic_location);
                binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue2));
                return binding.getRoot();
            }

            case 8: {
                binding.rootLayout.setBackgroundResource(R.drawable.round_box_green5_2);
                binding.messageText.setText(getString(R.string.text_send_image_result));
                binding.iconImage.setImageResource(R.drawable.ic_image);
                binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.green5));
                return binding.getRoot();
            }

            case 9: {
                binding.rootLayout.setBackgroundResource(R.drawable.round_box_blue3_2);
                binding.messageText.setText(getString(R.string.text_send_video_result));
                binding.iconImage.setImageResource(R.drawable.ic_video_2);
                binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.blue3));
                return binding.getRoot();
            }

            case 10: {
                binding.rootLayout.setBackgroundResource(R.drawable.round_box_orange1_1);
                binding.messageText.setText(getString(R.string.text_send_voice_result));
                binding.iconImage.setImageResource(R.drawable.ic_play);
                binding.titleText.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange1));
                return binding.getRoot();
            }

            // An unknown type dismisses the dialog if one already exists, yet still returns the
            // inflated view.
            default:
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return binding.getRoot();
        }
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && (window = dialog.getWindow()) != null) {
            // -1 is MATCH_PARENT, so the window fills the screen in both directions.
            window.setLayout(-1, -1);
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            Window window2 = dialog2.getWindow();
            if (window2 != null) {
                // A fully transparent color replaces the window's default background, leaving only
                // the layout's own drawn box visible.
                window2.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    /**
     * Dismisses first, then sends the result under ARG_REQUEST_KEY, skipped when that key is
     * blank. A missing key reads as the default given here.
     */
    public final void dismissAndSendResult() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        String string = requireArguments().getString("ARG_REQUEST_KEY", "");
        if (!StringsKt.isBlank(string)) {
            String string2 = requireArguments().getString("ARG_REQUEST_KEY", "");
            // The result Bundle is empty, so a listener registered for this key learns only that
            // the method ran.
            getParentFragmentManager().setFragmentResult(string2, new Bundle());
        }
    }



    public static final class ActionResultDialogFactory {
        public static ActionResultDialogFragment newInstanceWithoutMessage(String requestKey, int type) {
            return newInstance(type, requestKey, "");
        }

        public static ActionResultDialogFragment newInstance(int type, String requestKey, String message) {
            ActionResultDialogFragment fragment = new ActionResultDialogFragment();
            // Values travel in the arguments Bundle, which the fragment framework restores when it
            // recreates the fragment. A null requestKey is later read as the default "", so no
            // result is sent.
            fragment.setArguments(BundleKt.bundleOf(new kotlin.Pair("ARG_REQUEST_KEY", requestKey), new kotlin.Pair("ARG_TYPE", Integer.valueOf(type)), new kotlin.Pair("ARG_MESSAGE", message)));
            return fragment;
        }
    }
}
