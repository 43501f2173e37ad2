/*
 * On a fragment result, deletes albums through the AlbumFragment's shared UserViewModel according
 * to menuIndex. Indexes 0, 1 and 2 call deleteAlbum with 3, 4 and 5 respectively, and any other
 * index does nothing.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.viewmodel.UserViewModel;

public final class TypeSelectionDispatcher extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final AlbumFragment this$0;

    public TypeSelectionDispatcher(AlbumFragment $receiver) {
        super(2);
        this.this$0 = $receiver;
    }

    @Override
    public final Unit invoke(String pKey, Bundle pBundle) {
        Intrinsics.checkNotNullParameter((String) pKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((Bundle) pBundle, "<anonymous parameter 1>");
        // Only menuIndex at the moment the result arrives decides the call; the key and bundle are
        // ignored. For example, menuIndex 1 calls deleteAlbum(4).
        int i = this.this$0.menuIndex;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    ((UserViewModel) this.this$0.sharedViewModel.getValue()).deleteAlbum(5);
                }
            } else {
                ((UserViewModel) this.this$0.sharedViewModel.getValue()).deleteAlbum(4);
            }
        } else {
            ((UserViewModel) this.this$0.sharedViewModel.getValue()).deleteAlbum(3);
        }
        return Unit.INSTANCE;
    }
}
