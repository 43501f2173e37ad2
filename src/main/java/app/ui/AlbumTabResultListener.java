/*
 * Reacts to the album content menu choice delivered as a fragment result. Choices 0 and 2 open an
 * overwrite or a delete confirmation dialog whose text names the current tab's media type. Choice
 * 1 turns on the fragment's edit mode and redraws it. Both dialogs are shown on the parent
 * fragment manager, with the request keys KEY_CONFIRM_OVERWRITE and KEY_CONFIRM_DELETE.
 */
package app.ui;

import android.os.Bundle;

import app.dialog.ConfirmDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import tokyo.grownup.connect.R;

/**
 * <pre>
 *     コンテンツ操作イベントリスナー
 * </pre>
 */
public final class AlbumTabResultListener extends Lambda<Unit> implements Function2<String, Bundle, Unit>
{
    public final AlbumContentFragment fragment;

    public AlbumTabResultListener(AlbumContentFragment fragment)
    {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String key, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A bundle without this key reads as 0 and so takes the overwrite path; values other than
        // 0, 1 and 2 match no case and do nothing.
        switch (bundle.getInt("RESULT_SELECTED_KEY"))
        {
        case 0:
            // --- Case 0: 上書き保存 ---
            int tabOverwrite = fragment.tabType;
            int resTypeOverwrite;
            // Tab types 0, 1 and 2 select the image, video and voice labels; any other tab type
            // returns at once with no dialog.
            if (tabOverwrite == 0) resTypeOverwrite = R.string.text_album_image;
            else if (tabOverwrite == 1) resTypeOverwrite = R.string.text_album_video;
            else if (tabOverwrite == 2) resTypeOverwrite = R.string.text_album_voice;
            else return Unit.INSTANCE;

            // The label is passed below as both format arguments of the confirmation message.
            String typeNameOverwrite = fragment.getString(resTypeOverwrite);

            // ConfirmDialogFragmentのFactoryを使用
            ConfirmDialogFragment.Factory.newInstance(
                    ConfirmDialogFragment.factory,
                    "KEY_CONFIRM_OVERWRITE",
                    fragment.getString(R.string.title_overwrite_album),
                    fragment.getString(R.string.dialog_confirm_overwrite_album, typeNameOverwrite, typeNameOverwrite)
            ).show(fragment.getParentFragmentManager(), "");
            break;

        case 1:
            // --- Case 1: 編集モード ---
            fragment.modifyMode = true;
            fragment.refreshUi();
            break;

        case 2:
            // --- Case 2: 削除（確認ダイアログへ） ---
            int tabDelete = fragment.tabType;
            int resTypeDelete;
            // Uses the same tab-to-label mapping as the overwrite case, and likewise shows nothing
            // for an unknown tab type.
            if (tabDelete == 0) resTypeDelete = R.string.text_album_image;
            else if (tabDelete == 1) resTypeDelete = R.string.text_album_video;
            else if (tabDelete == 2) resTypeDelete = R.string.text_album_voice;
            else return Unit.INSTANCE;

            String typeNameDelete = fragment.getString(resTypeDelete);

            // ConfirmDialogFragmentのFactoryを使用
            ConfirmDialogFragment.Factory.newInstance(
                    ConfirmDialogFragment.factory,
                    "KEY_CONFIRM_DELETE",
                    fragment.getString(R.string.title_delete),
                    fragment.getString(R.string.dialog_confirm_delete_album, typeNameDelete, typeNameDelete)
            ).show(fragment.getParentFragmentManager(), "");
            break;
        }
        return Unit.INSTANCE;
    }
}
