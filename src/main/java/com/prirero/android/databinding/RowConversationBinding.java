/*
 * Binds one row_conversation row: the message body, its time, a join video chat button, and the
 * inner chat_row container. Callers get a binding from inflate, which defers to bind, or from bind
 * on a root they already hold. bind checks body, chat_row, join_video_chat and time in that order
 * and throws on the first view it cannot find, so a returned binding has all four set.
 */
package com.prirero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.honda.hondaevents.R;

import androidx.constraintlayout.widget.ConstraintLayout;
import o.ViewFinder;

/**
 * Holds the message views of the row_conversation layout. The root and chatRow are both typed
 * ConstraintLayout.
 */
public final class RowConversationBinding {
  private final ConstraintLayout rootView;

  public final TextView body;

  /**
   * Looked up by id under the root, so it is a separate view from rootView, not the root itself.
   */
  public final ConstraintLayout chatRow;

  public final Button joinVideoChat;

  public final TextView time;

  public final View getRoot() {
    return getRootView();
  }

  private RowConversationBinding(ConstraintLayout rootView, TextView body,
      ConstraintLayout chatRow, Button joinVideoChat, TextView time) {
    this.rootView = rootView;
    this.body = body;
    this.chatRow = chatRow;
    this.joinVideoChat = joinVideoChat;
    this.time = time;
  }

  public final ConstraintLayout getRootView() {
    return rootView;
  }

  public static RowConversationBinding inflate(LayoutInflater inflater) {
    // Leaves the row detached, with no parent to resolve its root layout parameters.
    return inflate(inflater, null, false);
  }

  public static RowConversationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so that attaching is controlled only by attachToParent below, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.row_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RowConversationBinding bind(View rootView) {
    // A failed lookup leaves its id in `id` for the error message below.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = ViewFinder.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      // Field names use camel case while these ids use underscores, so renaming an id in the
      // layout means changing it here too.
      id = R.id.chat_row;
      ConstraintLayout chatRow = ViewFinder.findChildViewById(rootView, id);
      if (chatRow == null) {
        break missingId;
      }

      id = R.id.join_video_chat;
      Button joinVideoChat = ViewFinder.findChildViewById(rootView, id);
      if (joinVideoChat == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewFinder.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RowConversationBinding((ConstraintLayout) rootView, body, chatRow, joinVideoChat,
          time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
