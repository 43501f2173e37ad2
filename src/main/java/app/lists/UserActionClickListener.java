/*
 * Click handler tied to one user that picks a SearchAlbumAdapter callback by its index: 0 calls
 * onUserClick, 1 onAlbumClick, 2 onAvatarClick, and any other value, such as the 3 set on
 * badgeImage, calls onBadgeClick.
 */
package app.lists;

import android.view.View;

import app.model.User;

public final class UserActionClickListener implements View.OnClickListener {

    public final int index;
    public final SearchAlbumAdapter owner;
    public final User user;

    public UserActionClickListener(SearchAlbumAdapter ownerPassed, User userPassed, int index) {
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
            case 2:
                this.owner.onAvatarClick(this.user);
                return;
            default:
                this.owner.onBadgeClick(this.user);
                return;
        }
    }
}
