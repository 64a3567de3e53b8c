/*
 * Holds typed references to the root and twenty-one named views of block_feed_comment. inflate
 * builds the tree, attaches it to a parent only when asked, and passes the root to bind; bind may
 * also wrap a tree inflated elsewhere. bind searches twenty children by id in a fixed order and
 * stops at the first absent one with a NullPointerException naming it. tvMainLayout alone comes
 * from casting the root, so it is the same object as rootView.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.honda.hondaevents.R;

import o.ViewFinder;
import o.ImageWidget;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import app.VideoPlayerView;
@SuppressWarnings("unused")
public final class BlockFeedCommentBinding {
  @NonNull
  public final TextView btnExpand;

  /**
   * Typed as plain View, so the layout may use any view class for this separator; only its
   * presence is checked.
   */
  @NonNull
  public final View footerBlockLineSeparator;

  /**
   * Although a Guideline is only a layout helper, bind requires it like any other child, so
   * removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline gCenter;

  @NonNull
  public final ImageView ivContextualMenu;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageWidget ivProfile;

  @NonNull
  public final ImageView ivSupplementary;

  @NonNull
  public final LinearLayout llAttachments;

  @NonNull
  public final LinearLayout llFooterBlock;

  @NonNull
  public final LinearLayout llInnerBlocks;

  @NonNull
  public final LinearLayout llLeftActions;

  @NonNull
  public final LinearLayout llModeratorFooter;

  @NonNull
  public final LinearLayout llRightActions;

  @NonNull
  public final View moderatorBarBlockLineSeparator;

  @NonNull
  public final VideoPlayerView pvVideo;

  /**
   * Looked up by id like the other children, unlike tvMainLayout, even though both are
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rlImage;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvInfo;

  /**
   * Not looked up by id; bind sets it to the root cast to ConstraintLayout, so it and getRootView
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout tvMainLayout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSupplementary;

  /**
   * Private; getRootView returns it typed as ConstraintLayout, and getRoot returns it as View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Parameter order must match the argument list in bind exactly, because several neighbours share
   * a type and a swap would still compile. For instance, tvComment, tvInfo, tvName and
   * tvSupplementary are all TextView.
   */
  private BlockFeedCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnExpand, @NonNull View footerBlockLineSeparator,
      @NonNull Guideline gCenter, @NonNull ImageView ivContextualMenu,
      @NonNull ImageView ivImage, @NonNull ImageWidget ivProfile, @NonNull ImageView ivSupplementary,
      @NonNull LinearLayout llAttachments, @NonNull LinearLayout llFooterBlock,
      @NonNull LinearLayout llInnerBlocks, @NonNull LinearLayout llLeftActions,
      @NonNull LinearLayout llModeratorFooter, @NonNull LinearLayout llRightActions,
      @NonNull View moderatorBarBlockLineSeparator, @NonNull VideoPlayerView pvVideo,
      @NonNull ConstraintLayout rlImage, @NonNull TextView tvComment, @NonNull TextView tvInfo,
      @NonNull ConstraintLayout tvMainLayout, @NonNull TextView tvName,
      @NonNull TextView tvSupplementary) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.footerBlockLineSeparator = footerBlockLineSeparator;
    this.gCenter = gCenter;
    this.ivContextualMenu = ivContextualMenu;
    this.ivImage = ivImage;
    this.ivProfile = ivProfile;
    this.ivSupplementary = ivSupplementary;
    this.llAttachments = llAttachments;
    this.llFooterBlock = llFooterBlock;
    this.llInnerBlocks = llInnerBlocks;
    this.llLeftActions = llLeftActions;
    this.llModeratorFooter = llModeratorFooter;
    this.llRightActions = llRightActions;
    this.moderatorBarBlockLineSeparator = moderatorBarBlockLineSeparator;
    this.pvVideo = pvVideo;
    this.rlImage = rlImage;
    this.tvComment = tvComment;
    this.tvInfo = tvInfo;
    this.tvMainLayout = tvMainLayout;
    this.tvName = tvName;
    this.tvSupplementary = tvSupplementary;
  }

  /**
   * Returns the same object as getRootView, exposed only as View.
   */
  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static BlockFeedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockFeedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the parent only supplies layout params. The root
    // is added by addView below when attachToParent is true, which throws NullPointerException for
    // a null parent.
    View root = inflater.inflate(R.layout.block_feed_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockFeedCommentBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Every failed lookup breaks out of this block and skips the return, so the code after the
    // block runs only when a required child is absent.
    missingId: {
      // id is set before each lookup so a break carries the right id. If llFooterBlock is absent,
      // the eight lookups before it have passed, id holds R.id.llFooterBlock, and the later views
      // are never searched.
      id = R.id.btnExpand;
      TextView btnExpand = ViewFinder.findChildViewById(rootView, R.id.btnExpand);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.footerBlockLineSeparator;
      View footerBlockLineSeparator = ViewFinder.findChildViewById(rootView, R.id.footerBlockLineSeparator);
      if (footerBlockLineSeparator == null) {
        break missingId;
      }

      id = R.id.gCenter;
      Guideline gCenter = ViewFinder.findChildViewById(rootView, R.id.gCenter);
      if (gCenter == null) {
        break missingId;
      }

      id = R.id.ivContextualMenu;
      ImageView ivContextualMenu = ViewFinder.findChildViewById(rootView, R.id.ivContextualMenu);
      if (ivContextualMenu == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewFinder.findChildViewById(rootView, R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivProfile;
      ImageWidget ivProfile = ViewFinder.findChildViewById(rootView, R.id.ivProfile);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ivSupplementary;
      ImageView ivSupplementary = ViewFinder.findChildViewById(rootView, R.id.ivSupplementary);
      if (ivSupplementary == null) {
        break missingId;
      }

      id = R.id.llAttachments;
      LinearLayout llAttachments = ViewFinder.findChildViewById(rootView, R.id.llAttachments);
      if (llAttachments == null) {
        break missingId;
      }

      id = R.id.llFooterBlock;
      LinearLayout llFooterBlock = ViewFinder.findChildViewById(rootView, R.id.llFooterBlock);
      if (llFooterBlock == null) {
        break missingId;
      }

      id = R.id.llInnerBlocks;
      LinearLayout llInnerBlocks = ViewFinder.findChildViewById(rootView, R.id.llInnerBlocks);
      if (llInnerBlocks == null) {
        break missingId;
      }

      id = R.id.llLeftActions;
      LinearLayout llLeftActions = ViewFinder.findChildViewById(rootView, R.id.llLeftActions);
      if (llLeftActions == null) {
        break missingId;
      }

      id = R.id.llModeratorFooter;
      LinearLayout llModeratorFooter = ViewFinder.findChildViewById(rootView, R.id.llModeratorFooter);
      if (llModeratorFooter == null) {
        break missingId;
      }

      id = R.id.llRightActions;
      LinearLayout llRightActions = ViewFinder.findChildViewById(rootView, R.id.llRightActions);
      if (llRightActions == null) {
        break missingId;
      }

      id = R.id.moderatorBarBlockLineSeparator;
      View moderatorBarBlockLineSeparator = ViewFinder.findChildViewById(rootView, R.id.moderatorBarBlockLineSeparator);
      if (moderatorBarBlockLineSeparator == null) {
        break missingId;
      }

      id = R.id.pvVideo;
      VideoPlayerView pvVideo = ViewFinder.findChildViewById(rootView, R.id.pvVideo);
      if (pvVideo == null) {
        break missingId;
      }

      id = R.id.rlImage;
      ConstraintLayout rlImage = ViewFinder.findChildViewById(rootView, R.id.rlImage);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewFinder.findChildViewById(rootView, R.id.tvComment);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewFinder.findChildViewById(rootView, R.id.tvInfo);
      if (tvInfo == null) {
        break missingId;
      }

      // This cast sits before the tvName and tvSupplementary lookups. So a root of another type
      // throws ClassCastException even when one of those two views is also missing, and that
      // absence is not reported.
      ConstraintLayout tvMainLayout = (ConstraintLayout) rootView;

      id = R.id.tvName;
      TextView tvName = ViewFinder.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSupplementary;
      TextView tvSupplementary = ViewFinder.findChildViewById(rootView, R.id.tvSupplementary);
      if (tvSupplementary == null) {
        break missingId;
      }

      // The root is cast twice to ConstraintLayout, once above and once here. Any other root type
      // throws ClassCastException at the earlier cast.
      return new BlockFeedCommentBinding((ConstraintLayout) rootView, btnExpand,
          footerBlockLineSeparator, gCenter, ivContextualMenu, ivImage, ivProfile, ivSupplementary,
          llAttachments, llFooterBlock, llInnerBlocks, llLeftActions, llModeratorFooter,
          llRightActions, moderatorBarBlockLineSeparator, pvVideo, rlImage, tvComment, tvInfo,
          tvMainLayout, tvName, tvSupplementary);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
