/*
 * Binds one item_app row: a CardView root plus an icon, a name label and an inner
 * ConstraintLayout, each held in a final field. inflate delegates to bind, which finds the three
 * children by ID in order and throws on the first one it cannot find.
 */
package com.android.buttonassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.buttonassignment.R;

public final class ItemAppBinding implements ViewBinding {
  /**
   * The CardView root returned by getRoot, cast from the view passed to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  /**
   * Not the same view as rootView: this is the child whose ID is R.id.root inside the card, while
   * getRoot returns the CardView itself.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemAppBinding(@NonNull CardView rootView, @NonNull ImageView icon, @NonNull TextView name,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the card. For list rows, a parent typically
    // only supplies layout params and attachToParent is passed as false.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // All three children exist at this point. The cast fails with a ClassCastException if the
      // row's root is not a CardView.
      return new ItemAppBinding((CardView) rootView, icon, name, root);
    }
    // Names the ID that was being looked up when the break happened, e.g. R.id.name if the icon
    // was found but the label was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
