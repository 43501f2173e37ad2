/*
 * Binds chat Message items into rows from view_message_item. Each bind first hides every optional
 * layout and resets the info box's background and name colour. It then shows one layout, chosen by
 * whether the message is an information notice, received or sent, and by which content field is
 * filled first: text, image, video, voice, location or a present code. A time string built from
 * messageDateTime is written into the text view belonging to the chosen layout. Click listeners
 * are attached to the tappable layouts on every bind and call onMessageClick or
 * onMessageDetailClick.
 */
package app.lists;

import jp.wasabeef.glide.transformations.BlurTransformation;
import android.view.ViewGroup;
import app.glide.GlideApp;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.binding.ExpandedProfileBinding;
import app.model.Message;
import app.model.User;

import tokyo.grownup.connect.R;

public class MessageAdapter extends RecyclerView.Adapter {
    /**
     * A raw list that callers fill in place. Each element is cast to Message when its row is
     * bound.
     */
    public final ArrayList messages = new ArrayList();
    /**
     * Only its imageUrl is read, as the avatar beside received messages. It starts as User(0,
     * null, -1), and callers may assign another user before rows bind.
     */
    public User placeholderUser = new User(0, null, -1);

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        public final ExpandedProfileBinding binding;

        public MessageViewHolder(ExpandedProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        Message message = (Message) messages.get(position);
        // "date time" is split into year, month, day, hour, minute and second
        String text = "";
        List<String> split1 = StringsKt.split(message.messageDateTime, new String[]{" "}, false, 0);
        ArrayList datetime;
        // Only a value with exactly one space produces a time. No space, two spaces, or a date or
        // time that does not split into three parts leaves datetime empty, and text stays "".
        if (split1.size() == 2) {
            // The date may use "/" or "-" as separators, even mixed within one value, since both
            // are passed as delimiters.
            List<String> split2 = StringsKt.split(split1.get(0), new String[]{"/", "-"}, false, 0);
            List<String> split3 = StringsKt.split(split1.get(1), new String[]{":"}, false, 0);
            if (split2.size() == 3 && split3.size() == 3) {
                datetime = new ArrayList(Arrays.asList(new String[]{split2.get(0), split2.get(1),
                        split2.get(2), split3.get(0), split3.get(1), split3.get(2)}));
            } else {
                datetime = new ArrayList();
            }
        } else {
            datetime = new ArrayList();
        }

        Context context = viewHolder.binding.statsLayout.getContext();
        // Everything is hidden first because holders are recycled. Without this, a row could keep
        // a layout shown for the message it held before. The two lines after the hides undo the
        // background and colour that the present branches change.
        viewHolder.binding.statsLayout.setVisibility(View.GONE);
        viewHolder.binding.photoLayout.setVisibility(View.GONE);
        viewHolder.binding.bannerLayout.setVisibility(View.GONE);
        viewHolder.binding.coverLayout.setVisibility(View.GONE);
        viewHolder.binding.infoLayout.setVisibility(View.GONE);
        viewHolder.binding.infoLayout.setBackgroundResource(R.drawable.round_box_white1_6);
        viewHolder.binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.black3));
        viewHolder.binding.viewText.setVisibility(View.GONE);
        viewHolder.binding.actionLayout.setVisibility(View.GONE);
        viewHolder.binding.actionPanel.setVisibility(View.GONE);
        viewHolder.binding.footerPanel.setVisibility(View.GONE);
        viewHolder.binding.badgeLayout.setVisibility(View.GONE);
        viewHolder.binding.tagLayout.setVisibility(View.GONE);
        viewHolder.binding.captionText.setVisibility(View.GONE);
        viewHolder.binding.headerText.setVisibility(View.GONE);
        // Only a complete six-part split is formatted, using month, day, hour and minute. The
        // first three go through Integer.parseInt, so "05", "06", "09" become 5, 6, 9, while the
        // minute "07" is passed as the string. Year and second are not used. A non-numeric part
        // makes parseInt throw NumberFormatException during the bind.
        if (datetime.size() == 6) {
            text = context.getString(R.string.text_message_time_value,
                    Integer.parseInt((String) datetime.get(1)),
                    Integer.parseInt((String) datetime.get(2)),
                    Integer.parseInt((String) datetime.get(3)),
                    datetime.get(4));
        }
        boolean isInformation = message.isInformation;
        // Defaults to viewText. Branches that do not reassign it or clear it to null write the
        // time into viewText.
        TextView textView = viewHolder.binding.viewText;
        // An information notice shows only the header text. No avatar, content layout or time is
        // set in this branch.
        if (isInformation) {
            viewHolder.binding.headerText.setText(message.message);
            viewHolder.binding.headerText.setVisibility(View.VISIBLE);
        } else if (message.isReceive) {
            // Every received row shows the avatar from placeholderUser, whatever its content.
            viewHolder.binding.statsLayout.setVisibility(View.VISIBLE);
            if (StringsKt.isBlank(placeholderUser.imageUrl))
                GlideApp.with(context).load(R.drawable.image_gray_default).circleCrop().into(viewHolder.binding.shareImage);
            else
                GlideApp.with(context).load(placeholderUser.imageUrl).circleCrop().into(viewHolder.binding.shareImage);
            // The checks run in a fixed order and only the first match is shown. For example, a
            // message with both text and an image shows just the text.
            if (!StringsKt.isBlank(message.message)) {
                viewHolder.binding.photoLayout.setVisibility(View.VISIBLE);
                viewHolder.binding.followText.setText(message.message);
                textView = viewHolder.binding.likeText;
            } else if (!StringsKt.isBlank(message.imageUrl)) {
                viewHolder.binding.coverLayout.setVisibility(View.VISIBLE);
                viewHolder.binding.viewText.setVisibility(View.VISIBLE);
                // Received images and videos are blurred and shown under a "show image" or "play
                // video" label. The corner radius is 10 dp converted to pixels, so a density of
                // 3.0 gives 30 px.
                GlideApp.with(context).load(message.imageUrl).transform(new CenterCrop(), new BlurTransformation(),
                        new RoundedCorners((int) (10f * context.getResources().getDisplayMetrics().density))).into(viewHolder.binding.coverImage);
                viewHolder.binding.countText.setText(context.getString(R.string.text_show_image));
            } else if (!StringsKt.isBlank(message.videoUrl)) {
                viewHolder.binding.coverLayout.setVisibility(View.VISIBLE);
                viewHolder.binding.viewText.setVisibility(View.VISIBLE);
                GlideApp.with(context).load(message.videoUrl).transform(new CenterCrop(), new BlurTransformation(),
                        new RoundedCorners((int) (10f * context.getResources().getDisplayMetrics().density))).into(viewHolder.binding.coverImage);
                viewHolder.binding.countText.setText(context.getString(R.string.text_play_video));
            } else if (!StringsKt.isBlank(message.voiceUrl) && message.voiceDuration > 0) {
                viewHolder.binding.bannerLayout.setVisibility(View.VISIBLE);
                textView = viewHolder.binding.dateText;
            } else if (!StringsKt.isBlank(message.latitude) && !StringsKt.isBlank(message.longitude)) {
                viewHolder.binding.infoLayout.setVisibility(View.VISIBLE);
                viewHolder.binding.viewText.setVisibility(View.VISIBLE);
                viewHolder.binding.avatarImage.setImageResource(R.drawable.thumb_map);
                viewHolder.binding.nameText.setText(context.getString(R.string.text_show_location));
            } else if (message.pointPresentCd != 0) {
                if (message.pointPresentCd == 1) {
                    viewHolder.binding.infoLayout.setVisibility(View.VISIBLE);
                    viewHolder.binding.infoLayout.setBackgroundResource(R.drawable.round_box_gray2_3);
                    viewHolder.binding.viewText.setVisibility(View.VISIBLE);
                    viewHolder.binding.avatarImage.setImageResource(R.drawable.event_present);
                    viewHolder.binding.nameText.setText(context.getString(R.string.text_receive_present_opend));
                    viewHolder.binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.white1));
                } else if (message.pointPresentCd == 2) {
                    viewHolder.binding.infoLayout.setVisibility(View.VISIBLE);
                    viewHolder.binding.infoLayout.setBackgroundResource(R.drawable.round_box_gray2_3);
                    viewHolder.binding.viewText.setVisibility(View.VISIBLE);
                    viewHolder.binding.avatarImage.setImageResource(R.drawable.present_unavailable);
                    viewHolder.binding.nameText.setText(context.getString(R.string.text_receive_present_expired));
                    viewHolder.binding.nameText.setTextColor(ContextCompat.getColor(context, R.color.black2));
                } else {
                    // Unknown present state: no time is shown
                    textView = null;
                }
            } else {
                // Reached by a received message with no text, image, video, voice or location and
                // a pointPresentCd of 0. It is shown as the highlighted present box.
                viewHolder.binding.infoLayout.setVisibility(View.VISIBLE);
                viewHolder.binding.viewText.setVisibility(View.VISIBLE);
                viewHolder.binding.avatarImage.setImageResource(R.drawable.event_present_highlight);
                viewHolder.binding.nameText.setText(context.getString(R.string.text_receive_present));
            }
            // null marks the branches that show no time.
            if (textView != null) {
                textView.setText(text);
            }
        } else {
            // Sent messages use the action layouts. Images and videos here are rounded but not
            // blurred, and the time goes into captionText, subtitleText or footerText depending on
            // the branch.
            viewHolder.binding.actionLayout.setVisibility(View.VISIBLE);
            if (!StringsKt.isBlank(message.message)) {
                viewHolder.binding.actionPanel.setVisibility(View.VISIBLE);
                viewHolder.binding.actionText.setText(message.message);
                textView = viewHolder.binding.subtitleText;
            } else if (!StringsKt.isBlank(message.imageUrl)) {
                viewHolder.binding.badgeLayout.setVisibility(View.VISIBLE);
                viewHolder.binding.captionText.setVisibility(View.VISIBLE);
                GlideApp.with(context).load(message.imageUrl).transform(new CenterCrop(),
                        new RoundedCorners((int) (10f * context.getResources().getDisplayMetrics().density))).into(viewHolder.binding.badgeImage);
                viewHolder.binding.badgeText.setText(context.getString(R.string.text_show_image));
                textView = viewHolder.binding.captionText;
            } else if (!StringsKt.isBlank(message.videoUrl)) {
                viewHolder.binding.badgeLayout.setVisibility(View.VISIBLE);
                viewHolder.binding.captionText.setVisibility(View.VISIBLE);
                GlideApp.with(context).load(message.videoUrl).transform(new CenterCrop(),
                        new RoundedCorners((int) (10f * context.getResources().getDisplayMetrics().density))).into(viewHolder.binding.badgeImage);
                viewHolder.binding.badgeText.setText(context.getString(R.string.text_play_video));
                textView = viewHolder.binding.captionText;
            } else if (!StringsKt.isBlank(message.voiceUrl) && message.voiceDuration > 0) {
                viewHolder.binding.footerPanel.setVisibility(View.VISIBLE);
                textView = viewHolder.binding.footerText;
            } else if (!StringsKt.isBlank(message.latitude) && !StringsKt.isBlank(message.longitude)) {
                viewHolder.binding.tagLayout.setVisibility(View.VISIBLE);
                viewHolder.binding.captionText.setVisibility(View.VISIBLE);
                viewHolder.binding.thumbImage.setImageResource(R.drawable.thumb_map);
                viewHolder.binding.tagText.setText(context.getString(R.string.text_show_location));
                textView = viewHolder.binding.captionText;
            } else if (message.pointPresentCd == 3) {
                viewHolder.binding.tagLayout.setVisibility(View.VISIBLE);
                viewHolder.binding.captionText.setVisibility(View.VISIBLE);
                viewHolder.binding.thumbImage.setImageResource(R.drawable.event_present_highlight);
                viewHolder.binding.tagText.setText(context.getString(R.string.text_send_present));
                textView = viewHolder.binding.captionText;
            } else {
                // Nothing to show: no time either
                textView = null;
            }
            if (textView != null) {
                textView.setText(text);
            }
        }
        // Listeners are set on every layout whatever is visible, and a hidden view receives no
        // taps. The received text (followText, kind 0) goes to onMessageDetailClick. The cover,
        // info, footer, footer-info, badge and tag layouts all end in onMessageClick.
        viewHolder.binding.followText.setOnClickListener(new MessageClickListener(this, message, 0));
        viewHolder.binding.coverLayout.setOnClickListener(new MessageActionListener(this, message, 0));
        viewHolder.binding.footerLayout.setOnClickListener(new MessageClickListener(this, message, 1));
        viewHolder.binding.infoLayout.setOnClickListener(new MessageActionListener(this, message, 1));
        viewHolder.binding.badgeLayout.setOnClickListener(new MessageClickListener(this, message, 2));
        viewHolder.binding.footerInfoLayout.setOnClickListener(new MessageActionListener(this, message, 2));
        viewHolder.binding.tagLayout.setOnClickListener(new MessageClickListener(this, message, 3));
    }

    public void onMessageClick(Message message) {
        throw null;
    }

    public void onMessageDetailClick(Message message) {
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ExpandedProfileBinding binding = (ExpandedProfileBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_message_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new MessageViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return messages.size();
    }
}
