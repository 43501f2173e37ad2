/*
 * Inflates the menu layout and binds the fragment itself as the layout's model. It then looks up
 * the fragment currently in R.id.container of the parent fragment manager to choose which entry to
 * mark. AlbumFragment maps to position 1. SearchAlbumFragment maps albumType 1, 2 and 3 to
 * positions 2, 3 and 4; any other case marks nothing and leaves position 0.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding.ImageStripBinding;
import tokyo.grownup.connect.R;

/**
 * メニュー画面のフラグメント
 */
public final class MemoryLiveMenuFragment extends Fragment {
    // View Binding
    public ImageStripBinding binding;
    public int selectedIndex; // 選択中のメニュー位置(0=選択なし)

    /**
     * スクリーンが作成された時
     * レイアウトを設定後、表示中のフラグメントに応じて選択中を表すマークを表示します
     *
     * @param inflater  View.inflate()の代わり利用できる
     * @param container ビューの親ViewGroup (属性の設定に使用)
     * @param savedInstanceState 終了後再開する場合使用されます
     * @return Fragmentレイアウト値
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding値を設定
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_memory_live_menu, container, false);
        // DataBinding設定
        binding.setModel(this);

        // 表示中のフラグメント毎に選択中を表すマーク画像を設定
        Fragment fragment = getParentFragmentManager().findFragmentById(R.id.container); // コンテナ内のフラグメントを取得
        // The container is inspected only here in onCreateView. The mark and selectedIndex
        // therefore reflect the fragment present when this menu view is built, and later container
        // changes are not picked up until the view is recreated.
        if (fragment instanceof AlbumFragment) {
            binding.imageThree.setImageResource(2131165463); // 選択中のマークを表示
            selectedIndex = 1; // 選択位置を設定
        } else if (fragment instanceof SearchAlbumFragment) {
            // For example, albumType 2 marks imageFour and sets selectedIndex to 3. Any albumType
            // other than 1, 2 or 3 changes no image.
            int type = ((SearchAlbumFragment) fragment).albumType; // タイプ情報を取得
            if (type == 1) {
                binding.imageTwo.setImageResource(2131165471); // 選択中のマークを表示
                selectedIndex = 2; // 選択位置を設定
            } else if (type == 2) {
                binding.imageFour.setImageResource(2131165467); // 選択中のマークを表示
                selectedIndex = 3; // 選択位置を設定
            } else if (type == 3) {
                binding.imageFive.setImageResource(2131165478);  // 選択中のマークを表示
                selectedIndex = 4; // 選択位置を設定
            } else {
                selectedIndex = 0; // 選択なし
            }
        } else {
            selectedIndex = 0; // 選択なし
        }

        // ViewのルートViewを返す
        View view = binding.getRoot();
        return view;
    }
}
