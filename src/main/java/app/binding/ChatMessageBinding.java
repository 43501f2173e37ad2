/*
 * Binds a chat message layout that holds both a received form and a sent form of a message plus an
 * information text, and hands all thirty views to its superclass. It declares no variables and no
 * listeners: setVariable refuses every id and executeBindings only clears the dirty flag. After
 * construction, whoever holds the binding drives these views. The flag is set to 1 by the
 * constructor and by invalidateAll, and cleared by each pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public final class ChatMessageBinding extends ExpandedProfileBinding {
    /**
     * Only bit 1 is ever set here; any non-zero value means a pass is pending.
     */
    public long dirtyFlags = -1L;

    /**
     * Gives each named view its own slot. Slots 1 to 15 hold the received side, slots 16 to 29
     * hold the sent side, which has no thumbnail, and slot 30 holds the information text. Slot 0
     * is the root LinearLayout, whose tag the constructor clears.
     */
    public static final SparseIntArray VIEW_ID_SPARSE_ARRAY = new SparseIntArray();
    static {
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.receiveLayout, 1);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.receiveThumbnail, 2);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.receiveMessageLayout, 3);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.receiveMessage, 4);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.receiveMessageTime, 5);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.receiveVoiceLayout, 6);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.receiveVoice, 7);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.receiveVoiceTime, 8);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.receiveImageVideoLayout, 9);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.receiveImageVideo, 10);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.receiveImageVideoText, 11);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.receiveAttachmentLayout, 12);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.receiveAttachmentIcon, 13);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.receiveAttachmentText, 14);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.receiveTime, 15);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.sendLayout, 16);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.sendMessageLayout, 17);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.sendMessage, 18);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.sendMessageTime, 19);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.sendVoiceLayout, 20);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.sendVoice, 21);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.sendVoiceTime, 22);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.sendImageVideoLayout, 23);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.sendImageVideo, 24);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.sendImageVideoText, 25);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.sendAttachmentLayout, 26);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.sendAttachmentIcon, 27);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.sendAttachmentText, 28);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.sendTime, 29);
        VIEW_ID_SPARSE_ARRAY.put(tokyo.grownup.connect.R.id.informationText, 30);
    }

    public ChatMessageBinding(@NonNull View rootView) {
        // 31 slots: the root at 0 plus the thirty ids mapped above.
        this(rootView, ViewDataBinding.mapBindings(null, rootView, 31, null, VIEW_ID_SPARSE_ARRAY));
    }

    // Views of the layout, indexed as given by VIEW_ID_SPARSE_ARRAY.
    private ChatMessageBinding(View rootView, Object[] bindings) {
        // The superclass takes the views in alphabetical order of their id names, not in slot
        // order. informationText (slot 30) comes first, then the received views from
        // receiveAttachmentIcon (13) to receiveVoiceTime (8), then the sent views from
        // sendAttachmentIcon (27) to sendVoiceTime (22). Adding a view means keeping this order in
        // line with the superclass parameter list. Note that receiveVoice and sendVoice are cast
        // to LinearLayout.
        super(rootView, (TextView) bindings[30],
                (ImageView) bindings[13],
                (LinearLayout) bindings[12],
                (TextView) bindings[14],
                (ImageView) bindings[10],
                (RelativeLayout) bindings[9],
                (TextView) bindings[11],
                (LinearLayout) bindings[1],
                (TextView) bindings[4],
                (RelativeLayout) bindings[3],
                (TextView) bindings[5],
                (ImageView) bindings[2],
                (TextView) bindings[15],
                (LinearLayout) bindings[7],
                (RelativeLayout) bindings[6],
                (TextView) bindings[8],
                (ImageView) bindings[27],
                (LinearLayout) bindings[26],
                (TextView) bindings[28],
                (ImageView) bindings[24],
                (RelativeLayout) bindings[23],
                (TextView) bindings[25],
                (LinearLayout) bindings[16],
                (TextView) bindings[18],
                (RelativeLayout) bindings[17],
                (TextView) bindings[19],
                (TextView) bindings[29],
                (LinearLayout) bindings[21],
                (RelativeLayout) bindings[20],
                (TextView) bindings[22]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets the data binding library find this binding from the root view.
        rootView.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Schedules one pass, whose only effect is clearing the flag.
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the pass only marks the binding as clean.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll until the next pass.
            return (dirtyFlags != 0) ? true : false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the same single bit as the constructor and schedules another pass.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable exists, so every id, viewModel included, is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing ever asks for a rebind.
        return false;
    }
}
