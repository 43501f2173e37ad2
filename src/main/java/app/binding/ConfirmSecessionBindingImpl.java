/*
 * Binds the secession confirmation form: tap handlers on an icon, an explanation text and OK and
 * cancel texts, plus a radio-group listener that copies the chosen option into the
 * SecessionFragment. Each tap goes through a PositionClickListener into onItemClick, which
 * branches on the number that listener was built with. setViewModel and setActivity store their
 * target and set a dirty bit, and executeBindings later reads and clears all bits under the
 * object's lock and rewires only what those bits mark. The fragment and activity are read when a
 * tap arrives, so a tap whose target is still null does nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.events2.PositionClickListener;
import app.events2.PositionClickListener.OnPositionClickListener;
import app.model.UiState;
import tokyo.grownup.connect.BR;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;
import app.ui.SecessionFragment;
import app.viewmodel.SecessionExecuteContinuationKt;
import app.viewmodel.SessionViewModel;

public final class ConfirmSecessionBindingImpl extends RadioFormBinding implements OnPositionClickListener {
    public static final SparseIntArray VIEW_IDS;
    /**
     * Created on the first pass that has a fragment and afterwards only retargeted, so the radio
     * group keeps the same listener object across rebinds.
     */
    public CheckedChangeListener checkedListener;
    /**
     * Bit 1 marks a new fragment, bit 2 a new activity and bit 4 the full rewire from the
     * constructor or invalidateAll; -1 sets every bit until the constructor narrows it to 4.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView okText;
    @NonNull
    public final TextView cancelText;
    public final PositionClickListener iconClickListener;
    public final PositionClickListener confirmListener;
    public final PositionClickListener cancelListener;
    public final PositionClickListener submitListener;

    static {
        // The caption and the button row are found by id into slots 6 and 7 of the eight-slot
        // array that mapBindings fills; the other slots come from the layout's own binding
        // markers.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_IDS = sparseIntArray;
        sparseIntArray.put(R.id.caption, 6);
        VIEW_IDS.put(R.id.confirmButtons, 7);
    }

    public ConfirmSecessionBindingImpl(@NonNull View rootView) {
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 8, null, VIEW_IDS));
    }

    private ConfirmSecessionBindingImpl(View rootView, Object[] bindings) {
        // Slots 2, 3, 6 and 7 go to the RadioFormBinding fields; slot 0 is the root layout, and
        // slots 1, 4 and 5 stay in this class.
        super(rootView, (TextView) bindings[3], (TextView) bindings[6], (LinearLayout) bindings[7], (RadioGroup) bindings[2]);
        explanation.setTag((Object) null);
        ((LinearLayout) bindings[0]).setTag((Object) null);
        iconImage = (ImageView) bindings[1];
        iconImage.setTag((Object) null);
        okText = (TextView) bindings[4];
        okText.setTag((Object) null);
        cancelText = (TextView) bindings[5];
        cancelText.setTag((Object) null);
        radioGroup.setTag((Object) null);
        rootView.setTag(R.id.dataBinding, this);
        // The numbers here are the positions onItemClick branches on: 1 icon, 2 explanation, 3 OK
        // text, 4 cancel text, paired with their views in executeBindings.
        iconClickListener = new PositionClickListener(this, 1);
        confirmListener = new PositionClickListener(this, 2);
        cancelListener = new PositionClickListener(this, 4);
        submitListener = new PositionClickListener(this, 3);
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        CheckedChangeListener newChecked;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SecessionFragment fragment = this.viewModel;
        // Bits 1 and 4 both refresh the radio listener: the constructor's dirty value 4 gives 4 &
        // 5 = 4, and a lone setViewModel gives 1 & 5 = 1.
        long mask5 = dirty & 5;
        if (mask5 != 0 && fragment != null) {
            newChecked = this.checkedListener;
            if (newChecked == null) {
                CheckedChangeListener newChecked2 = new CheckedChangeListener();
                newChecked = newChecked2;
                this.checkedListener = newChecked2;
            }
            newChecked.viewModel = fragment;
        } else {
            // When a pass with bit 1 or 4 finds no fragment, null is passed to the radio group
            // below, which detaches any earlier listener.
            newChecked = null;
        }
        // Click handlers are attached only on the full rewire; bit 2 from setActivity does nothing
        // here because onItemClick reads the activity field at tap time.
        if ((dirty & 4) != 0) {
            this.explanation.setOnClickListener(this.confirmListener);
            this.iconImage.setOnClickListener(this.iconClickListener);
            this.okText.setOnClickListener(this.submitListener);
            this.cancelText.setOnClickListener(this.cancelListener);
        }
        if (mask5 != 0) {
            this.radioGroup.setOnCheckedChangeListener(newChecked);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void setActivity(@Nullable MainActivity activity) {
        this.activity = activity;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.activity);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable SecessionFragment fragment) {
        this.viewModel = fragment;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }

    /**
     * Positions 1 and 4 both navigate back through the activity, 2 switches the form to its
     * confirmation layout, 3 starts the secession request, and any other position is ignored.
     */
    @Override
    public final void onItemClick(View view, int position) {
        MainActivity activity;
        if (position != 1) {
            if (position == 2) {
                SecessionFragment fragment = this.viewModel;
                if (fragment != null) {
                    // Each read of the fragment's binding field throws an uninitialized-property
                    // exception if that lateinit field was never assigned.
                    RadioFormBinding binding = fragment.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String text = fragment.getString(R.string.caption_confirm_secession);
                    binding.inputTitle.setText(text);
                    RadioFormBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 4 is View.INVISIBLE, which hides the options but keeps their space; 8 (GONE)
                    // below also drops the explanation from layout, and 0 (VISIBLE) shows the
                    // input container.
                    binding3.radioGroup.setVisibility(4);
                    RadioFormBinding binding4 = fragment.binding;
                    if (binding4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding4.explanation.setVisibility(8);
                    RadioFormBinding binding5 = fragment.binding;
                    if (binding5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding5.inputContainer.setVisibility(0);
                    return;
                }
                return;
            }
            if (position != 3) {
                if (position == 4) {
                    activity = this.activity;
                    if (activity == null) {
                        return;
                    }
                } else {
                    return;
                }
            } else {
                SecessionFragment fragment2 = this.viewModel;
                if (fragment2 != null) {
                    SessionViewModel sessionViewModel = fragment2.getViewModel();
                    int savedStatus = fragment2.savedStatus;
                    androidx.lifecycle.MutableLiveData<UiState> state = sessionViewModel.state;
                    Object current = state.getValue();
                    // Ignore the request while one is already loading
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(current, UiState.Loading.INSTANCE)) {
                        // Setting Loading before the call means a second OK tap hits the guard
                        // above and is dropped.
                        state.setValue(UiState.Loading.INSTANCE);
                        SecessionExecuteContinuationKt.secessionExecute(sessionViewModel, savedStatus);
                    }
                    return;
                }
                return;
            }
        } else {
            activity = this.activity;
            if (activity == null) {
                return;
            }
        }
        activity.navigateBack();
    }

    /**
     * Copies the checked radio button id into the fragment, where the OK branch of onItemClick
     * picks it up as savedStatus.
     */
    public static final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        public SecessionFragment viewModel;

        @Override
        public final void onCheckedChanged(RadioGroup group, int selectedId) {
            SecessionFragment fragment = this.viewModel;
            // Serves as a null check: with no fragment assigned this throws NullPointerException
            // before anything is stored.
            fragment.getClass();
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(group, "radioGroup");
            fragment.savedStatus = selectedId;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(String.valueOf(selectedId), "message");
        }
    }

    /**
     * Resets to bit 4 alone, which drives both the click wiring and the radio listener on the next
     * pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.activity == variableId) {
            setActivity((MainActivity) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((SecessionFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
