/*
 * Gives typed, final access to the six required views of the activity_main layout. inflate creates
 * the layout, optionally adds it to a parent and passes the root to bind. bind finds each view by
 * ID in turn and constructs the binding only when all six exist; otherwise it throws, naming the
 * first missing ID.
 */
package com.android.buttonassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.buttonassignment.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout IDs with underscores dropped and the next letter capitalized:
   * R.id.broadcast_list becomes broadcastList, while R.id.custombroadcast stays a single lowercase
   * word.
   */
  @NonNull
  public final LinearLayout broadcast;

  @NonNull
  public final RecyclerView broadcastList;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView customBroadcastList;

  @NonNull
  public final LinearLayout custombroadcast;

  @NonNull
  public final RecyclerView list;

  /**
   * Three RecyclerView parameters sit among these, so the order used in bind must match this list
   * or lists end up in the wrong fields.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout broadcast,
      @NonNull RecyclerView broadcastList, @NonNull Button button,
      @NonNull RecyclerView customBroadcastList, @NonNull LinearLayout custombroadcast,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.broadcast = broadcast;
    this.broadcastList = broadcastList;
    this.button = button;
    this.customBroadcastList = customBroadcastList;
    this.custombroadcast = custombroadcast;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is not yet in any
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent; a non-null
    // parent still lends its layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // A break from any step skips the constructor. For example, if only R.id.custom_broadcast_list
    // is absent, the first three lookups succeed and id is left at that ID for the message.
    missingId: {
      id = R.id.broadcast;
      LinearLayout broadcast = ViewBindings.findChildViewById(rootView, id);
      if (broadcast == null) {
        break missingId;
      }

      id = R.id.broadcast_list;
      RecyclerView broadcastList = ViewBindings.findChildViewById(rootView, id);
      if (broadcastList == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.custom_broadcast_list;
      RecyclerView customBroadcastList = ViewBindings.findChildViewById(rootView, id);
      if (customBroadcastList == null) {
        break missingId;
      }

      id = R.id.custombroadcast;
      LinearLayout custombroadcast = ViewBindings.findChildViewById(rootView, id);
      if (custombroadcast == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The cast happens only after all six views are found, so a root of another type throws a
      // ClassCastException rather than the missing-view error.
      return new ActivityMainBinding((ConstraintLayout) rootView, broadcast, broadcastList, button,
          customBroadcastList, custombroadcast, list);
    }
    // Resolves the failed numeric ID to its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
