/*
 * Abstract holder for nine views of one layout: three TextViews, five ImageViews and one EditText.
 * It also has two variables, viewModel and activity, whose setters a concrete binding implements.
 * The constructor stores the views once and the final fields never change.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.AlbumContentFragment;
import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class ChatInputBinding3 extends androidx.databinding.ViewDataBinding {
    public AlbumContentFragment viewModel;
    @androidx.annotation.NonNull
    public final TextView titleText;
    @androidx.annotation.NonNull
    public final ImageView backButton;
    @androidx.annotation.NonNull
    public final TextView subtitleText;
    @androidx.annotation.NonNull
    public final TextView timeText;
    @androidx.annotation.NonNull
    public final ImageView avatarImage;
    @androidx.annotation.NonNull
    public final EditText messageInput;
    @androidx.annotation.NonNull
    public final ImageView sendButton;
    @androidx.annotation.NonNull
    public final ImageView attachButton;
    @androidx.annotation.NonNull
    public final ImageView emojiButton;
    /**
     * Stays null until setActivity assigns it, so any code that reads it must handle null.
     */
    public MainActivity activity;

    /**
     * The super call passes no binding component and zero observed fields. A subclass must pass
     * the views in exactly this parameter order.
     */
    public ChatInputBinding3(View _root, TextView titleText, ImageView backButton, TextView subtitleText, TextView timeText, ImageView avatarImage, EditText messageInput, ImageView sendButton, ImageView attachButton, ImageView emojiButton) {
        super(null, _root, 0);
        this.titleText = titleText;
        this.backButton = backButton;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.avatarImage = avatarImage;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
        this.attachButton = attachButton;
        this.emojiButton = emojiButton;
    }

    public abstract void setViewModel(AlbumContentFragment viewModel);

    public abstract void setActivity(MainActivity activity);
}
