/*
 * Binds one item_keylist row: a CardView root holding four TextViews and an inner
 * ConstraintLayout. inflate creates the row and passes it to bind, which finds the five children
 * by ID in a fixed order and either returns the binding or throws, naming the first ID not found.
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

public final class ItemKeylistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView del;

  @NonNull
  public final TextView key;

  @NonNull
  public final TextView option;

  /**
   * The view with ID R.id.root inside the card, not the CardView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Bound as a plain TextView, so this layout's R.id.toggle view must be a TextView or one of its
   * subclasses, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView toggle;

  /**
   * Four parameters are TextViews; bind passes del, key, option and toggle in this exact order,
   * and a mismatch would still compile.
   */
  private ItemKeylistBinding(@NonNull CardView rootView, @NonNull TextView del,
      @NonNull TextView key, @NonNull TextView option, @NonNull ConstraintLayout root,
      @NonNull TextView toggle) {
    this.rootView = rootView;
    this.del = del;
    this.key = key;
    this.option = option;
    this.root = root;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card itself; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_keylist, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeylistBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // The order is del, key, option, root, toggle. For example, a layout lacking only R.id.option
    // passes the first two lookups and reports option.
    missingId: {
      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.key;
      TextView key = ViewBindings.findChildViewById(rootView, id);
      if (key == null) {
        break missingId;
      }

      id = R.id.option;
      TextView option = ViewBindings.findChildViewById(rootView, id);
      if (option == null) {
        break missingId;
      }

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.toggle;
      TextView toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Built only once all five children are found; the root must be a CardView for the cast to
      // succeed.
      return new ItemKeylistBinding((CardView) rootView, del, key, option, root, toggle);
    }
    // id holds the failed ID, which getResourceName expands into the full name shown in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
