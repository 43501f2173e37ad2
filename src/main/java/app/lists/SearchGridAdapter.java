/*
 * Packs a flat list of users into grid rows of eight cells, each cell being an image plus a report
 * view from view_search_multiple_grid_view. getItemCount turns the user count into a row count,
 * and onBindViewHolder maps a row position back to the flat indices position*8 through
 * position*8+7. It fills cells that have a user and clears and hides those past the end. Image
 * taps go to a PositionClickListener and report taps to a GridItemClickListener, both keyed by
 * flat index; setUsers replaces the list these methods read.
 */
package app.lists;

import android.view.ViewGroup;
import kotlin.collections.CollectionsKt;
import androidx.databinding.DataBindingUtil;
import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.binding.ImageReportGridBinding;

import app.glide.GlideApp;

import app.glide.GlideRequestBuilder;

import app.model.User;

import tokyo.grownup.connect.R;

public class SearchGridAdapter extends RecyclerView.Adapter {

    /**
     * Flat list across all rows; empty until setUsers is called, giving 0 rows.
     */
    public List<User> items = CollectionsKt.emptyList();

    // Each row shows up to eight users
    @Override
    public final int getItemCount() {
        // Ceiling division: 17 users gives 17 / 8 = 2 full rows plus 1 for the remainder of 1, so
        // 3 rows, while 16 users gives exactly 2.
        return items.size() % 8 > 0 ? (items.size() / 8) + 1 :items.size() / 8;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchGridViewHolder searchGridViewHolder = (SearchGridViewHolder) viewHolder;
        // For position 2 the loop visits flat indices 16 to 23, and index % 8 then selects cell 0
        // to 7 within the row.
        for (int index = position * 8; index < (position * 8) + 8; index++) {
            // Indices past the end go to the else branch, which can only happen in the last row
            // when the user count is not a multiple of 8.
            if (items.size() > index) {
                ImageView imageView;
                // Because index is non-negative, index % 8 is 0 to 7 and one of the eight cases
                // matches.
                switch(index % 8) {
                    case 0 :
                        imageView = searchGridViewHolder.binding.image0;
                        break;
                    case 1 :
                        imageView = searchGridViewHolder.binding.image1;
                        break;
                    case 2 :
                        imageView = searchGridViewHolder.binding.image2;
                        break;
                    case 3 :
                        imageView = searchGridViewHolder.binding.image3;
                        break;
                    case 4 :
                        imageView = searchGridViewHolder.binding.image4;
                        break;
                    case 5 :
                        imageView = searchGridViewHolder.binding.image5;
                        break;
                    case 6 :
                        imageView = searchGridViewHolder.binding.image6;
                        break;
                    case 7 :
                        imageView = searchGridViewHolder.binding.image7;
                        break;
                    default:
                        return;
                }
                ImageView imageView2;
                // The same remainder selects the report view paired with that image cell.
                switch(index % 8) {
                    case 0 :
                        imageView2 = searchGridViewHolder.binding.report0;
                        break;
                    case 1 :
                        imageView2 = searchGridViewHolder.binding.report1;
                        break;
                    case 2 :
                        imageView2 = searchGridViewHolder.binding.report2;
                        break;
                    case 3 :
                        imageView2 = searchGridViewHolder.binding.report3;
                        break;
                    case 4 :
                        imageView2 = searchGridViewHolder.binding.report4;
                        break;
                    case 5 :
                        imageView2 = searchGridViewHolder.binding.report5;
                        break;
                    case 6 :
                        imageView2 = searchGridViewHolder.binding.report6;
                        break;
                    case 7 :
                        imageView2 = searchGridViewHolder.binding.report7;
                        break;
                    default:
                        return;
                }
                // Made visible again because a recycled row may have had this cell hidden as an
                // empty slot.
                imageView2.setVisibility(View.VISIBLE);
                com.bumptech.glide.RequestBuilder request;
                // A non-blank URL is center-cropped and then given rounded corners; a blank URL
                // loads the fixed resource 2131165582 with neither transformation.
                if (!StringsKt.isBlank(items.get(index).imageUrl)) {
                    GlideRequestBuilder<Drawable> builder = GlideApp.with(imageView.getContext()).load(items.get(index).imageUrl);
                    com.bumptech.glide.load.Transformation<Bitmap> cropTransformation = new CenterCrop();
                    Context context = imageView.getContext();
                    // Converts 10dp to pixels: density 2.0 gives 20 px and 3.0 gives 30, and the
                    // cast truncates, so 2.625 gives 26.
                    int radius = (int) (10 * context.getResources().getDisplayMetrics().density);
                    request = builder.transform(cropTransformation, new RoundedCorners(radius));
                } else {
                    request = GlideApp.with(imageView.getContext()).load(2131165582);
                }
                request.into(imageView);
                // Both listeners get the flat index rather than the row position;
                // GridItemClickListener reads items at that index only when tapped.
                imageView.setOnClickListener(new PositionClickListener(index, 2, this));
                imageView2.setOnClickListener(new GridItemClickListener(this, index));
            } else {
                ImageView imageView3;
                switch(index % 8) {
                    case 0 :
                        imageView3 = searchGridViewHolder.binding.image0;
                        break;
                    case 1 :
                        imageView3 = searchGridViewHolder.binding.image1;
                        break;
                    case 2 :
                        imageView3 = searchGridViewHolder.binding.image2;
                        break;
                    case 3 :
                        imageView3 = searchGridViewHolder.binding.image3;
                        break;
                    case 4 :
                        imageView3 = searchGridViewHolder.binding.image4;
                        break;
                    case 5 :
                        imageView3 = searchGridViewHolder.binding.image5;
                        break;
                    case 6 :
                        imageView3 = searchGridViewHolder.binding.image6;
                        break;
                    case 7 :
                        imageView3 = searchGridViewHolder.binding.image7;
                        break;
                    default:
                        return;
                }
                // Clearing cancels any pending load and empties the cell, so a recycled row stops
                // showing an earlier user's image.
                GlideApp.with(imageView3.getContext()).clear(imageView3);
                ImageView imageView4;
                switch(index % 8) {
                    case 0 :
                        imageView4 = searchGridViewHolder.binding.report0;
                        break;
                    case 1 :
                        imageView4 = searchGridViewHolder.binding.report1;
                        break;
                    case 2 :
                        imageView4 = searchGridViewHolder.binding.report2;
                        break;
                    case 3 :
                        imageView4 = searchGridViewHolder.binding.report3;
                        break;
                    case 4 :
                        imageView4 = searchGridViewHolder.binding.report4;
                        break;
                    case 5 :
                        imageView4 = searchGridViewHolder.binding.report5;
                        break;
                    case 6 :
                        imageView4 = searchGridViewHolder.binding.report6;
                        break;
                    case 7 :
                        imageView4 = searchGridViewHolder.binding.report7;
                        break;
                    default:
                        return;
                }
                // Only the report view is hidden; the image view keeps its place in the layout,
                // now empty.
                imageView4.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // attachToParent is false because RecyclerView attaches the returned row view itself.
        ImageReportGridBinding binding = (ImageReportGridBinding) DataBindingUtil.inflate(LayoutInflater.from(recyclerView.getContext()), R.layout.view_search_multiple_grid_view, recyclerView, false);
        return new SearchGridViewHolder(binding);
    }

    public void onUserClick(User user) {
    }

    public void onUserLongClick(User user) {
        throw null;
    }

    /**
     * Keeps the given list reference; the row count follows its size the next time getItemCount is
     * called.
     */
    public final void setUsers(List<User> users) {
        items = users;
    }

    public static final class SearchGridViewHolder extends RecyclerView.ViewHolder {

        public final ImageReportGridBinding binding;

        public SearchGridViewHolder(ImageReportGridBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
