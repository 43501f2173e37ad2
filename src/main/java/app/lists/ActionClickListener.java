/*
 * Routes a tap on a list row back to the adapter that bound that row. Each instance keeps the
 * adapter, the row's item and a kind code, all fixed when the listener is built. onClick casts the
 * adapter and the item to the types the kind implies and calls that adapter's handler. Kind 0
 * pairs InformationListAdapter with a MessageThread, kind 1 pairs MatchingAdapter with a User, and
 * any other value pairs UsableCouponAdapter with a Coupon.
 */
package app.lists;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Coupon;
import app.model.MessageThread;
import app.model.User;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter owner;
    public final Object payload;

    public ActionClickListener(RecyclerView.Adapter owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object payload = this.payload;
        RecyclerView.Adapter owner = this.owner;
        // The kind has to agree with the adapter and payload the creator passed. A mismatched pair
        // is not caught when the listener is built; it throws ClassCastException at the cast, when
        // the row is tapped.
        switch (kind) {
            case 0:
                InformationListAdapter informationListAdapter = (InformationListAdapter) owner;
                MessageThread messageThread = (MessageThread) payload;
                // Kotlin's checkNotNullParameter throws if the adapter or the payload is null, so
                // a listener built with a null item fails only on click.
                Intrinsics.checkNotNullParameter(informationListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(messageThread, "$messageThread");
                informationListAdapter.onThreadClick(messageThread);
                return;
            case 1:
                MatchingAdapter matchingAdapter = (MatchingAdapter) owner;
                User user = (User) payload;
                Intrinsics.checkNotNullParameter(matchingAdapter, "this$0");
                Intrinsics.checkNotNullParameter(user, "$user");
                matchingAdapter.onUserClick(user);
                return;
            // Every kind other than 0 and 1 ends up here, so kind 2 or any unassigned value is
            // handled as a coupon tap.
            default:
                UsableCouponAdapter usableCouponAdapter = (UsableCouponAdapter) owner;
                Coupon coupon = (Coupon) payload;
                Intrinsics.checkNotNullParameter(usableCouponAdapter, "this$0");
                Intrinsics.checkNotNullParameter(coupon, "$it");
                usableCouponAdapter.onCouponClick(coupon);
                return;
        }
    }
}
