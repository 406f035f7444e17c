/*
 * Holds typed references to the views of the activity_main layout: a ConstraintLayout root, four
 * FrameLayout sections, a ConstraintLayout Group, a RecyclerView, a RelativeLayout, a LoadingView
 * and notice and footer bars. inflate creates the view tree and hands it to bind. bind looks up
 * fourteen child ids in a fixed order, casts the root and builds the holder. A missing id ends
 * binding with a NullPointerException that names it. The constructor only stores what it is given.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.findtv.xmys.R;
import com.video.base.LoadingView;

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final FrameLayout secondFrameLayout;

  /**
   * A ConstraintLayout Group bound from topGroup; changing its visibility applies to every view it
   * references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final FrameLayout thirdFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final FrameLayout overlayLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * This constructor is positional, and several arguments share a type: four FrameLayouts, two
   * ImageViews and two ConstraintLayouts besides the root. Swapping two of them compiles silently;
   * bind passes them in its lookup order.
   */
  public HomeBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull FrameLayout secondFrameLayout, @NonNull Group group,
      @NonNull FrameLayout thirdFrameLayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout container, @NonNull View dividerView,
      @NonNull ImageView imageView, @NonNull ImageView closeView,
      @NonNull ConstraintLayout contentLayout, @NonNull LoadingView loadingView,
      @NonNull FrameLayout overlayLayout, @NonNull ConstraintLayout footerLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.secondFrameLayout = secondFrameLayout;
    this.group = group;
    this.thirdFrameLayout = thirdFrameLayout;
    this.recyclerView = recyclerView;
    this.container = container;
    this.dividerView = dividerView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.overlayLayout = overlayLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates activity_main with no parent and attachToRoot false, so the root's layout params are
   * not resolved against a container. The caller attaches the returned root itself, for example
   * with setContentView(getRoot()).
   */
  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  /**
   * Binds the views of layout/activity_main.xml under rootView; a missing one throws
   * NullPointerException naming its id.
   */
  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the code after the labeled block can name
    // whichever lookup failed.
    int id = 0;
    // Fourteen lookups run in order, and the first null breaks out; success returns from inside
    // the block. If both noticeBar (tenth) and meLayout (twelfth) are missing, only noticeBar is
    // reported.
    missing: {
      id = R.id.downloadLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missing;
      }
      id = R.id.favoriteLayout;
      FrameLayout secondFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondFrameLayout == null) {
        break missing;
      }
      id = R.id.topGroup;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missing;
      }
      id = R.id.historyLayout;
      FrameLayout thirdFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdFrameLayout == null) {
        break missing;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missing;
      }
      id = R.id.searchContainer;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missing;
      }
      id = R.id.topDivider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missing;
      }
      id = R.id.ivHomeMore;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missing;
      }
      id = R.id.ivNoticeMore;
      // ivNoticeMore is checked like every other id, so its absence fails binding even though it
      // is not kept in a field of its own.
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missing;
      }
      id = R.id.noticeBar;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missing;
      }
      id = R.id.loadingView;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missing;
      }
      id = R.id.meLayout;
      FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missing;
      }
      id = R.id.footerLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missing;
      }
      id = R.id.tvSystemNotice;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missing;
      }
      // The cast comes after all the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new HomeBinding((ConstraintLayout) rootView, frameLayout, secondFrameLayout, group,
          thirdFrameLayout, recyclerView, container, dividerView, imageView, closeView,
          contentLayout, loadingView, overlayLayout, footerLayout, textView);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form of the
    // failed id for the message.
    String name = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
