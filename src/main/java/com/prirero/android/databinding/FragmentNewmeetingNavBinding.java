/*
 * Wraps an inflated layout whose root is a ScrollView and exposes its child views as typed public
 * final fields, so callers avoid repeated lookups and casts. Both inflate overloads inflate the
 * layout and hand its root to bind, which can also be called directly on a view inflated
 * elsewhere. bind resolves each ID in turn and casts the result. It then either passes every view
 * to the private constructor or throws NullPointerException naming the first ID that resolved to
 * null. Instances share no state; each holds its own references, fixed at construction.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.honda.hondaevents.R;

import o.ViewFinder;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentNewmeetingNavBinding {
  /**
   * The same object as scroller; it is kept private and reached only through getRoot, which
   * returns it already typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView alternativeTimeslotsLabelTv;

  @NonNull
  public final Button createButton;

  @NonNull
  public final ProgressBar createProgressBar;

  @NonNull
  public final TextView customLocationLabelTv;

  /**
   * Each TextInputEditText and its TextInputLayout are bound from separate IDs, so both must exist
   * on their own; bind never checks that the edit sits inside its layout.
   */
  @NonNull
  public final TextInputEditText dateTextInputEdit;

  @NonNull
  public final TextInputLayout dateTextInputLayout;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final TextInputEditText durationTextInputEdit;

  @NonNull
  public final TextInputLayout durationTextInputLayout;

  @NonNull
  public final TextView externalInvitesAllowedLabelTv;

  @NonNull
  public final TextInputEditText locationTextInputEdit;

  @NonNull
  public final TextInputLayout locationTextInputLayout;

  /**
   * Typed as plain View, so bind applies no cast and any view class under this ID is accepted.
   */
  @NonNull
  public final View locationsBg;

  @NonNull
  public final LinearLayout locationsContainerList;

  @NonNull
  public final TextView locationsHeaderTv;

  @NonNull
  public final ProgressBar locationsProgressBar;

  /**
   * Filled from R.id.meeting_container, a snake_case ID unlike this camelCase field, so renaming
   * one does not rename the other.
   */
  @NonNull
  public final ConstraintLayout meetingContainer;

  @NonNull
  public final TextView noLocationsErrorTv;

  @NonNull
  public final TextInputEditText notesTextInputEdit;

  @NonNull
  public final TextInputLayout notesTextInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView participantsAutoCompleteContainerEdit;

  @NonNull
  public final TextInputLayout participantsAutoCompleteContainerLayout;

  @NonNull
  public final LinearLayout participantsContainerList;

  @NonNull
  public final ProgressBar participantsSearchProgress;

  /**
   * Not found by ID: bind assigns the root view itself here, so this field and getRoot() return
   * the same ScrollView.
   */
  @NonNull
  public final ScrollView scroller;

  @NonNull
  public final Button selectDateButton;

  @NonNull
  public final Button selectDurationButton;

  @NonNull
  public final ImageView showMoreChevron;

  @NonNull
  public final TextView showMoreLocationsTv;

  @NonNull
  public final TextInputEditText titleTextInputEdit;

  @NonNull
  public final TextInputLayout titleTextInputLayout;

  /**
   * Arguments are positional, and several neighbours share a type (TextView, Button,
   * TextInputLayout, TextInputEditText). A reordered call therefore still compiles but
   * wires views to the wrong fields. Keep this list in step with the call at the end of bind.
   */
  private FragmentNewmeetingNavBinding(@NonNull ScrollView rootView,
      @NonNull TextView alternativeTimeslotsLabelTv, @NonNull Button createButton,
      @NonNull ProgressBar createProgressBar, @NonNull TextView customLocationLabelTv,
      @NonNull TextInputEditText dateTextInputEdit, @NonNull TextInputLayout dateTextInputLayout,
      @NonNull Button deleteButton, @NonNull TextInputEditText durationTextInputEdit,
      @NonNull TextInputLayout durationTextInputLayout,
      @NonNull TextView externalInvitesAllowedLabelTv,
      @NonNull TextInputEditText locationTextInputEdit,
      @NonNull TextInputLayout locationTextInputLayout, @NonNull View locationsBg,
      @NonNull LinearLayout locationsContainerList, @NonNull TextView locationsHeaderTv,
      @NonNull ProgressBar locationsProgressBar, @NonNull ConstraintLayout meetingContainer,
      @NonNull TextView noLocationsErrorTv, @NonNull TextInputEditText notesTextInputEdit,
      @NonNull TextInputLayout notesTextInputLayout,
      @NonNull MaterialAutoCompleteTextView participantsAutoCompleteContainerEdit,
      @NonNull TextInputLayout participantsAutoCompleteContainerLayout,
      @NonNull LinearLayout participantsContainerList,
      @NonNull ProgressBar participantsSearchProgress, @NonNull ScrollView scroller,
      @NonNull Button selectDateButton, @NonNull Button selectDurationButton,
      @NonNull ImageView showMoreChevron, @NonNull TextView showMoreLocationsTv,
      @NonNull TextInputEditText titleTextInputEdit,
      @NonNull TextInputLayout titleTextInputLayout) {
    // Only field copies happen here, with no checks; the non-null contract rests on bind having
    // rejected every null lookup before calling this.
    this.rootView = rootView;
    this.alternativeTimeslotsLabelTv = alternativeTimeslotsLabelTv;
    this.createButton = createButton;
    this.createProgressBar = createProgressBar;
    this.customLocationLabelTv = customLocationLabelTv;
    this.dateTextInputEdit = dateTextInputEdit;
    this.dateTextInputLayout = dateTextInputLayout;
    this.deleteButton = deleteButton;
    this.durationTextInputEdit = durationTextInputEdit;
    this.durationTextInputLayout = durationTextInputLayout;
    this.externalInvitesAllowedLabelTv = externalInvitesAllowedLabelTv;
    this.locationTextInputEdit = locationTextInputEdit;
    this.locationTextInputLayout = locationTextInputLayout;
    this.locationsBg = locationsBg;
    this.locationsContainerList = locationsContainerList;
    this.locationsHeaderTv = locationsHeaderTv;
    this.locationsProgressBar = locationsProgressBar;
    this.meetingContainer = meetingContainer;
    this.noLocationsErrorTv = noLocationsErrorTv;
    this.notesTextInputEdit = notesTextInputEdit;
    this.notesTextInputLayout = notesTextInputLayout;
    this.participantsAutoCompleteContainerEdit = participantsAutoCompleteContainerEdit;
    this.participantsAutoCompleteContainerLayout = participantsAutoCompleteContainerLayout;
    this.participantsContainerList = participantsContainerList;
    this.participantsSearchProgress = participantsSearchProgress;
    this.scroller = scroller;
    this.selectDateButton = selectDateButton;
    this.selectDurationButton = selectDurationButton;
    this.showMoreChevron = showMoreChevron;
    this.showMoreLocationsTv = showMoreLocationsTv;
    this.titleTextInputEdit = titleTextInputEdit;
    this.titleTextInputLayout = titleTextInputLayout;
  }

  @NonNull
  public ScrollView getRoot() {
    // Returns the root held since construction, so repeated calls on one binding give the same
    // instance.
    return rootView;
  }

  @NonNull
  public static FragmentNewmeetingNavBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container and never attached; the caller must
    // add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewmeetingNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a given parent only supplies layout params;
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(2131624125, parent, false);
    // Precondition: attachToParent true needs a non-null parent, or the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNewmeetingNavBinding bind(@NonNull View rootView) {
    // Each view is looked up among the root's children; the first missing one is reported.
    int id;
    // The labelled block lets each failed lookup break straight to the error code below, with id
    // still holding the ID that failed. Success returns from inside the block, so the code after
    // it runs only on failure.
    missingId: {
      // Lookups run in alphabetical order of field name, which decides which view is named when
      // several are missing.
      id = R.id.alternativeTimeslotsLabelTv;
      // The cast runs before the null check; a view found under this ID but of another class
      // throws ClassCastException instead of the missing-view error.
      TextView alternativeTimeslotsLabelTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (alternativeTimeslotsLabelTv == null) {
        break missingId;
      }

      id = R.id.createButton;
      Button createButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.createProgressBar;
      ProgressBar createProgressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (createProgressBar == null) {
        break missingId;
      }

      id = R.id.customLocationLabelTv;
      TextView customLocationLabelTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (customLocationLabelTv == null) {
        break missingId;
      }

      id = R.id.dateTextInputEdit;
      TextInputEditText dateTextInputEdit = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
      if (dateTextInputEdit == null) {
        break missingId;
      }

      id = R.id.dateTextInputLayout;
      TextInputLayout dateTextInputLayout = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (dateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      Button deleteButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.durationTextInputEdit;
      TextInputEditText durationTextInputEdit = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
      if (durationTextInputEdit == null) {
        break missingId;
      }

      id = R.id.durationTextInputLayout;
      TextInputLayout durationTextInputLayout = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (durationTextInputLayout == null) {
        break missingId;
      }

      id = R.id.externalInvitesAllowedLabelTv;
      TextView externalInvitesAllowedLabelTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (externalInvitesAllowedLabelTv == null) {
        break missingId;
      }

      id = R.id.locationTextInputEdit;
      TextInputEditText locationTextInputEdit = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
      if (locationTextInputEdit == null) {
        break missingId;
      }

      id = R.id.locationTextInputLayout;
      TextInputLayout locationTextInputLayout = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (locationTextInputLayout == null) {
        break missingId;
      }

      id = R.id.locationsBg;
      // No cast here, matching the plain View type of the field.
      View locationsBg = ViewFinder.findChildViewById(rootView, id);
      if (locationsBg == null) {
        break missingId;
      }

      id = R.id.locationsContainerList;
      LinearLayout locationsContainerList = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (locationsContainerList == null) {
        break missingId;
      }

      id = R.id.locationsHeaderTv;
      TextView locationsHeaderTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (locationsHeaderTv == null) {
        break missingId;
      }

      id = R.id.locationsProgressBar;
      ProgressBar locationsProgressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (locationsProgressBar == null) {
        break missingId;
      }

      // The only ID here whose name differs from its field's name; search for meeting_container,
      // not meetingContainer, when tracing it.
      id = R.id.meeting_container;
      ConstraintLayout meetingContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (meetingContainer == null) {
        break missingId;
      }

      id = R.id.noLocationsErrorTv;
      TextView noLocationsErrorTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (noLocationsErrorTv == null) {
        break missingId;
      }

      id = R.id.notesTextInputEdit;
      TextInputEditText notesTextInputEdit = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
      if (notesTextInputEdit == null) {
        break missingId;
      }

      id = R.id.notesTextInputLayout;
      TextInputLayout notesTextInputLayout = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (notesTextInputLayout == null) {
        break missingId;
      }

      id = R.id.participantsAutoCompleteContainerEdit;
      MaterialAutoCompleteTextView participantsAutoCompleteContainerEdit = (MaterialAutoCompleteTextView) ViewFinder.findChildViewById(rootView, id);
      if (participantsAutoCompleteContainerEdit == null) {
        break missingId;
      }

      id = R.id.participantsAutoCompleteContainerLayout;
      TextInputLayout participantsAutoCompleteContainerLayout = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (participantsAutoCompleteContainerLayout == null) {
        break missingId;
      }

      id = R.id.participantsContainerList;
      LinearLayout participantsContainerList = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (participantsContainerList == null) {
        break missingId;
      }

      id = R.id.participantsSearchProgress;
      ProgressBar participantsSearchProgress = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (participantsSearchProgress == null) {
        break missingId;
      }

      // No ID and no null check: the root fills this field. id still holds the
      // participantsSearchProgress ID at this point, which does not matter because this step
      // cannot break.
      ScrollView scroller = (ScrollView) rootView;

      id = R.id.selectDateButton;
      Button selectDateButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (selectDateButton == null) {
        break missingId;
      }

      id = R.id.selectDurationButton;
      Button selectDurationButton = (Button) ViewFinder.findChildViewById(rootView, id);
      if (selectDurationButton == null) {
        break missingId;
      }

      id = R.id.showMoreChevron;
      ImageView showMoreChevron = (ImageView) ViewFinder.findChildViewById(rootView, id);
      if (showMoreChevron == null) {
        break missingId;
      }

      id = R.id.showMoreLocationsTv;
      TextView showMoreLocationsTv = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (showMoreLocationsTv == null) {
        break missingId;
      }

      id = R.id.titleTextInputEdit;
      TextInputEditText titleTextInputEdit = (TextInputEditText) ViewFinder.findChildViewById(rootView, id);
      if (titleTextInputEdit == null) {
        break missingId;
      }

      id = R.id.titleTextInputLayout;
      TextInputLayout titleTextInputLayout = (TextInputLayout) ViewFinder.findChildViewById(rootView, id);
      if (titleTextInputLayout == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. The first argument is
      // the same root object already stored in scroller.
      return new FragmentNewmeetingNavBinding((ScrollView) rootView, alternativeTimeslotsLabelTv,
          createButton, createProgressBar, customLocationLabelTv, dateTextInputEdit,
          dateTextInputLayout, deleteButton, durationTextInputEdit, durationTextInputLayout,
          externalInvitesAllowedLabelTv, locationTextInputEdit, locationTextInputLayout,
          locationsBg, locationsContainerList, locationsHeaderTv, locationsProgressBar,
          meetingContainer, noLocationsErrorTv, notesTextInputEdit, notesTextInputLayout,
          participantsAutoCompleteContainerEdit, participantsAutoCompleteContainerLayout,
          participantsContainerList, participantsSearchProgress, scroller, selectDateButton,
          selectDurationButton, showMoreChevron, showMoreLocationsTv, titleTextInputEdit,
          titleTextInputLayout);
    }
    // Runs only after a break. getResourceName returns the package:type/entry form, so a missing
    // create button gives "Missing required view with ID: <package>:id/createButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
