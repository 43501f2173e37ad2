/*
 * Reacts to a fragment result on AlbumContentFragment by calling deleteAlbum on its secondary
 * ViewModel, with an argument chosen from the fragment's tabType; the result's key and bundle are
 * only null-checked.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.viewmodel.UserViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class TabSelectListener2 extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
  public final AlbumContentFragment fragment;

  public TabSelectListener2(AlbumContentFragment fragment) {
    super(2);
    this.fragment = fragment;
  }

  @Override public final Unit invoke(final String key, final Bundle bundle) {
    String receivedKey = (String) key;
    Bundle receivedBundle = (Bundle) bundle;
    Intrinsics.checkNotNullParameter(receivedKey, "<anonymous parameter 0>");
    Intrinsics.checkNotNullParameter(receivedBundle, "<anonymous parameter 1>");
    // tabType 0, 1 and 2 map to deleteAlbum arguments 3, 4 and 5; for example, tabType 1 calls
    // deleteAlbum(4). tabType 3, 4 and any other value do nothing.
    switch (this.fragment.tabType) {
      case 0:
        ((UserViewModel) this.fragment.getSecondaryViewModel()).deleteAlbum(3);
        break;
      case 1:
        ((UserViewModel) this.fragment.getSecondaryViewModel()).deleteAlbum(4);
        break;
      case 2:
        ((UserViewModel) this.fragment.getSecondaryViewModel())
            .deleteAlbum(5);
        break;
      case 3:
      case 4:
      default:
        break;
    }

    return Unit.INSTANCE;
  }
}
