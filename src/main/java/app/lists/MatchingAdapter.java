package app.lists;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.PinkOutlineBinding;
import app.model.User;

import tokyo.grownup.connect.R;

public class MatchingAdapter extends RecyclerView.d {
    /**
     * Raw and final: callers fill or clear this list in place. Every element must be a User, since
     * binding casts each one and fails on anything else.
     */
    public final ArrayList users = new ArrayList();

    public static final class MatchingViewHolder extends RecyclerView.a0_2 {
        public final PinkOutlineBinding binding;

        public MatchingViewHolder(PinkOutlineBinding binding) {
            super(binding.w0);
            this.binding = binding;
        }
    }

    @Override
    public final void h(RecyclerView.a0_2 holder, int position) {
        MatchingViewHolder viewHolder = (MatchingViewHolder) holder;
        User user = (User) users.get(position);
        // Both branches load into imageView so a reused holder drops the previous user's picture.
        if (t7.q_2.g(user.imageUrl))
            p8.a_2.a(viewHolder.binding.imageView.getContext()).v(R.drawable.image_gray_default).E(viewHolder.binding.imageView);
        else
            p8.a_2.a(viewHolder.binding.imageView.getContext()).w(user.imageUrl).M().E(viewHolder.binding.imageView);
        viewHolder.binding.outlineText.setText(user.nickname);
        // Kind 1 makes ActionClickListener treat this as a MatchingAdapter and call onUserClick
        // with this user.
        viewHolder.binding.container.setOnClickListener(new ActionClickListener(this, user, 1));
    }

    public void onUserClick(User user) {
        throw null;
    }

    @Override
    public final RecyclerView.a0_2 i(RecyclerView parent, int viewType) {
        m7.f_2.f("parent", parent);
        PinkOutlineBinding binding = (PinkOutlineBinding) androidx.databinding.c_2.b(LayoutInflater.from(parent.getContext()), R.layout.view_matching_list, parent);
        m7.f_2.e("binding", binding);
        return new MatchingViewHolder(binding);
    }

    @Override
    public final int c() {
        return users.size();
    }
}
