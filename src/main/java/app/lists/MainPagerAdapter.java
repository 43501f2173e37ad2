/*
 * Feeds a ViewPager 300 pages that cycle through three fragments: MessageThreadFragment,
 * ReceiveLikeFragment and FootprintsTabFragment. The page index modulo 3 picks both the fragment
 * in getItem and its title in getPageTitle, so the two always agree. As a
 * FragmentStatePagerAdapter it lets the pager create and drop fragment state as pages move, and
 * each getItem call returns a fresh instance. setPrimaryItem records the fragment and position the
 * pager currently treats as primary, in currentFragment and currentPosition.
 */
package app.lists;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import tokyo.grownup.connect.R;

import app.ui.FootprintsTabFragment;
import app.ui.MessageThreadFragment;
import app.ui.ReceiveLikeFragment;

public final class MainPagerAdapter extends FragmentStatePagerAdapter {
    public final Context context;
    /**
     * Stays 0 until setPrimaryItem first reports a different position.
     */
    public int currentPosition;
    public androidx.fragment.app.Fragment currentFragment;

    public MainPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public final int getCount() {
        // With 300 pages the three tabs repeat 100 times. For example, pages 0, 3 and 297 all show
        // a MessageThreadFragment.
        return 300;
    }

    @Override
    public final androidx.fragment.app.Fragment getItem(int position) {
        // Position 151 gives 151 % 3 = 1, a ReceiveLikeFragment titled text_receive_like. A
        // negative position gives a negative remainder in Java, so it falls to default here and
        // gets "" as its title in getPageTitle.
        switch (position % 3) {
            case 0: {
                int defaultIndex = MessageThreadFragment.DEFAULT_INDEX;
                return new MessageThreadFragment();
            }
            case 1: {
                int initialPage = ReceiveLikeFragment.INITIAL_PAGE;
                return new ReceiveLikeFragment();
            }
            case 2: {
                int initialTabIndex = FootprintsTabFragment.INITIAL_TAB_INDEX;
                return new FootprintsTabFragment();
            }
            default: {
                int defaultIndex = MessageThreadFragment.DEFAULT_INDEX;
                return new MessageThreadFragment();
            }
        }
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        int titleRes;
        // Uses the same mapping as getItem. Position 5 gives 5 % 3 = 2 and the text_footprints
        // string, matching the FootprintsTabFragment that getItem returns for 5.
        int tab = position % 3;
        if (tab == 0) {
            titleRes = R.string.text_message;
        } else if (tab == 1) {
            titleRes = R.string.text_receive_like;
        } else if (tab != 2) {
            return "";
        } else {
            titleRes = R.string.text_footprints;
        }
        // The string is resolved through the Context given to the constructor, so titles come from
        // that context's current resources.
        return this.context.getString(titleRes);
    }

    @Override
    public final void setPrimaryItem(ViewGroup viewGroup, int position, Object obj) {
        Intrinsics.checkNotNullParameter(viewGroup, "container");
        Intrinsics.checkNotNullParameter(obj, "fragmentObject");
        // This is an identity comparison, so the field is written only when the pager hands over a
        // different fragment object. The cast holds because getItem only ever returns Fragment
        // instances.
        if (this.currentFragment != obj) {
            this.currentFragment = (androidx.fragment.app.Fragment) obj;
        }
        // The superclass call runs on every invocation, so its own primary-item handling is kept
        // even when neither field changes.
        super.setPrimaryItem(viewGroup, position, obj);
        if (this.currentPosition != position) {
            this.currentPosition = position;
            int tab = position % 3;
        }
    }
}
