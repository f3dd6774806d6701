/*
 * Binds the dialog_key_select layout's root, a RecyclerView and an AppCompatSpinner to final
 * fields. inflate delegates to bind, which finds both child views by ID and either builds the
 * binding or throws a NullPointerException that names the first ID not found.
 */
package com.android.buttonassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.buttonassignment.R;

public final class DialogKeySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final AppCompatSpinner options;

  private DialogKeySelectBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView items,
      @NonNull AppCompatSpinner options) {
    this.rootView = rootView;
    this.items = items;
    this.options = options;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKeySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKeySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the dialog root itself, which bind needs; when a
    // parent is given, it only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_key_select, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true, or this line throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKeySelectBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // items is checked before options, so when both are missing the message names R.id.items.
    missingId: {
      id = R.id.items;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.options;
      AppCompatSpinner options = ViewBindings.findChildViewById(rootView, id);
      if (options == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups succeed; another root type
      // throws a ClassCastException here.
      return new DialogKeySelectBinding((ConstraintLayout) rootView, items, options);
    }
    // id still holds the ID whose lookup returned null, and getResourceName spells it out in full
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
