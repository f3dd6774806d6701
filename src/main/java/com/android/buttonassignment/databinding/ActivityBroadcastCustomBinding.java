/*
 * Binds the views of the activity_broadcast_custom layout to typed fields. The inflate methods
 * load that layout and pass its root to bind. bind looks up five required children by ID in a
 * fixed order and builds the holder only when every one is found. If a lookup returns null, the
 * labelled block is left with id still holding the failing ID, and that ID's resource name goes
 * into a NullPointerException. getRoot hands back the ConstraintLayout the layout was inflated
 * into.
 */
package com.android.buttonassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.buttonassignment.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityBroadcastCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText action;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final EditText name;

  @NonNull
  public final TextInputLayout tilAction;

  @NonNull
  public final TextInputLayout tilCategory;

  private ActivityBroadcastCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText action, @NonNull ExtendedFloatingActionButton fab, @NonNull EditText name,
      @NonNull TextInputLayout tilAction, @NonNull TextInputLayout tilCategory) {
    this.rootView = rootView;
    this.action = action;
    this.fab = fab;
    this.name = name;
    this.tilAction = tilAction;
    this.tilCategory = tilCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBroadcastCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is never attached, and the inflater has no parent to derive
    // layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadcastCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent still
    // supplies layout params; attaching is done by hand below. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_broadcast_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroadcastCustomBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so on any break it names exactly the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.action;
      EditText action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tilAction;
      TextInputLayout tilAction = ViewBindings.findChildViewById(rootView, id);
      if (tilAction == null) {
        break missingId;
      }

      id = R.id.tilCategory;
      TextInputLayout tilCategory = ViewBindings.findChildViewById(rootView, id);
      if (tilCategory == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ActivityBroadcastCustomBinding((ConstraintLayout) rootView, action, fab, name,
          tilAction, tilCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
