/*
 * Binding for a question card that maps nine view slots, installs two click listeners on the
 * answer views and forwards either answer click to the bound MatchingQuestionFragment. In
 * dirtyFlags, bit 0x2 means the listeners still need installing and bit 0x1 means a new item was
 * set. The listeners read the item field at click time, so replacing the item never requires the
 * listeners to be reinstalled.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.dialog.MatchingQuestionFragment;
import app.events2.PositionClickListener;

public final class QuestionBinding extends QuestionBindingBase implements PositionClickListener.OnPositionClickListener {

    /**
     * These ids fill slots 3 to 8; slot 0 is the root and slots 1 and 2 are the two answer views,
     * which have no entry here, giving 9 slots.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(tokyo.grownup.connect.R.id.background, 3);
        VIEWS_WITH_IDS.put(tokyo.grownup.connect.R.id.header, 4);
        VIEWS_WITH_IDS.put(com.appsflyer.R.id.icon, 5);
        VIEWS_WITH_IDS.put(tokyo.grownup.connect.R.id.questionNumber, 6);
        VIEWS_WITH_IDS.put(tokyo.grownup.connect.R.id.question, 7);
        VIEWS_WITH_IDS.put(tokyo.grownup.connect.R.id.animationGif, 8);
    }

    public long dirtyFlags = -1L;
    public final PositionClickListener firstAnswerListener;
    public final PositionClickListener secondAnswerListener;

    public QuestionBinding(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, VIEWS_WITH_IDS));
    }

    private QuestionBinding(View root, Object[] bindings) {
        // Slots 8, 1, 2, 7 and 6 reach the superclass as animation, first answer, second answer,
        // question and question number; background, header and icon are mapped but not kept.
        super(root, (ImageView) bindings[8],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[6]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.firstAnswerView.setTag(null);
        this.secondAnswerView.setTag(null);
        root.setTag(tokyo.grownup.connect.R.id.dataBinding, this);
        // The second argument is the source id that the listener passes back to onItemClick, so 1
        // marks the first answer and 2 the second.
        firstAnswerListener = new PositionClickListener(this, 1);
        secondAnswerListener = new PositionClickListener(this, 2);
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagsLocal = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock and acted on outside it, so a
            // setItem from another thread during binding leaves its bit for the next pass.
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        // For example, the constructor sets 0x2 and a setItem makes it 0x3, so the first pass
        // installs both listeners; a later setItem sets only 0x1, so that pass installs nothing.
        if ((dirtyFlagsLocal & 0x2L) != 0) {
            firstAnswerView.setOnClickListener(firstAnswerListener);
            secondAnswerView.setOnClickListener(secondAnswerListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            // A value of another type makes this cast throw ClassCastException.
            setItem((MatchingQuestionFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setItem(MatchingQuestionFragment Item) {
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        requestRebind();
    }

    @Override
    public final void onItemClick(View callbackArg_1, int sourceId) {
        switch (sourceId) {
            case 1: {
                MatchingQuestionFragment item = this.item;

                boolean itemJavaLangObjectNull = (item) != (null);

                // While no item is set, a click on either answer does nothing.
                if (itemJavaLangObjectNull) {

                    item.advanceQuestion();
                }
                break;
            }
            case 2: {
                MatchingQuestionFragment item = this.item;

                boolean itemJavaLangObjectNull = (item) != (null);

                if (itemJavaLangObjectNull) {

                    item.advanceQuestion();
                }
                break;
            }
        }
    }
}
