package app.lists;

import android.net.Uri;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.InfoCardBinding;
import app.model.User;

import tokyo.grownup.connect.R;

public class MatchingHorizontalAdapter extends RecyclerView.d {
    public List<User> users = c7.u_2.o;

    public static final class MatchingHorizontalViewHolder extends RecyclerView.a0_2 {
        public final InfoCardBinding binding;

        public MatchingHorizontalViewHolder(InfoCardBinding binding) {
            super(binding.w0);
            this.binding = binding;
        }
    }

    @Override
    public final void h(RecyclerView.a0_2 holder, int position) {
        MatchingHorizontalViewHolder viewHolder = (MatchingHorizontalViewHolder) holder;
        User user = users.get(position);
        // Both branches load into iconView, the fallback drawable included, so a reused holder
        // never keeps the previous user's photo.
        if (t7.q_2.g(user.imageUrl))
            p8.a_2.a(viewHolder.binding.iconView.getContext()).v(R.drawable.image_gray_default).N().E(viewHolder.binding.iconView);
        else
            p8.a_2.a(viewHolder.binding.iconView.getContext()).u(Uri.parse(user.imageUrl)).N().E(viewHolder.binding.iconView);
        viewHolder.binding.valueView.setText(user.nickname);
        // Age text comes first only when age is positive. The single space is always added, so a
        // row with no age starts with a space before the address.
        String ageWithAddress = "";
        if (user.age > 0) {
            ageWithAddress = viewHolder.binding.titleView.getContext().getString(
                    R.string.text_age_value, user.age);
        }
        ageWithAddress += " ";
        ageWithAddress += t7.q_2.i(t7.q_2.i(user.address, "日本", ""), " ", "");
        viewHolder.binding.titleView.setText(ageWithAddress);
        String message = "";
        // The subtitle shows either selfIntroduction or message, chosen by the messageDateTime
        // test, never both.
        if (t7.q_2.g(user.messageDateTime)) {
            message = user.selfIntroduction;
        } else {
            message = user.message;
        }
        viewHolder.binding.subtitleView.setText(message);
        viewHolder.binding.container.setOnClickListener(new ClickDispatcher(this, user, 2));
    }

    public void onMatchingUserClick(User user) {
        throw null;
    }

    @Override
    public final RecyclerView.a0_2 i(RecyclerView parent, int viewType) {
        m7.f_2.f("parent", parent);
        InfoCardBinding binding = (InfoCardBinding) androidx.databinding.c_2.b(LayoutInflater.from(parent.getContext()), R.layout.view_matching_horizontal_list_item, parent);
        m7.f_2.e("binding", binding);
        return new MatchingHorizontalViewHolder(binding);
    }

    @Override
    public final int c() {
        return users.size();
    }
}
