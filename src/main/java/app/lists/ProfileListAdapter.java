/*
 * Lists Profile entries as rows from view_profile_list, each showing one profile's title and
 * content, with no click handling. setItems replaces the list that getItemCount and
 * onBindViewHolder both read.
 */
package app.lists;

import android.view.ViewGroup;
import kotlin.collections.CollectionsKt;
import androidx.databinding.DataBindingUtil;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.TitleBinding;

import app.model.Profile;

import tokyo.grownup.connect.R;

public final class ProfileListAdapter extends RecyclerView.Adapter {

    /**
     * Begins empty, so the list shows no rows before setItems supplies data.
     */
    public List<Profile> items = CollectionsKt.emptyList();

    public final void setItems(List<Profile> items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProfileViewHolder profileViewHolder = (ProfileViewHolder)viewHolder;
        Profile item = this.items.get(position);
        // The binding names are crossed: the profile's title goes into subtitleText and its
        // content into titleText.
        profileViewHolder.binding.subtitleText.setText(item.title);
        profileViewHolder.binding.titleText.setText(item.content);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        TitleBinding binding = (TitleBinding) DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.view_profile_list, recyclerView, false);
        return new ProfileViewHolder(binding);
    }

    /**
     * Keeps the binding so each bind reaches the two text views directly.
     */
    public static final class ProfileViewHolder extends RecyclerView.ViewHolder {
        public final TitleBinding binding;
        public ProfileViewHolder(TitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
