/*
 * Shows MessageThread items as rows from view_point_mode_list, each with an icon loaded through
 * Glide and a clickable root layout. Callers fill the items list directly, since it is a final
 * public list with no setter, and getItemCount and onBindViewHolder both read it. Each bind sets a
 * new ClickDispatcher on rootLayout, built from this adapter, the thread and the constant 3.
 */
package app.lists;

import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import kotlin.text.StringsKt;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.ItemBinding;

import app.glide.GlideApp;

import app.model.MessageThread;

import tokyo.grownup.connect.R;

public class PointModeAdapter extends RecyclerView.Adapter {

    /**
     * A raw ArrayList, so onBindViewHolder casts each element to MessageThread; any element of
     * another type fails with ClassCastException when its row is bound.
     */
    public final ArrayList items = new ArrayList<MessageThread>();

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PointModeViewHolder pointModeViewHolder = (PointModeViewHolder)viewHolder;
        MessageThread item = (MessageThread)this.items.get(position);

        // When imageUrl is blank, the fixed resource 2131165582 is loaded instead of the
        // URL. Only the URL request also goes through centerCrop().
        com.bumptech.glide.RequestBuilder request = StringsKt.isBlank(item.imageUrl) ? GlideApp.with(pointModeViewHolder.binding.iconImage.getContext()).load(Integer.valueOf(2131165582)) : GlideApp.with(pointModeViewHolder.binding.iconImage.getContext()).load(item.imageUrl).centerCrop();
        // Loading into the same ImageView replaces any earlier request on it, so a recycled row
        // does not end up with the previous thread's icon.
        request.into(pointModeViewHolder.binding.iconImage);
        pointModeViewHolder.binding.rootLayout.setOnClickListener(new ClickDispatcher(this, item, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        ItemBinding binding = (ItemBinding) DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.view_point_mode_list, recyclerView, false);
        return new PointModeViewHolder(binding);
    }

    public void onItemClick(MessageThread messageThread) {
        throw null;
    }

    public static final class PointModeViewHolder extends RecyclerView.ViewHolder {

        public final ItemBinding binding;

        public PointModeViewHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
