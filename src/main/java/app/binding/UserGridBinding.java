/*
 * Binds a ranking screen layout to a MainActivity and a LikeRankingFragment and routes taps on
 * fifteen views to them. Each clickable view gets its own PositionClickListener with an id from 1
 * to 15, and all of them call onItemClick. Ids 1 to 3 go to the activity and 4 to 15 to the
 * fragment, which is read only when the click arrives. dirtyFlags holds three bits: 4 asks
 * executeBindings to install the listeners, 2 records a new activity and 1 a new fragment.
 */
package app.binding;

import tokyo.grownup.connect.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.events2.PositionClickListener;
import app.ui.LikeRankingFragment;
import tokyo.grownup.connect.R;
import tokyo.grownup.connect.view.ui.MainActivity;

public final class UserGridBinding extends MainActivityBinding implements PositionClickListener.OnPositionClickListener {

    /**
     * The header, the tabs, ten images, ten nick names and ten numbers map to slots 16 to 47;
     * slots 0 to 15 come from views the layout tags itself.
     */
    public static final SparseIntArray sViewIds;

    /**
     * Starts with every bit set and is narrowed to 4 in the constructor; it is guarded by the lock
     * on this.
     */
    public long dirtyFlags = -1L;

    /**
     * Slots 1 to 3 of the binding array, kept here because they receive the listeners for ids 1 to
     * 3.
     */
    @NonNull
    public final ImageView mboundView1;

    @NonNull
    public final ImageView mboundView2;

    @NonNull
    public final ImageView mboundView3;

    /**
     * Each field name follows the id its listener carries, not the view it is attached to;
     * executeBindings holds the pairing of views to ids.
     */
    public final PositionClickListener mCallback2;
    public final PositionClickListener mCallback10;
    public final PositionClickListener mCallback9;
    public final PositionClickListener mCallback5;
    public final PositionClickListener mCallback13;
    public final PositionClickListener mCallback11;
    public final PositionClickListener mCallback6;
    public final PositionClickListener mCallback14;
    public final PositionClickListener mCallback12;
    public final PositionClickListener mCallback7;
    public final PositionClickListener mCallback15;
    public final PositionClickListener mCallback3;
    public final PositionClickListener mCallback1;
    public final PositionClickListener mCallback8;
    public final PositionClickListener mCallback4;

    static {
        sViewIds = new SparseIntArray();

        sViewIds.put(R.id.header, 16);
        sViewIds.put(R.id.tabs, 17);
        sViewIds.put(R.id.image1, 18);
        sViewIds.put(R.id.nickName1, 19);
        sViewIds.put(R.id.image2, 20);
        sViewIds.put(R.id.nickName2, 21);
        sViewIds.put(R.id.image3, 22);
        sViewIds.put(R.id.nickName3, 23);
        sViewIds.put(R.id.image4, 24);
        sViewIds.put(R.id.nickName4, 25);
        sViewIds.put(R.id.image5, 26);
        sViewIds.put(R.id.nickName5, 27);
        sViewIds.put(R.id.image6, 28);
        sViewIds.put(R.id.nickName6, 29);
        sViewIds.put(R.id.image7, 30);
        sViewIds.put(R.id.nickName7, 31);
        sViewIds.put(R.id.image8, 32);
        sViewIds.put(R.id.nickName8, 33);
        sViewIds.put(R.id.image9, 34);
        sViewIds.put(R.id.nickName9, 35);
        sViewIds.put(R.id.image10, 36);
        sViewIds.put(R.id.nickName10, 37);
        sViewIds.put(R.id.number1, 38);
        sViewIds.put(R.id.number2, 39);
        sViewIds.put(R.id.number3, 40);
        sViewIds.put(R.id.number4, 41);
        sViewIds.put(R.id.number5, 42);
        sViewIds.put(R.id.number6, 43);
        sViewIds.put(R.id.number7, 44);
        sViewIds.put(R.id.number8, 45);
        sViewIds.put(R.id.number9, 46);
        sViewIds.put(R.id.number10, 47);
    }

