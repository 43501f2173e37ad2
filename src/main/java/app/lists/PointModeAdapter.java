package app.lists;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.binding.ItemBinding;

import app.glide.GlideApp;

import app.model.MessageThread;

import tokyo.grownup.connect.R;

public class PointModeAdapter extends RecyclerView.d {

    /**
     * Raw list: every entry must be a MessageThread, or the cast in h throws ClassCastException.
     */
    public final ArrayList items = new ArrayList<MessageThread>();

    @Override
    public final int c() {
        return this.items.size();
    }

    @Override
    public final void h(RecyclerView.a0_2 viewHolder, int position) {
        PointModeViewHolder pointModeViewHolder = (PointModeViewHolder)viewHolder;
        MessageThread item = (MessageThread)this.items.get(position);

        // When t7.q_2.g holds for imageUrl, the fixed resource 2131165582 is loaded instead of the
        // URL. Only the URL request also goes through M().
        com.bumptech.glide.h_2 request = t7.q_2.g(item.imageUrl) ? GlideApp.with(pointModeViewHolder.binding.iconImage.getContext()).v(Integer.valueOf(2131165582)) : GlideApp.with(pointModeViewHolder.binding.iconImage.getContext()).w(item.imageUrl).M();
        request.E(pointModeViewHolder.binding.iconImage);
        // The item is captured at bind time, not read from items at click time.
        pointModeViewHolder.binding.rootLayout.setOnClickListener(new ClickDispatcher(this, item, 3));
    }

    @Override
    public final RecyclerView.a0_2 i(RecyclerView recyclerView, int viewType) {
        ItemBinding binding = (ItemBinding) androidx.databinding.c_2.b(LayoutInflater.from(recyclerView.getContext()), R.layout.view_point_mode_list, recyclerView);
        return new PointModeViewHolder(binding);
    }

    /**
     * Throws unless a subclass overrides it.
     */
    public void onItemClick(MessageThread messageThread) {
        throw null;
    }

    public static final class PointModeViewHolder extends RecyclerView.a0_2 {

        public final ItemBinding binding;

        public PointModeViewHolder(ItemBinding binding) {
            super(binding.w0);
            this.binding = binding;
        }
    }
}
