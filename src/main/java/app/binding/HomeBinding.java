/*
 * Declares the views of the message-thread screen's layout and two variables a concrete binding
 * sets, a MessageThreadFragment and a MainActivity. The constructor only stores the views it
 * receives, so which view lands in which field is decided by the subclass that calls it. The
 * getters at the end expose many of the same views again under numbered slot-style names, in
 * families such as placeholders, images, messages and nicknames. Rebinding and the two setters are
 * left to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import tokyo.grownup.connect.view.ui.MainActivity;
import tokyo.grownup.connect.view.widget.OutlineTextViewGreen9;
import app.ui.MessageThreadFragment;

public abstract class HomeBinding extends ViewDataBinding {
    /**
     * Neither variable is written by this class; the abstract setters below are where concrete
     * bindings assign them.
     */
    public MessageThreadFragment viewModel;
    public MainActivity activity;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView forwardImage;
    @NonNull
    public final ImageView homeImage;
    @NonNull
    public final ImageView menuImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final ImageView searchImage;
    @NonNull
    public final ImageView shareImage;
    @NonNull
    public final ImageView infoImage;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final ConstraintLayout leftPanel;
    @NonNull
    public final ConstraintLayout rightPanel;
    @NonNull
    public final ConstraintLayout bottomPanel;
    /**
     * Neither RecyclerView has a slot getter; callers reach them only through these public fields.
     */
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView pointText;
    @NonNull
    public final TextView coinText;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final OutlineTextViewGreen9 greenLabel1;
    @NonNull
    public final OutlineTextViewGreen9 greenLabel2;
    @NonNull
    public final OutlineTextViewGreen9 greenLabel3;
    @NonNull
    public final OutlineTextViewGreen9 greenLabel4;
    @NonNull
    public final OutlineTextViewGreen9 greenLabel5;
    @NonNull
    public final TextView noteText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final ImageView badgeIcon;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final ConstraintLayout extraLayout;
    @NonNull
    public final TextView footText;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final OutlineTextViewGreen9 greenLabel6;
    @NonNull
    public final RecyclerView secondListView;

    /**
     * Arguments arrive in the same order as the fields are declared and each goes into the field
     * of the same name, so a subclass that swaps two arguments of the same type would still
     * compile but expose the wrong view.
     */
    public HomeBinding(View boundView, ImageView backImage, ImageView forwardImage, ImageView homeImage,
                       ImageView menuImage, ImageView closeImage, ImageView searchImage, ImageView shareImage,
                       ImageView infoImage, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
                       ConstraintLayout footerLayout, ConstraintLayout leftPanel, ConstraintLayout rightPanel,
                       ConstraintLayout bottomPanel, RecyclerView listView, TextView titleText, TextView subtitleText,
                       TextView priceText, TextView pointText, TextView coinText, TextView rankText,
                       TextView nameText, TextView dateText, TextView countText, TextView statusText,
                       OutlineTextViewGreen9 greenLabel1, OutlineTextViewGreen9 greenLabel2,
                       OutlineTextViewGreen9 greenLabel3, OutlineTextViewGreen9 greenLabel4,
                       OutlineTextViewGreen9 greenLabel5, TextView noteText, TextView hintText,
                       TextView labelText, TextView detailText, TextView valueText, ImageView badgeIcon,
                       ImageView avatarImage, ImageView thumbImage, ImageView arrowIcon,
                       ConstraintLayout extraLayout, TextView footText, TextView captionText,
                       OutlineTextViewGreen9 greenLabel6, RecyclerView secondListView) {
        // Passes no binding component and a local-field count of 0, so no observable objects are
        // tracked for automatic rebinding.
        super(null, boundView, 0);
        this.backImage = backImage;
        this.forwardImage = forwardImage;
        this.homeImage = homeImage;
        this.menuImage = menuImage;
        this.closeImage = closeImage;
        this.searchImage = searchImage;
        this.shareImage = shareImage;
        this.infoImage = infoImage;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomPanel = bottomPanel;
        this.listView = listView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.pointText = pointText;
        this.coinText = coinText;
        this.rankText = rankText;
        this.nameText = nameText;
        this.dateText = dateText;
        this.countText = countText;
        this.statusText = statusText;
        this.greenLabel1 = greenLabel1;
        this.greenLabel2 = greenLabel2;
        this.greenLabel3 = greenLabel3;
        this.greenLabel4 = greenLabel4;
        this.greenLabel5 = greenLabel5;
        this.noteText = noteText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.badgeIcon = badgeIcon;
        this.avatarImage = avatarImage;
        this.thumbImage = thumbImage;
        this.arrowIcon = arrowIcon;
        this.extraLayout = extraLayout;
        this.footText = footText;
        this.captionText = captionText;
        this.greenLabel6 = greenLabel6;
        this.secondListView = secondListView;
    }

    public abstract void setActivity(@Nullable MainActivity activity);

    public abstract void setViewModel(@Nullable MessageThreadFragment viewModel);

    /**
     * Names MessageThreadFragment uses for the slots above (panels 1-5 and point-mode texts 6-10,
     * then the per-slot image, message, nicknames and point-mode marks; left/right page buttons).
     */
    public ConstraintLayout getBackPlaceHolder1() { return headerLayout; }
    /**
     * Placeholders 1 to 5 are, in order, the header, body, footer, left and right layouts;
     * bottomPanel and extraLayout have no placeholder getter.
     */
    public ConstraintLayout getBackPlaceHolder2() { return bodyLayout; }
    public ConstraintLayout getBackPlaceHolder3() { return footerLayout; }
    public ConstraintLayout getBackPlaceHolder4() { return leftPanel; }
    public ConstraintLayout getBackPlaceHolder5() { return rightPanel; }
    /**
     * Placeholders 6 to 10 switch to text views: note, hint, label, detail and value, in that
     * order.
     */
    public TextView getBackPlaceHolder6() { return noteText; }
    public TextView getBackPlaceHolder7() { return hintText; }
    public TextView getBackPlaceHolder8() { return labelText; }
    public TextView getBackPlaceHolder9() { return detailText; }
    public TextView getBackPlaceHolder10() { return valueText; }
    /**
     * Image slots begin at menuImage rather than backImage, which is returned by getLeftButtonNew
     * instead.
     */
    public ImageView getImage1() { return menuImage; }
    public ImageView getImage2() { return closeImage; }
    public ImageView getImage3() { return searchImage; }
    public ImageView getImage4() { return shareImage; }
    public ImageView getImage5() { return infoImage; }
    /**
     * Message slots 1 to 5 map to the title, subtitle, price, point and coin texts, so getMessage4
     * and getMessage5 return the point and coin fields.
     */
    public TextView getMessage1() { return titleText; }
    public TextView getMessage2() { return subtitleText; }
    public TextView getMessage3() { return priceText; }
    public TextView getMessage4() { return pointText; }
    public TextView getMessage5() { return coinText; }
    /**
     * Nickname slots map to the rank, name, date, count and status texts, again in slot order.
     */
    public TextView getNicknameText1() { return rankText; }
    public TextView getNicknameText2() { return nameText; }
    public TextView getNicknameText3() { return dateText; }
    public TextView getNicknameText4() { return countText; }
    public TextView getNicknameText5() { return statusText; }
    /**
     * Point-mode nicknames use the first five green outline labels; greenLabel6 has no getter.
     */
    public OutlineTextViewGreen9 getPointNicknameText1() { return greenLabel1; }
    public OutlineTextViewGreen9 getPointNicknameText2() { return greenLabel2; }
    public OutlineTextViewGreen9 getPointNicknameText3() { return greenLabel3; }
    public OutlineTextViewGreen9 getPointNicknameText4() { return greenLabel4; }
    public OutlineTextViewGreen9 getPointNicknameText5() { return greenLabel5; }
    /**
     * Point-mode marks exist only for slots 2 to 5.
     */
    public ImageView getPointModeMark2() { return badgeIcon; }
    public ImageView getPointModeMark3() { return avatarImage; }
    public ImageView getPointModeMark4() { return thumbImage; }
    public ImageView getPointModeMark5() { return arrowIcon; }
    /**
     * The left button is backImage and the right button is homeImage; forwardImage is returned by
     * no getter.
     */
    public ImageView getLeftButtonNew() { return backImage; }
    public ImageView getRightButtonNew() { return homeImage; }
}
