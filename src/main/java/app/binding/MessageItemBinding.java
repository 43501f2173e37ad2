/*
 * Binds a chat message row to a ChatMessage viewModel and a MainActivity, routing taps on three
 * views to three actions. The constructor hands six mapped views to the superclass, keeps
 * attachmentImage itself, and builds listeners numbered 1 to 3; executeBindings attaches them when
 * bit 4 is set. onItemClick then reads the current activity or viewModel. Type 1 navigates back,
 * type 2 opens the message's video URL in another app, and type 3 shows a voice-playing dialog.
 * Each action is skipped when its variable is null or its URL is blank.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.content.Intent;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.events2.PositionClickListener;
import app.ui.ChatMessage;
import app.dialog.CustomDialogPlayVoiceFragment;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;
import kotlin.text.StringsKt;

public final class MessageItemBinding extends NavBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * Four ids fill slots 4 to 7. Slots 1 to 3 come from binding tags, and slot 0 is the root.
     */
    public static final SparseIntArray indexById = new SparseIntArray();
    static {
        indexById.put(com.appsflyer.R.id.message, 4);
        indexById.put(R.id.attachmentImage, 5);
        indexById.put(R.id.videoLayout, 6);
        indexById.put(R.id.videoThumbnail, 7);
    }
    @NonNull
    public final ImageView attachmentImage;
    public final PositionClickListener mviewModelImageViewClickAndroidViewViewOnClickListener;
    public final PositionClickListener mviewModelMessageClickAndroidViewViewOnClickListener;
    public final PositionClickListener mviewModelVideoLayoutClickAndroidViewViewOnClickListener;
    public long dirtyFlags = -1L;

    public MessageItemBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 8, null, indexById));
    }

    private MessageItemBinding(View root, Object[] views) {
        // The superclass constructor fixes this argument order. views[1] is not passed up and is
        // kept here as attachmentImage.
        super(root, (ImageView) views[5], (ImageView) views[2], (TextView) views[4], (RelativeLayout) views[6], (ImageView) views[7], (LinearLayout) views[3]);
        menuImage.setTag(null);
        ((LinearLayout) views[0]).setTag(null);
        attachmentImage = (ImageView) views[1];
        attachmentImage.setTag(null);
        bottomBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mviewModelImageViewClickAndroidViewViewOnClickListener = new PositionClickListener(this, 3);
        mviewModelMessageClickAndroidViewViewOnClickListener = new PositionClickListener(this, 2);
        mviewModelVideoLayoutClickAndroidViewViewOnClickListener = new PositionClickListener(this, 1);
        // Flag bits: 1 means the viewModel changed, 2 means the activity changed, and 4 means
        // everything is stale. Setting 4 here makes the first rebind attach the listeners.
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int type) {
        switch (type) {
            case 1:
                {
                    // The field is read at click time, so the activity set most recently is the
                    // one used.
                    MainActivity activity = this.activity;
                    if ((activity != null)) {
                        (activity).navigateBack();
                    }
                    return;
                }
            case 2:
                {
                    app.ui.ChatMessage viewModel = this.viewModel;
                    if ((viewModel != null)) {
                        // Hand the video over to an external player
                        if (!StringsKt.isBlank(viewModel.information.videoUrl)) {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            // Data and MIME type are set together with setDataAndType, because
                            // setting them in separate calls would let the second call clear the
                            // first.
                            viewModel.startActivity(intent.setDataAndType(Uri.parse(viewModel.information.videoUrl), "video/*"));
                        }
                    }
                    return;
                }
            case 3:
                {
                    ChatMessage viewModel = this.viewModel;
                    if ((viewModel != null)) {
                        if (!StringsKt.isBlank(viewModel.information.voiceUrl)) {
                            // The dialog is shown through the viewModel's parent fragment manager
                            // with an empty tag.
                            CustomDialogPlayVoiceFragment.newInstance(viewModel.information.voiceUrl, 5, 0)
                                    .show(viewModel.getParentFragmentManager(), "");
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: after setActivity the flags are 2, and 2 & 4 is 0, so the listeners are not
        // reset. The new activity is still seen because onItemClick reads the field on each tap.
        if ((dirtyFlags & 4L) != 0L) {
            this.menuImage.setOnClickListener(mviewModelMessageClickAndroidViewViewOnClickListener);
            this.attachmentImage.setOnClickListener(mviewModelVideoLayoutClickAndroidViewViewOnClickListener);
            this.bottomBar.setOnClickListener(mviewModelImageViewClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the two variables this layout declares are accepted. Any other id returns false,
        // meaning this binding does not use it.
        if (BR.activity == variableId) {
            setActivity((tokyo.grownup.connect.view.ui.MainActivity) variable);
            return true;
        }
        if (BR.viewModel == variableId) {
            setViewModel((ChatMessage) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setActivity(@Nullable tokyo.grownup.connect.view.ui.MainActivity activity) {
        this.activity = activity;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.activity);
        requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable ChatMessage viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        requestRebind();
    }
}