    public UserGridBinding(@NonNull View root) {
        // 48 slots: 0 is the root RelativeLayout, 1 to 3 are the views kept in this class, 4 to 15
        // go to the superclass, and 16 to 47 are the ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 48, null, sViewIds));
    }

    private UserGridBinding(View root, Object[] bindings) {
        // Argument order does not follow slot order (slot 36 sits between 18 and 20, and slot 47
        // between 38 and 39), so superclass parameters must be matched by position, not by slot
        // number.
        super(root, (ImageView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[18], (ImageView) bindings[36], (ImageView) bindings[20], (ImageView) bindings[22],
                (ImageView) bindings[24], (ImageView) bindings[26], (ImageView) bindings[28], (ImageView) bindings[30], (ImageView) bindings[32], (ImageView) bindings[34], (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[13], (ConstraintLayout) bindings[5], (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[9],
                (ConstraintLayout) bindings[10], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[12], (TextView) bindings[19], (TextView) bindings[37],
                (TextView) bindings[21], (TextView) bindings[23], (TextView) bindings[25], (TextView) bindings[27], (TextView) bindings[29],
                (TextView) bindings[31], (TextView) bindings[33], (TextView) bindings[35], (ImageView) bindings[38], (ImageView) bindings[47],
                (ImageView) bindings[39], (ImageView) bindings[40], (ImageView) bindings[41], (ImageView) bindings[42], (ImageView) bindings[43],
                (ImageView) bindings[44], (ImageView) bindings[45], (ImageView) bindings[46]);
        RelativeLayout header = (RelativeLayout) bindings[16];
        LinearLayout tabs = (LinearLayout) bindings[17];
        // Clears the layout tags of the views that will receive listeners, now that they are held
        // in fields.
        iconHome.setTag(null);
        iconSearch.setTag(null);
        menuHome.setTag(null);
        menuSearch.setTag(null);
        menuCart.setTag(null);
        menuProfile.setTag(null);
        menuSettings.setTag(null);
        menuNotification.setTag(null);
        menuHelp.setTag(null);
        menuLogout.setTag(null);
        menuShare.setTag(null);
        menuFavorite.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        ImageView imageView1 = (ImageView) bindings[1];
        mboundView1 = imageView1;
        imageView1.setTag(null);
        ImageView imageView2 = (ImageView) bindings[2];
        mboundView2 = imageView2;
        imageView2.setTag(null);
        ImageView imageView3 = (ImageView) bindings[3];
        mboundView3 = imageView3;
        imageView3.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Each listener forwards to onItemClick with the id given here.
        mCallback2 = new PositionClickListener(this, 2);
        mCallback10 = new PositionClickListener(this, 10);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback13 = new PositionClickListener(this, 13);
        mCallback11 = new PositionClickListener(this, 11);
        mCallback6 = new PositionClickListener(this, 6);
        mCallback14 = new PositionClickListener(this, 14);
        mCallback12 = new PositionClickListener(this, 12);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback15 = new PositionClickListener(this, 15);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback1 = new PositionClickListener(this, 1);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback4 = new PositionClickListener(this, 4);
        synchronized(this) {
            // Only bit 4 is set, so the first executeBindings installs all fifteen listeners.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    // The id is the one given to the PositionClickListener that received the click.
    @Override
    public void onItemClick(View view, int id) {
        // Cases that break instead of returning leave fragment non-null and fall through to
        // openRankingItem1 after the switch; every other case returns inside the switch.
        LikeRankingFragment fragment;
        switch(id) {
            // Ids 1 to 3 come from mboundView1 to mboundView3 and go to the activity; with a null
            // activity the tap does nothing.
            case 1 : {
                MainActivity activity = this.activity;
                if (activity != null) {
                    activity.showUserInfo();
                }
                return;
            }
            case 2 : {
                MainActivity activity = this.activity;
                if (activity != null) {
                    activity.showPointHistory();
                }
                return;
            }
            case 3 : {
                MainActivity activity = this.activity;
                if (activity != null) {
                    activity.showMessageList();
                }
                return;
            }
            // Id 4 (menuHome) reaches openRankingItem1 through the break, and id 9 (menuHelp)
            // takes the same path.
            case 4 :
                fragment = this.fragment;
                if (fragment == null) {
                    return;
                }
                break;
            // Ids 5 to 8 open ranking items 2 to 5, and ids 10 to 13 repeat that mapping. For
            // example, menuLogout with id 10 opens item 2, just as menuCart with id 5 does.
            case 5 :
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.openRankingItem2();
                }
                return;
            case 6 :
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.openRankingItem3();
                }
                return;
            case 7 :
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.openRankingItem4();
                }
                return;
            case 8 :
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.openRankingItem5();
                }
                return;
            case 9 :
                fragment = this.fragment;
                if (fragment == null) {
                    return;
                }
                break;
            case 10 :
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.openRankingItem2();
                }
                return;
            case 11 :
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.openRankingItem3();
                }
                return;
            case 12 :
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.openRankingItem4();
                }
                return;
            case 13 :
                fragment = this.fragment;
                if (fragment != null) {
                    fragment.openRankingItem5();
                }
                return;
            case 14 :
                fragment = this.fragment;
                if (fragment != null) {
                    // The page counter changes before showRankingPage runs, so that method sees
                    // the new value; id 14 comes from iconHome.
                    fragment.page = fragment.page + 1;
                    fragment.showRankingPage();
                }
                return;
            case 15 :
                fragment = this.fragment;
                if (fragment != null) {
                    // Id 15, set on iconSearch, steps the page back by one and mirrors id 14.
                    fragment.page = fragment.page - 1;
                    fragment.showRankingPage();
                }
                return;
            // Ids outside 1 to 15 are ignored.
            default :
                return;
        }
        // Reached only from ids 4 and 9, and only with a non-null fragment.
        fragment.openRankingItem1();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so bits raised during this pass cause
            // another pass instead of being lost.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only the initial pass or an invalidateAll pass wires listeners. Activity or fragment
        // changes (bits 2 and 1) need no view work, because onItemClick reads those fields at
        // click time.
        if ((flags & 4L) != 0) {
            iconHome.setOnClickListener(this.mCallback14);
            iconSearch.setOnClickListener(this.mCallback15);
            menuHome.setOnClickListener(this.mCallback4);
            menuSearch.setOnClickListener(this.mCallback13);
            menuCart.setOnClickListener(this.mCallback5);
            menuProfile.setOnClickListener(this.mCallback6);
            menuSettings.setOnClickListener(this.mCallback7);
            menuNotification.setOnClickListener(this.mCallback8);
            menuHelp.setOnClickListener(this.mCallback9);
            menuLogout.setOnClickListener(this.mCallback10);
            menuShare.setOnClickListener(this.mCallback11);
            menuFavorite.setOnClickListener(this.mCallback12);
            mboundView1.setOnClickListener(this.mCallback1);
            mboundView2.setOnClickListener(this.mCallback2);
            mboundView3.setOnClickListener(this.mCallback3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is pending.
            if (this.dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Resets to bit 4 alone and drops bits 1 and 2, which executeBindings does not act on
            // anyway.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only the activity and fragment variables; any other id returns false and leaves
        // state alone.
        if (BR.activity == variableId) {
            setActivity((MainActivity) variable);
            return true;
        }
        if (BR.fragment == variableId) {
            setFragment((LikeRankingFragment) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever handled here.
        return false;
    }

    @Override
    public void setActivity(MainActivity MainActivity) {
        this.activity = MainActivity;
        synchronized(this) {
            // ORs in bit 2 and keeps any pending bit 4, then notifies observers of the activity
            // property and schedules a pass.
            this.dirtyFlags = this.dirtyFlags | 2L;
        }
        notifyPropertyChanged(BR.activity);
        requestRebind();
    }

    @Override
    public void setFragment(LikeRankingFragment LikeRankingFragment) {
        this.fragment = LikeRankingFragment;
        synchronized(this) {
            // Same pattern with bit 1 for the fragment; the new fragment takes effect on the next
            // click.
            this.dirtyFlags = this.dirtyFlags | 1L;
        }
        notifyPropertyChanged(BR.fragment);
        requestRebind();
    }
}
