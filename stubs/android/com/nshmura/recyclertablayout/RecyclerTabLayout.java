/*
 * Stand-in for RecyclerTabLayout (com.nshmura.recyclertablayout), which no package registry serves:
 * a horizontal RecyclerView with one tab per ViewPager page, titled by the pager adapter; tapping a
 * tab selects its page and selecting a page marks and shows its tab. Only the members this app calls
 * are here.
 */
package com.nshmura.recyclertablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class RecyclerTabLayout extends RecyclerView {
    /**
     * attrs reaches only RecyclerView here: no rtl_ tab attributes are read and no indicator is
     * drawn. The library does otherwise, styling its tabs and drawing a selected-tab indicator
     * from those attributes.
     */
    public RecyclerTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setUpWithViewPager(ViewPager viewPager) {
        TabAdapter adapter = new TabAdapter(viewPager);
        setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                adapter.notifyDataSetChanged();
                scrollToPosition(position);
            }
        });
        scrollToPosition(viewPager.getCurrentItem());
    }

    static final class TabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final ViewPager viewPager;

        TabAdapter(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public int getItemCount() {
            return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tab = new TextView(parent.getContext());
            int padding = Math.round(16 * parent.getResources().getDisplayMetrics().density);
            tab.setPadding(padding, 0, padding, 0);
            tab.setGravity(Gravity.CENTER);
            tab.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(tab) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView tab = (TextView) holder.itemView;
            tab.setText(viewPager.getAdapter().getPageTitle(position));
            boolean selected = position == viewPager.getCurrentItem();
            tab.setSelected(selected);
            tab.setAlpha(selected ? 1f : 0.5f);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(holder.getBindingAdapterPosition()));
        }
    }
}
