/*
 * Binds one item_custom_broadcastlist row: a CardView root holding three TextViews and an inner
 * ConstraintLayout. inflate delegates to bind. bind resolves the four children by ID in order and
 * builds the binding, or throws a NullPointerException naming the first ID that came back null.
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

public final class ItemCustomBroadcastlistBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final TextView actionName;

  @NonNull
  public final TextView del;

  /**
   * Bound from R.id.root inside the card, so it is a different view from the CardView returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * action, actionName and del are all TextViews, so their order here and in bind must agree or
   * text lands in the wrong field.
   */
  private ItemCustomBroadcastlistBinding(@NonNull CardView rootView, @NonNull TextView action,
      @NonNull TextView actionName, @NonNull TextView del, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.action = action;
    this.actionName = actionName;
    this.del = del;
    this.root = root;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomBroadcastlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomBroadcastlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the card, not the parent, is returned and bound.
    View root = inflater.inflate(R.layout.item_custom_broadcastlist, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomBroadcastlistBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // The first failing lookup decides the message: if R.id.action_name is absent, the break there
    // leaves id at that ID even if later views are missing too.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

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

      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // The CardView cast is reached only after all four lookups succeed.
      return new ItemCustomBroadcastlistBinding((CardView) rootView, action, actionName, del, root);
    }
    // Reports the failed ID by full resource name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
