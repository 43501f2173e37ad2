/*
 * Binds a dialog layout with five TextViews and wires two of them, through PositionClickListener
 * numbers 1 and 2, to a CustomDialogPlayVoiceFragment held in fragment. Number 1 closes the dialog
 * and may send an empty fragment result. Number 2, when the media player is idle, starts playback
 * or asks the fragment's PageLoaderViewModel to load a range chosen by the ARG_VOICE_TYPE
 * argument. The constructor sets dirty bit 0x2 so that the first executeBindings attaches the
 * listeners, and every later use of fragment happens at click time.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.app.Dialog;
import android.media.MediaPlayer;

import androidx.core.os.BundleKt;
import androidx.databinding.ViewDataBinding;

import app.dialog.CustomDialogPlayVoiceFragment;
import app.events2.PositionClickListener;
import app.viewmodel.PageLoaderViewModel;
import tokyo.grownup.connect.R;
import androidx.fragment.app.FragmentKt;
import kotlin.text.StringsKt;

public final class VoiceDialogBinding extends InfoBaseBinding implements PositionClickListener.OnPositionClickListener {

    public static final android.util.SparseIntArray sViewsWithIds
            = new android.util.SparseIntArray();

    static {
        // Slots 3 to 5 are found by id. The root and slots 1 and 2 are found by their binding
        // tags.
        sViewsWithIds.put(com.appsflyer.R.id.title, 3);
        sViewsWithIds.put(com.appsflyer.R.id.message, 4);
        sViewsWithIds.put(R.id.duration, 5);
    }
    // listeners
    public final app.events2.PositionClickListener mCallback3;
    public final app.events2.PositionClickListener mCallback4;

    public VoiceDialogBinding(@androidx.annotation.NonNull android.view.View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private VoiceDialogBinding(android.view.View root, Object[] bindings) {
        // The super constructor receives slots 1, 2, 5, 4 and 3 in that order, so the duration
        // view comes before the message and title views.
        super(root
                , (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        mCallback3 = new app.events2.PositionClickListener(this, 2);
        mCallback4 = new app.events2.PositionClickListener(this, 1);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        if (BR.fragment == variableId) {
            setFragment((CustomDialogPlayVoiceFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // nameText sends id 1, which dismisses. emailText sends id 2, which plays or
            // loads.
            this.nameText.setOnClickListener(mCallback4);
            this.emailText.setOnClickListener(mCallback3);
        }
    }

    @Override
    public void onItemClick(android.view.View callbackArg_0, int callbackArg_1) {
        // Numbers other than 1 and 2 fall through both branches and do nothing. Either branch also
        // does nothing when fragment is null.
        if (callbackArg_1 != 1) {
            if (callbackArg_1 == 2) {
                CustomDialogPlayVoiceFragment fragment = this.fragment;
                if (fragment != null) {
                    MediaPlayer fragmentMediaPlayer = fragment.mediaPlayer;
                    // While audio is playing the click is ignored, so this method never restarts
                    // playback or requests a load mid-play.
                    if (!fragmentMediaPlayer.isPlaying()) {
                        // the voice type decides between playback and a view model request
                        int type = fragment.requireArguments().getInt("ARG_VOICE_TYPE");
                        kotlin.Lazy fragmentViewModel = fragment.viewModel;
                        PageLoaderViewModel fragmentViewModelValue;
                        int userId;
                        int rangeType;
                        // A missing ARG_VOICE_TYPE reads as 0 and lands in default like any
                        // unlisted type, so nothing happens. Types 3, 4 and 6 each pick their own
                        // range value. For example, type 4 with ARG_USER_ID 12 calls loadRange(37,
                        // 12).
                        switch (type) {
                            case 1:
                            case 2:
                            case 5:
                            case 7:
                            case 8:
                                fragment.startPlayback();
                                return;
                            case 3:
                                // fragment.viewModel is a kotlin.Lazy, so getValue creates the
                                // view model on first use. The playback cases never touch it.
                                fragmentViewModelValue = (PageLoaderViewModel) fragmentViewModel.getValue();
                                userId = fragment.requireArguments().getInt("ARG_USER_ID");
                                rangeType = 30;
                                break;
                            case 4:
                                fragmentViewModelValue = (PageLoaderViewModel) fragmentViewModel.getValue();
                                userId = fragment.requireArguments().getInt("ARG_USER_ID");
                                rangeType = 37;
                                break;
                            case 6:
                                fragmentViewModelValue = (PageLoaderViewModel) fragmentViewModel.getValue();
                                userId = fragment.requireArguments().getInt("ARG_USER_ID");
                                rangeType = 34;
                                break;
                            default:
                                return;
                        }
                        // This line is reached only from cases 3, 4 and 6, which all assign both
                        // locals first.
                        fragmentViewModelValue.loadRange(rangeType, userId);
                    }
                }
            }
        } else {
            CustomDialogPlayVoiceFragment fragment = this.fragment;
            if (fragment != null) {
                // getDialog is null when the fragment is not shown as a dialog, and in that case
                // the dismiss is skipped.
                Dialog fragmentDialog = fragment.getDialog();
                if (fragmentDialog != null) {
                    fragmentDialog.dismiss();
                }
                String requestKey = fragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                // Without a non-blank ARG_REQUEST_KEY no result is sent. With one, the listener
                // for that key gets an empty bundle that carries no values.
                if (!StringsKt.isBlank(requestKey)) {
                    requestKey = fragment.requireArguments().getString("ARG_REQUEST_KEY", "");
                    FragmentKt.setFragmentResult(fragment, requestKey, BundleKt.bundleOf());
                }
            }
        }
    }

    @Override
    public void setFragment(CustomDialogPlayVoiceFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 0x1 only records the change, because executeBindings checks just 0x2. Clicks
            // read fragment at the moment they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fragment);
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
