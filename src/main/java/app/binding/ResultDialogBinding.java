/*
 * Binds a dialog where the user checks one of three message templates and returns that template's
 * index. The constructor creates OK and cancel listeners with source ids 1 and 2. executeBindings
 * attaches them and also gives the RadioGroup a CheckedChangeHandler, which writes the chosen
 * index into the MessageTemplateDialog's selectedIndex. OK dismisses the dialog and, if the
 * arguments hold a request key, posts that index as a fragment result; cancel only dismisses.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.app.Dialog;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;

import app.dialog.MessageTemplateDialog;
import app.events2.PositionClickListener;

import kotlin.Pair;
import androidx.fragment.app.FragmentKt;
import kotlin.text.StringsKt;


public final class ResultDialogBinding extends RadioGroupBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * title and the three template radio buttons are untagged and take slots 4 to 7. Slots 0 to 3
     * hold the tagged root, the RadioGroup and the two button texts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.appsflyer.R.id.title, 4);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.template1, 5);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.template2, 6);
        sViewsWithIds.put(tokyo.grownup.connect.R.id.template3, 7);
    }
    /**
     * Handler cached across passes. executeBindings creates it on the first pass with a non-null
     * view model, and later passes only update its mViewModel.
     */
    public ResultDialogBinding.CheckedChangeHandler mViewModelOnCheckedChangeAndroidWidgetRadioGroupOn;
    // Bit 0x1: view model changed, bit 0x2: bind everything
    public long mDirtyFlags = -1L;

    // OnClickListener callbacks
    public final PositionClickListener mCallback3;
    public final PositionClickListener mCallback2;

    /**
     * Maps the checked RadioButton id to a zero-based index on the view model: template2 gives 1,
     * template3 gives 2, and any other id gives 0, including template1 and the -1 that RadioGroup
     * passes when cleared.
     */
    public static final class CheckedChangeHandler implements RadioGroup.OnCheckedChangeListener {

        public MessageTemplateDialog mViewModel;

        @Override
        public final void onCheckedChanged(RadioGroup radioGroup, int i) {
            MessageTemplateDialog viewModel = mViewModel;
            // Stores the index of the checked template on the dialog
            int selectedIndex;
            switch (i) {
                case tokyo.grownup.connect.R.id.template2:
                    selectedIndex = 1;
                    break;
                case tokyo.grownup.connect.R.id.template3:
                    selectedIndex = 2;
                    break;
                default:
                    selectedIndex = 0;
                    break;
            }
            viewModel.selectedIndex = selectedIndex;
        }
    }

    public ResultDialogBinding(@NonNull View root) {
        // The count 8 covers indices 0 to 7.
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, sViewsWithIds));
    }

    private ResultDialogBinding(View root, Object[] bindings) {
        super(root, ((TextView) bindings[3])
            , ((TextView) bindings[2])
            , ((RadioGroup) bindings[1])
            , ((RadioButton) bindings[5])
            , ((RadioButton) bindings[6])
            , ((RadioButton) bindings[7])
            );
        this.cancel.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.ok.setTag(null);
        this.options.setTag(null);
        root.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        // Id 2 goes to cancel and id 1 to OK, as paired in executeBindings.
        this.mCallback3 = new PositionClickListener(this, 2);
        this.mCallback2 = new PositionClickListener(this, 1);
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((MessageTemplateDialog) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets bit 0x1, which executeBindings tests through its 0x3 mask, so the next pass pushes the
     * new view model into the checked-change handler.
     */
    @Override
    public final void setViewModel(MessageTemplateDialog ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the handler is built from the view model that is current when the pass
        // starts.
        MessageTemplateDialog viewModel = this.viewModel;
        ResultDialogBinding.CheckedChangeHandler viewModelOnCheckedChangeAndroidWidgetRadioGroupOn = null;

        // Either bit refreshes the handler. With a null view model the local stays null, so the
        // later setOnCheckedChangeListener call removes the group's listener.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelOnCheckedChangeAndroidWidgetRadioGroupOn = mViewModelOnCheckedChangeAndroidWidgetRadioGroupOn;
                    if (viewModelOnCheckedChangeAndroidWidgetRadioGroupOn == null) {
                        viewModelOnCheckedChangeAndroidWidgetRadioGroupOn = new ResultDialogBinding.CheckedChangeHandler();
                        mViewModelOnCheckedChangeAndroidWidgetRadioGroupOn = viewModelOnCheckedChangeAndroidWidgetRadioGroupOn;
                    }
                    viewModelOnCheckedChangeAndroidWidgetRadioGroupOn.mViewModel = viewModel;
                }
        }
        // The button listeners only need attaching on a full rebind, because they read viewModel
        // at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.cancel.setOnClickListener(mCallback3);
            this.ok.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.options.setOnCheckedChangeListener(viewModelOnCheckedChangeAndroidWidgetRadioGroupOn);
        }
    }

    /**
     * Id 1 is OK and id 2 is cancel; anything else is ignored, and a null view model or dialog
     * skips the dismiss.
     */
    @Override
    public final void onItemClick(View view, int sourceId) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                androidx.fragment.app.DialogFragment dialogFragment = this.viewModel;
                if (dialogFragment != null) {
                    Dialog dialog = dialogFragment.getDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }
        } else {
            MessageTemplateDialog viewModel = this.viewModel;
            if (viewModel != null) {
                Dialog dialog = viewModel.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                // A missing or blank request key skips the result. For example, with template3
                // checked and the key "tpl", the bundle holds RESULT_SELECTED_KEY=2 under "tpl".
                String requestKey = viewModel.requireArguments().getString("ARG_REQUEST_KEY", "");
                if (!StringsKt.isBlank(requestKey)) {
                    String key = viewModel.requireArguments().getString("ARG_REQUEST_KEY", "");
                    Pair[] pairs = new Pair[1];
                    Integer selectedIndex = viewModel.selectedIndex;
                    pairs[0] = new Pair<>("RESULT_SELECTED_KEY", selectedIndex);
                    FragmentKt.setFragmentResult(viewModel, key, BundleKt.bundleOf(pairs));
                }
            }
        }
    }
}
