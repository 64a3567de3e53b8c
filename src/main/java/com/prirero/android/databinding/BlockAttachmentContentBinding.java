/*
 * Turns the block_attachment_content layout into an object holding typed references to its root
 * and nine child views. inflate builds the view tree, adds it to a parent only when asked, and
 * hands the root to bind; bind can also be called directly on a tree inflated elsewhere. bind
 * searches the children by id in the order the fields are declared. It constructs the instance
 * only when all nine are present, and otherwise throws NullPointerException naming the first
 * missing id. All fields are final and set once in the private constructor, so instances come only
 * from these factory methods.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.honda.hondaevents.R;

import o.ViewFinder;
import app.VideoPlayerView;
@SuppressWarnings("unused")
public final class BlockAttachmentContentBinding {
  @NonNull
  public final Button btnRemove;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivGallery;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final VideoPlayerView pvVideo;

  @NonNull
  public final RelativeLayout rlCamera;

  @NonNull
  public final RelativeLayout rlGallery;

  @NonNull
  public final RelativeLayout rlPicker;

  /**
   * Kept private; callers reach it through getRootView, typed as RelativeLayout, or getRoot, typed
   * as View, and both return this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  private BlockAttachmentContentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRemove, @NonNull ImageView ivCamera, @NonNull ImageView ivGallery,
      @NonNull ImageView ivImage, @NonNull LinearLayout llPreview, @NonNull VideoPlayerView pvVideo,
      @NonNull RelativeLayout rlCamera, @NonNull RelativeLayout rlGallery,
      @NonNull RelativeLayout rlPicker) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivCamera = ivCamera;
    this.ivGallery = ivGallery;
    this.ivImage = ivImage;
    this.llPreview = llPreview;
    this.pvVideo = pvVideo;
    this.rlCamera = rlCamera;
    this.rlGallery = rlGallery;
    this.rlPicker = rlPicker;
  }

  @NonNull
  public final View getRoot() {
    return getRootView();
  }

  @NonNull
  public final RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's XML layout
   * attributes are not applied here.
   */
  @NonNull
  public static BlockAttachmentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlockAttachmentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the root itself. The parent only supplies
    // layout params, and any attaching happens once, through addView below.
    View root = inflater.inflate(R.layout.block_attachment_content, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockAttachmentContentBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so reaching the
    // code after it means a child was missing.
    missingId: {
      // id is set before each lookup so a break carries that view's id. If ivGallery is absent,
      // btnRemove and ivCamera have passed, id is R.id.ivGallery, and no later child is searched.
      id = R.id.btnRemove;
      Button btnRemove = ViewFinder.findChildViewById(rootView, R.id.btnRemove);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewFinder.findChildViewById(rootView, R.id.ivCamera);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      ImageView ivGallery = ViewFinder.findChildViewById(rootView, R.id.ivGallery);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewFinder.findChildViewById(rootView, R.id.ivImage);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llPreview;
      LinearLayout llPreview = ViewFinder.findChildViewById(rootView, R.id.llPreview);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.pvVideo;
      VideoPlayerView pvVideo = ViewFinder.findChildViewById(rootView, R.id.pvVideo);
      if (pvVideo == null) {
        break missingId;
      }

      id = R.id.rlCamera;
      RelativeLayout rlCamera = ViewFinder.findChildViewById(rootView, R.id.rlCamera);
      if (rlCamera == null) {
        break missingId;
      }

      id = R.id.rlGallery;
      RelativeLayout rlGallery = ViewFinder.findChildViewById(rootView, R.id.rlGallery);
      if (rlGallery == null) {
        break missingId;
      }

      id = R.id.rlPicker;
      RelativeLayout rlPicker = ViewFinder.findChildViewById(rootView, R.id.rlPicker);
      if (rlPicker == null) {
        break missingId;
      }

      // The root itself is not looked up but cast, so it must be a RelativeLayout, or this throws
      // ClassCastException after all nine checks pass.
      return new BlockAttachmentContentBinding((RelativeLayout) rootView, btnRemove, ivCamera,
          ivGallery, ivImage, llPreview, pvVideo, rlCamera, rlGallery, rlPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
