package app.lists;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.TitleBinding;

import app.model.Profile;

import tokyo.grownup.connect.R;

/**
 * Read-only rows of title and content pairs; no view here gets a click listener.
 */
public final class ProfileListAdapter extends RecyclerView.d {

    public List<Profile> items = c7.u_2.o;

    @Override
    public final int c() {
        return this.items.size();
    }

    @Override
    public final void h(RecyclerView.a0_2 viewHolder, int position) {
        ProfileViewHolder profileViewHolder = (ProfileViewHolder)viewHolder;
        Profile item = this.items.get(position);
        // title goes to subtitleText and content goes to titleText. Changing either line swaps
        // what the layout shows in each view.
        profileViewHolder.binding.subtitleText.setText(item.title);
        profileViewHolder.binding.titleText.setText(item.content);
    }

    @Override
    public final RecyclerView.a0_2 i(RecyclerView recyclerView, int viewType) {
        TitleBinding binding = (TitleBinding) androidx.databinding.c_2.b(LayoutInflater.from(recyclerView.getContext()), R.layout.view_profile_list, recyclerView);
        return new ProfileViewHolder(binding);
    }

    public static final class ProfileViewHolder extends RecyclerView.a0_2 {
        public final TitleBinding binding;
        public ProfileViewHolder(TitleBinding binding) {
            super(binding.w0);
            this.binding = binding;
        }
    }
}
