/*
 * Pages through four search tabs that repeat 100 times over 400 pages. Every position is reduced
 * modulo 4 to pick both the fragment and its title. setPrimaryItem tracks the fragment on screen
 * and calls onPageSelected with the tab index, 0 to 3, whenever the shown position changes.
 */
package app.lists;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import tokyo.grownup.connect.R;

import app.ui.LikeRankingFragment;
import app.ui.SearchFragment;
import app.ui.SearchNewcomerFragment;
import app.ui.SearchResultFragment;

// 検索ページアダプター
public class SearchPagerAdapter extends FragmentStatePagerAdapter {
    // フィィールド
    public int currentPosition;
    public Fragment currentFragment;
    public final Context context;

    // コンストラクター
    public SearchPagerAdapter(final Context context,
                              @NonNull final FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = context;
    }

    // 総アイテム数
    @Override
    public final int getCount() {
        // 400 is a multiple of 4, so the last page, 399, is tab 3 and every cycle of tabs is
        // complete.
        return 400;
    }

    // アイテムの取得
    @NonNull
    @Override
    public final Fragment getItem(final int position) {
        // E.g. position 205 gives 1, which yields a new SearchResultFragment titled
        // text_search_matching; the default branch only serves negative positions.
        return switch (position % 4) {
            case 0 -> new SearchNewcomerFragment();
            case 1 -> new SearchResultFragment();
            case 2 -> new LikeRankingFragment();
            case 3 -> new SearchFragment();
            default -> new SearchNewcomerFragment();
        };
    }

    // アイテムの名称
    @Override
    public final CharSequence getPageTitle(final int position) {
        final int resourceId = switch (position % 4) {
            case 0 -> R.string.text_search_newcomer;
            case 1 -> R.string.text_search_matching;
            case 2 -> R.string.text_search_ranking;
            case 3 -> R.string.text_search_login;
            default -> R.string.text_search_login;
        };
        return context.getString(resourceId);
    }

    // フラグメントが表示されたときのイベント
    @Override
    public final void setPrimaryItem(
            @NonNull final ViewGroup container, final int position, @NonNull final Object fragmentObject) {
        if (currentFragment != fragmentObject) {
            currentFragment = (Fragment) fragmentObject;
        }
        super.setPrimaryItem(container, position, fragmentObject);
        if (currentPosition != position) {
            currentPosition = position;
            // currentPosition starts at 0, so showing position 0 first does not call
            // onPageSelected; the hook fires only on a later change of position.
            this.onPageSelected(position % 4);
        }
    }
    public void onPageSelected(final int position) {
        // サブクラスで処理する
    }
}
