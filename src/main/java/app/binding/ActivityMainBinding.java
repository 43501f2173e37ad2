/*
 * Abstract data-binding holder for the main screen. The constructor takes the root view and nine
 * widgets and stores them in final fields. It also exposes five footer icons, the progress bar and
 * one container under second names. Each alias field holds the same view object as its
 * counterpart, so code may use either name. The activity field starts null and is filled through
 * setActivity, which subclasses implement.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import tokyo.grownup.connect.view.ui.MainActivity;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView homeIcon;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView profileIcon;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout rootLayout;

  /**
   * Not final and not set by the constructor, so it stays null until setActivity is called.
   */
  public MainActivity activity;

  // Names MainActivity reads: the five footer icons by their view ids, the progress bar, and the
  // front container that covers the screen while a page loads.
  public final ImageView naviSearch, naviMessage, naviMemoryLive, naviMyPage, naviPoint;

  public final View progressLayout, bannerLayout;

  public ActivityMainBinding(View view, LinearLayout bottomBar, ImageView homeIcon,
      ImageView searchIcon, ImageView favoriteIcon, ImageView profileIcon, ImageView settingsIcon,
      ImageView shareIcon, ProgressBar progressBar, CoordinatorLayout rootLayout) {
    // No binding component and zero observable local fields are passed, so this class watches no
    // observable fields.
    super(null, view, 0);
    this.bottomBar = bottomBar;
    this.homeIcon = homeIcon;
    this.searchIcon = searchIcon;
    this.favoriteIcon = favoriteIcon;
    this.profileIcon = profileIcon;
    this.settingsIcon = settingsIcon;
    this.shareIcon = shareIcon;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.naviSearch = searchIcon;
    this.naviMessage = shareIcon;
    this.naviMemoryLive = favoriteIcon;
    this.naviMyPage = profileIcon;
    this.naviPoint = settingsIcon;
    this.progressLayout = progressBar;
    // This view is looked up under the root view rather than passed in; findViewById returns null
    // if the layout has no view with that id, which leaves bannerLayout null.
    this.bannerLayout = view.findViewById(tokyo.grownup.connect.R.id.frontContainer);
  }

  public abstract void setActivity(MainActivity activity);
}
