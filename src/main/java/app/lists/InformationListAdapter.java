/*
 * Binds MessageThread items into rows inflated from view_information_list_item. Each row shows the
 * thread's message text and switches three views by the unread flag. Each row also gets an
 * ActionClickListener of kind 0, which calls onThreadClick with that row's thread. The list lives
 * in threads, which also backs getItems and setItems, and getItemCount reads its size on each
 * call. Nothing in this adapter calls a notify method, so after swapping the list the caller has
 * to tell the RecyclerView to refresh.
 */
package app.lists;

import android.view.ViewGroup;
import kotlin.collections.CollectionsKt;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ItemStatsBinding;
import app.model.MessageThread;

import tokyo.grownup.connect.R;

/**
 * Shows one row per MessageThread in threads. Replace the list by assigning a new one; getItemCount() reads
 * its size on each call.
 */
public class InformationListAdapter extends RecyclerView.Adapter {
    /**
     * Starts as Kotlin's shared empty list, so getItemCount returns 0 until a real list is
     * assigned.
     */
    public List<MessageThread> threads = CollectionsKt.emptyList();

    /**
     * The thread list under the name observers assign it by.
     */
    public List getItems() {
        return threads;
    }

    /**
     * Only replaces the reference. Rows already on screen keep their old content until the
     * RecyclerView is told to rebind.
     */
    public void setItems(List items) {
        threads = items;
    }

    public static final class InformationViewHolder extends RecyclerView.ViewHolder {
        public final ItemStatsBinding binding;

        public InformationViewHolder(ItemStatsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int posiion) {
        InformationViewHolder viewHolder = (InformationViewHolder) holder;
        // RecyclerView passes a position below getItemCount. The get therefore stays in range as
        // long as threads is not shrunk without a refresh.
        MessageThread messageThread = threads.get(posiion);
        // Both branches set all three views because holders are recycled. A row that showed an
        // unread thread must not keep that state when rebound to a read one.
        if (messageThread.isUnread) {
            viewHolder.binding.mValue2.setVisibility(View.VISIBLE);
            viewHolder.binding.mValue3.setVisibility(View.VISIBLE);
            viewHolder.binding.mTitle.setVisibility(View.GONE);
        } else {
            viewHolder.binding.mValue2.setVisibility(View.GONE);
            viewHolder.binding.mValue3.setVisibility(View.GONE);
            viewHolder.binding.mTitle.setVisibility(View.VISIBLE);
        }
        viewHolder.binding.mValue1.setText(messageThread.message);
        // A new listener is built on each bind and captures this thread, so a recycled row reports
        // the item it shows now.
        viewHolder.binding.mRoot.setOnClickListener(new ActionClickListener(this, messageThread, 0));
    }

    public void onThreadClick(MessageThread thread) {
        throw null;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        ItemStatsBinding binding = (ItemStatsBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.view_information_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "binding");
        return new InformationViewHolder(binding);
    }

    @Override
    public final int getItemCount() {
        return threads.size();
    }
}
