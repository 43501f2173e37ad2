/*
 * Click handler tied to one user that calls a SearchAlbumAdapter callback chosen by its index: 0
 * gives onUserClick, 1 gives onAlbumClick, and every other value, including the 2 set on
 * bannerImage, gives onBannerClick.
 */
package app.lists;

import android.view.View;

import app.model.User;

public final class UserMenuClickListener implements View.OnClickListener {

    public final int index;
    public final SearchAlbumAdapter owner;
    public final User user;

    public UserMenuClickListener(SearchAlbumAdapter ownerPassed, User userPassed, int index) {
        this.index = index;
        this.owner = ownerPassed;
        this.user = userPassed;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                this.owner.onUserClick(this.user);
                return;
            case 1:
                this.owner.onAlbumClick(this.user);
                return;
            default:
                this.owner.onBannerClick(this.user);
                return;
        }
    }
}
