package app.lists;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Coupon;
import app.model.MessageThread;
import app.model.User;

/**
 * Kind decides both the owner's adapter type and the payload type: 0 means InformationListAdapter
 * with a MessageThread, 1 means MatchingAdapter with a User, and any other value means
 * UsableCouponAdapter with a Coupon.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.d owner;
    public final Object payload;

    public ActionClickListener(RecyclerView.d owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        RecyclerView.d owner = this.owner;
        // Casts happen only at click time, so a mismatched owner, payload and kind throws
        // ClassCastException on click, not on construction.
        switch (kind) {
            case 0:
                InformationListAdapter informationListAdapter = (InformationListAdapter) owner;
                MessageThread messageThread = (MessageThread) payload;
                m7.f_2.f("this$0", informationListAdapter);
                m7.f_2.f("$messageThread", messageThread);
                informationListAdapter.onThreadClick(messageThread);
                return;
            case 1:
                MatchingAdapter matchingAdapter = (MatchingAdapter) owner;
                User user = (User) payload;
                m7.f_2.f("this$0", matchingAdapter);
                m7.f_2.f("$user", user);
                matchingAdapter.onUserClick(user);
                return;
            default:
                UsableCouponAdapter usableCouponAdapter = (UsableCouponAdapter) owner;
                Coupon coupon = (Coupon) payload;
                m7.f_2.f("this$0", usableCouponAdapter);
                m7.f_2.f("$it", coupon);
                usableCouponAdapter.onCouponClick(coupon);
                return;
        }
    }
}
