/*
 * Click listener tied to one Message in a MessageAdapter row. Kinds 0, 1 and any other value all
 * end in onMessageClick with that message, so the kind only tells the instances apart.
 * MessageAdapter builds kinds 0, 1 and 2 for its cover, info and footer-info layouts, which makes
 * those three taps behave the same.
 */
package app.lists;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.model.Message;

public final class MessageActionListener implements View.OnClickListener {
    public final int kind;
    public final MessageAdapter owner;
    public final Message message;

    public MessageActionListener(MessageAdapter messageAdapter, Message message, int kind) {
        this.kind = kind;
        this.owner = messageAdapter;
        this.message = message;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Message message = this.message;
        MessageAdapter messageAdapter = this.owner;
        // The three branches are identical after the null checks. Editing one branch changes only
        // the layout whose listener was built with that kind.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(messageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                messageAdapter.onMessageClick(message);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(messageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                messageAdapter.onMessageClick(message);
                return;
            // Kind 2, the footer-info layout, lands here, as would any other value.
            default:
                Intrinsics.checkNotNullParameter(messageAdapter, "this$0");
                Intrinsics.checkNotNullParameter(message, "$message");
                messageAdapter.onMessageClick(message);
                return;
        }
    }
}
