/*
 * Binds a layout whose root is a RelativeLayout and exposes its child views, including IconButton
 * and ParentView instances, as typed public final fields. inflate builds the root and hands it to
 * bind. bind resolves each ID in field order and casts it, then builds the binding or throws
 * NullPointerException with the resource name of the first ID that resolved to null. noteRL is not
 * looked up; it is the root itself, so it and getRoot() return the same object.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.honda.hondaevents.R;

import o.ViewFinder;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import o.IconButton;
import o.ParentView;

public final class FragmentNoteBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout attachImagesLayout;

  /**
   * Guideline still needs a successful lookup, so removing it from the layout makes bind throw
   * like any other missing view.
   */
  @NonNull
  public final Guideline gCenter;

  @NonNull
  public final IconButton ivCamera;

  @NonNull
  public final IconButton ivGallery;

  @NonNull
  public final ParentView noteParent;

  /**
   * Filled by casting the root rather than by ID lookup, so it cannot trigger the missing-view
   * error.
   */
  @NonNull
  public final RelativeLayout noteRL;

  @NonNull
  public final ScrollView noteScrollView;

  @NonNull
  public final View noteSeparator;

  @NonNull
  public final LinearLayout notesLayout;

  @NonNull
  public final ImageView parentIcon;

  @NonNull
  public final TextView parentTitle;

  /**
   * Typed as plain View, like noteSeparator, so bind applies no cast and any view class under this
   * ID is accepted.
   */
  @NonNull
  public final View popupMenuAnchor;

  private FragmentNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout attachImagesLayout, @NonNull Guideline gCenter,
      @NonNull IconButton ivCamera, @NonNull IconButton ivGallery, @NonNull ParentView noteParent,
      @NonNull RelativeLayout noteRL, @NonNull ScrollView noteScrollView,
      @NonNull View noteSeparator, @NonNull LinearLayout notesLayout,
      @NonNull ImageView parentIcon, @NonNull TextView parentTitle,
      @NonNull View popupMenuAnchor) {
    this.rootView = rootView;
    this.attachImagesLayout = attachImagesLayout;
    this.gCenter = gCenter;
    this.ivCamera = ivCamera;
    this.ivGallery = ivGallery;
    this.noteParent = noteParent;
    this.noteRL = noteRL;
    this.noteScrollView = noteScrollView;
    this.noteSeparator = noteSeparator;
    this.notesLayout = notesLayout;
    this.parentIcon = parentIcon;
    this.parentTitle = parentTitle;
    this.popupMenuAnchor = popupMenuAnchor;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout params. attachToParent true with a null parent
    // throws at addView, and a bind failure after addView leaves the root attached.
    View root = inflater.inflate(2131624127, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoteBinding bind(@NonNull View rootView) {
    // Each view is looked up among the root's children; the first missing one is reported.
    int id;
    // id keeps the last ID tried, so the error names the earliest missing view in field order;
    // with ivCamera and parentTitle both absent, only ivCamera is reported.
    missingId: {
      id = R.id.attachImagesLayout;
      ConstraintLayout attachImagesLayout = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (attachImagesLayout == null) {
        break missingId;
      }

      id = R.id.gCenter;
      Guideline gCenter = (Guideline) ViewFinder.findChildViewById(rootView, id);
      if (gCenter == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      IconButton ivCamera = (IconButton) ViewFinder.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivGallery;
      IconButton ivGallery = (IconButton) ViewFinder.findChildViewById(rootView, id);
      if (ivGallery == null) {
        break missingId;
      }

      id = R.id.noteParent;
      ParentView noteParent = (ParentView) ViewFinder.findChildViewById(rootView, id);
      if (noteParent == null) {
        break missingId;
      }

      // No lookup or null check. The cast throws ClassCastException if the root is not a
      // RelativeLayout, and it is reached only after the first five lookups have passed.
      RelativeLayout noteRL = (RelativeLayout) rootView;

      id = R.id.noteScrollView;
      ScrollView noteScrollView = (ScrollView) ViewFinder.findChildViewById(rootView, id);
      if (noteScrollView == null) {
        break missingId;
      }

      id = R.id.noteSeparator;
      View noteSeparator = ViewFinder.findChildViewById(rootView, id);
      if (noteSeparator == null) {
        break missingId;
      }

      id = R.id.notesLayout;
      LinearLayout notesLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (notesLayout == null) {
        break missingId;
      }

      id = R.id.parentIcon;
      ImageView parentIcon = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (parentIcon == null) {
        break missingId;
      }

      id = R.id.parentTitle;
      TextView parentTitle = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (parentTitle == null) {
        break missingId;
      }

      id = R.id.popupMenuAnchor;
      View popupMenuAnchor = ViewFinder.findChildViewById(rootView, id);
      if (popupMenuAnchor == null) {
        break missingId;
      }

      // Argument order must match the constructor. noteRL and the first argument are the same root
      // object.
      return new FragmentNoteBinding((RelativeLayout) rootView, attachImagesLayout, gCenter,
          ivCamera, ivGallery, noteParent, noteRL, noteScrollView, noteSeparator, notesLayout,
          parentIcon, parentTitle, popupMenuAnchor);
    }
    // Runs only after a break; a missing popupMenuAnchor, for example, gives "Missing required
    // view with ID: <package>:id/popupMenuAnchor".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
