/*
 * Binds one item_broadcastlist row: a CardView root holding three TextViews, an inner
 * ConstraintLayout and a SwitchMaterial. inflate creates the row and passes it to bind, which
 * finds the children by ID in a fixed order. The binding is returned only when all five exist;
 * otherwise a NullPointerException names the first ID that was absent.
 */
package com.android.buttonassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.buttonassignment.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class ItemBroadcastlistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView actionName;

  @NonNull
  public final TextView del;

  @NonNull
  public final TextView optionName;

  /**
   * The child with ID R.id.root, distinct from the CardView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A SwitchMaterial here, unlike the TextView bound to R.id.toggle in ItemKeylistBinding, so each
   * layout's toggle view must match its own binding's type.
   */
  @NonNull
  public final SwitchMaterial toggle;

  /**
   * Three TextView parameters lead the list, so bind must pass actionName, del and optionName in
   * exactly this order.
   */
  private ItemBroadcastlistBinding(@NonNull CardView rootView, @NonNull TextView actionName,
      @NonNull TextView del, @NonNull TextView optionName, @NonNull ConstraintLayout root,
      @NonNull SwitchMaterial toggle) {
    this.rootView = rootView;
    this.actionName = actionName;
    this.del = del;
    this.optionName = optionName;
    this.root = root;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBroadcastlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcastlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new card rather than the parent because attachToRoot is false; the
    // parent, if any, only contributes layout params.
    View root = inflater.inflate(R.layout.item_broadcastlist, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcastlistBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // The lookups run action_name, del, optionName, root, toggle. If del and toggle are both
    // missing, the break at del wins and the message names R.id.del.
    missingId: {
      id = R.id.action_name;
      TextView actionName = ViewBindings.findChildViewById(rootView, id);
      if (actionName == null) {
        break missingId;
      }

      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.optionName;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Reached only with every child found; the CardView cast fails with a ClassCastException for
      // any other root type.
      return new ItemBroadcastlistBinding((CardView) rootView, actionName, del, optionName, root,
          toggle);
    }
    // Turns the stored numeric ID into its full resource name so the exception shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
