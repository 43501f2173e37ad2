/*
 * Click listener tied to one Message in a MessageAdapter row, which picks a callback by kind. Kind
 * 0 calls onMessageDetailClick; kinds 1, 2 and any other value call onMessageClick. MessageAdapter
 * builds kind 0 for the text view of a received message and kinds 1 to 3 for the footer, badge and
 * tag layouts. So among the taps wired through this class, only that received text reaches the
 * detail callback.
 */
package app.lists;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.model.Message;

public final class MessageClickListener implements View.OnClickListener {
    public final int kind;
    public final MessageAdapter owner;
    public final Message message;

    public MessageClickListener(MessageAdapter messageAdapter, Message message, int kind) {
        this.kind = kind;
        this.owner = messageAdapter;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Message message = this.message;
        MessageAdapter messageAdapter = this.owner;
        // The message is the one captured at bind time. Rebinding a recycled row installs a new
        // listener, so the old message is not reported.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(messageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                messageAdapter.onMessageDetailClick(message);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(messageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                messageAdapter.onMessageClick(message);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(messageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                messageAdapter.onMessageClick(message);
                return;
            // Kind 3, the tag layout, lands here.
            default:
                Intrinsics.checkNotNullParameter(messageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                messageAdapter.onMessageClick(message);
                return;
        }
    }
}
