/*
 * Handles a fragment result that carries a menu choice, and acts on the album kind picked in the
 * owning AlbumFragment's menuIndex: 0 is image, 1 is video and 2 is voice. Choice 0 opens an
 * overwrite confirmation dialog. Choice 1 pushes an AlbumContentFragment into the container with a
 * back-stack entry. Choice 2 opens a delete confirmation dialog. A menuIndex outside 0 to 2 makes
 * every branch return without doing anything, and any other choice value skips the switch
 * entirely.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.dialog.ConfirmDialogFragment;
import tokyo.grownup.connect.R;

public final class AlbumDialogResultListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    /**
     * The owning fragment is read each time a result arrives, so menuIndex reflects the menu state
     * at that moment, not at construction.
     */
    public final AlbumFragment this$0;

    public AlbumDialogResultListener(AlbumFragment $receiver) {
        // The arity 2 matches Function2's two parameters, the result key and the result bundle.
        super(2);
        this.this$0 = $receiver;
    }

    @Override
    public final Unit invoke(String pKey, Bundle pBundle) {
        String str = (String) pKey;
        Bundle bundle = (Bundle) pBundle;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Only the bundle's int decides the branch, and the key is ignored. getInt returns 0 when
        // the entry is absent, so a bundle without "RESULT_SELECTED_KEY" is treated as choice 0
        // and opens the overwrite dialog.
        switch (bundle.getInt("RESULT_SELECTED_KEY")) {
            case 0:
                String type = "";
                // The resolved label names the album kind inside the dialog text. For example,
                // menuIndex 1 yields the video label.
                int i = this.this$0.menuIndex;
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            return Unit.INSTANCE;
                        }
                        type = this.this$0.getString(R.string.text_album_voice);
                    } else {
                        type = this.this$0.getString(R.string.text_album_video);
                    }
                } else {
                    type = this.this$0.getString(R.string.text_album_image);
                }
                Intrinsics.checkNotNullExpressionValue(type, "when(selectedType) {\n   \u2026 else -> return\n        }");
                ConfirmDialogFragment.Factory factory = ConfirmDialogFragment.factory;
                String string = this.this$0.getString(R.string.title_overwrite_album);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_overwrite_album)");
                // The same label fills both placeholders of the format string, so the message
                // names the kind twice.
                String string2 = this.this$0.getString(R.string.dialog_confirm_overwrite_album, type, type);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.dialo\u2026rwrite_album, type, type)");
                // The dialog is shown on the parent fragment manager with an empty tag, and it
                // reports back under "KEY_CONFIRM_OVERWRITE".
                factory.newInstance("KEY_CONFIRM_OVERWRITE", string, string2).show(this.this$0.getParentFragmentManager(), "");
                break;
            case 1:
                // mode stays 0 for menuIndex 0; menuIndex 1 gives mode 1 and menuIndex 2 gives
                // mode 2. For example, menuIndex 2 leads to
                // AlbumContentFragment.Factory.newInstance(2, true).
                int mode = 0;
                int i2 = this.this$0.menuIndex;
                if (i2 != 0) {
                    if (i2 != 1) {
                        if (i2 != 2) {
                            return Unit.INSTANCE;
                        }
                        mode = 2;
                    } else {
                        mode = 1;
                    }
                }
                FragmentManager manager = this.this$0.getParentFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                AlbumContentFragment fragment = AlbumContentFragment.Factory.newInstance(mode, true);
                // Replacing R.id.container and adding the transaction to the back stack under "m1"
                // lets back navigation return to the previous container content.
                transaction.replace(R.id.container, fragment);
                transaction.addToBackStack("m1");
                // commit schedules the transaction rather than running it immediately, so the new
                // fragment appears on a later frame.
                transaction.commit();
                break;
            case 2:
                String type2 = "";
                int i3 = this.this$0.menuIndex;
                if (i3 != 0) {
                    if (i3 != 1) {
                        if (i3 != 2) {
                            return Unit.INSTANCE;
                        }
                        type2 = this.this$0.getString(R.string.text_album_voice);
                    } else {
                        type2 = this.this$0.getString(R.string.text_album_video);
                    }
                } else {
                    type2 = this.this$0.getString(R.string.text_album_image);
                }
                Intrinsics.checkNotNullExpressionValue(type2, "when(selectedType) {\n   \u2026 else -> return\n        }");
                ConfirmDialogFragment.Factory factory2 = ConfirmDialogFragment.factory;
                String string3 = this.this$0.getString(R.string.title_delete);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.title_delete)");
                String string4 = this.this$0.getString(R.string.dialog_confirm_delete_album, type2, type2);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.dialo\u2026delete_album, type, type)");
                // This builds the same kind of dialog as choice 0, but with the delete title and
                // message and the result key "KEY_CONFIRM_DELETE".
                factory2.newInstance("KEY_CONFIRM_DELETE", string3, string4).show(this.this$0.getParentFragmentManager(), "");
                break;
        }
        return Unit.INSTANCE;
    }
}
