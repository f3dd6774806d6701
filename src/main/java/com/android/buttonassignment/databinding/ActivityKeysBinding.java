/*
 * Gives typed, final access to every required view of the activity_keys layout so callers never
 * look views up by ID themselves. There are two ways in: the one-argument inflate delegates to the
 * three-argument inflate, which inflates the layout, optionally adds it to a parent and hands the
 * root to bind. bind resolves each ID under that root in a fixed order and either builds the
 * binding or throws on the first ID it cannot find. The binding is only produced by bind, and
 * nothing changes its fields after the private constructor sets them.
 */
package com.android.buttonassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.buttonassignment.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Every field is final and the constructor is private, so a binding only comes from bind or
 * inflate and always holds the exact views found at bind time.
 */
public final class ActivityKeysBinding implements ViewBinding {
  /**
   * The layout root itself: it is not found by ID but cast from the view handed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six ConstraintLayout containers come first, then the TextView and ImageView fields; all
   * are found under the root by the R.id of the same name.
   */
  @NonNull
  public final ConstraintLayout clClickDouble;

  @NonNull
  public final ConstraintLayout clClickDown;

  @NonNull
  public final ConstraintLayout clClickLong;

  @NonNull
  public final ConstraintLayout clClickUp;

  @NonNull
  public final ConstraintLayout clKeyCode;

  @NonNull
  public final ConstraintLayout clToggle;

  @NonNull
  public final TextView clickDouble;

  @NonNull
  public final ImageView clickDoubleOptionIcon;

  @NonNull
  public final TextView clickDoubleOptionName;

  @NonNull
  public final TextView clickDown;

  @NonNull
  public final ImageView clickDownOptionIcon;

  @NonNull
  public final TextView clickDownOptionName;

  @NonNull
  public final TextView clickLong;

  @NonNull
  public final ImageView clickLongOptionIcon;

  @NonNull
  public final TextView clickLongOptionName;

  @NonNull
  public final TextView clickUp;

  @NonNull
  public final ImageView clickUpOptionIcon;

  @NonNull
  public final TextView clickUpOptionName;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final TextView keycode;

  /**
   * Typed as SwitchMaterial, so a layout whose R.id.toggle view is some other widget fails with a
   * ClassCastException at the assignment in bind, not with the missing-ID error.
   */
  @NonNull
  public final SwitchMaterial toggle;

  /**
   * The parameter order must match the argument order in bind exactly, because many parameters
   * share a type: a swap would still compile but bind the wrong view to a field.
   */
  private ActivityKeysBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClickDouble, @NonNull ConstraintLayout clClickDown,
      @NonNull ConstraintLayout clClickLong, @NonNull ConstraintLayout clClickUp,
      @NonNull ConstraintLayout clKeyCode, @NonNull ConstraintLayout clToggle,
      @NonNull TextView clickDouble, @NonNull ImageView clickDoubleOptionIcon,
      @NonNull TextView clickDoubleOptionName, @NonNull TextView clickDown,
      @NonNull ImageView clickDownOptionIcon, @NonNull TextView clickDownOptionName,
      @NonNull TextView clickLong, @NonNull ImageView clickLongOptionIcon,
      @NonNull TextView clickLongOptionName, @NonNull TextView clickUp,
      @NonNull ImageView clickUpOptionIcon, @NonNull TextView clickUpOptionName,
      @NonNull ExtendedFloatingActionButton fab, @NonNull TextView keycode,
      @NonNull SwitchMaterial toggle) {
    this.rootView = rootView;
    this.clClickDouble = clClickDouble;
    this.clClickDown = clClickDown;
    this.clClickLong = clClickLong;
    this.clClickUp = clClickUp;
    this.clKeyCode = clKeyCode;
    this.clToggle = clToggle;
    this.clickDouble = clickDouble;
    this.clickDoubleOptionIcon = clickDoubleOptionIcon;
    this.clickDoubleOptionName = clickDoubleOptionName;
    this.clickDown = clickDown;
    this.clickDownOptionIcon = clickDownOptionIcon;
    this.clickDownOptionName = clickDownOptionName;
    this.clickLong = clickLong;
    this.clickLongOptionIcon = clickLongOptionIcon;
    this.clickLongOptionName = clickLongOptionName;
    this.clickUp = clickUp;
    this.clickUpOptionIcon = clickUpOptionIcon;
    this.clickUpOptionName = clickUpOptionName;
    this.fab = fab;
    this.keycode = keycode;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeysBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no parent to build layout params from, and
    // the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies layout params,
    // and inflate returns the new root instead of the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_keys, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so the parent must be non-null in that case or
      // this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeysBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one breaks out and is reported by ID.
    int id;
    // The labelled block ends normally only through the return. Every break lands after it with id
    // still set to the ID that failed. For example, if clClickDouble and clClickDown are found but
    // clClickLong is not, id is R.id.clClickLong when the message is built.
    missingId: {
      // Each step assigns id before its lookup, which is what lets the error path name the view
      // that was being searched for.
      id = R.id.clClickDouble;
      ConstraintLayout clClickDouble = ViewBindings.findChildViewById(rootView, id);
      if (clClickDouble == null) {
        break missingId;
      }

      id = R.id.clClickDown;
      ConstraintLayout clClickDown = ViewBindings.findChildViewById(rootView, id);
      if (clClickDown == null) {
        break missingId;
      }

      id = R.id.clClickLong;
      ConstraintLayout clClickLong = ViewBindings.findChildViewById(rootView, id);
      if (clClickLong == null) {
        break missingId;
      }

      id = R.id.clClickUp;
      ConstraintLayout clClickUp = ViewBindings.findChildViewById(rootView, id);
      if (clClickUp == null) {
        break missingId;
      }

      id = R.id.clKeyCode;
      ConstraintLayout clKeyCode = ViewBindings.findChildViewById(rootView, id);
      if (clKeyCode == null) {
        break missingId;
      }

      id = R.id.clToggle;
      ConstraintLayout clToggle = ViewBindings.findChildViewById(rootView, id);
      if (clToggle == null) {
        break missingId;
      }

      id = R.id.clickDouble;
      TextView clickDouble = ViewBindings.findChildViewById(rootView, id);
      if (clickDouble == null) {
        break missingId;
      }

      id = R.id.clickDoubleOptionIcon;
      ImageView clickDoubleOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (clickDoubleOptionIcon == null) {
        break missingId;
      }

      id = R.id.clickDoubleOptionName;
      TextView clickDoubleOptionName = ViewBindings.findChildViewById(rootView, id);
      if (clickDoubleOptionName == null) {
        break missingId;
      }

      id = R.id.clickDown;
      TextView clickDown = ViewBindings.findChildViewById(rootView, id);
      if (clickDown == null) {
        break missingId;
      }

      id = R.id.clickDownOptionIcon;
      ImageView clickDownOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (clickDownOptionIcon == null) {
        break missingId;
      }

      id = R.id.clickDownOptionName;
      TextView clickDownOptionName = ViewBindings.findChildViewById(rootView, id);
      if (clickDownOptionName == null) {
        break missingId;
      }

      id = R.id.clickLong;
      TextView clickLong = ViewBindings.findChildViewById(rootView, id);
      if (clickLong == null) {
        break missingId;
      }

      id = R.id.clickLongOptionIcon;
      ImageView clickLongOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (clickLongOptionIcon == null) {
        break missingId;
      }

      id = R.id.clickLongOptionName;
      TextView clickLongOptionName = ViewBindings.findChildViewById(rootView, id);
      if (clickLongOptionName == null) {
        break missingId;
      }

      id = R.id.clickUp;
      TextView clickUp = ViewBindings.findChildViewById(rootView, id);
      if (clickUp == null) {
        break missingId;
      }

      id = R.id.clickUpOptionIcon;
      ImageView clickUpOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (clickUpOptionIcon == null) {
        break missingId;
      }

      id = R.id.clickUpOptionName;
      TextView clickUpOptionName = ViewBindings.findChildViewById(rootView, id);
      if (clickUpOptionName == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.keycode;
      TextView keycode = ViewBindings.findChildViewById(rootView, id);
      if (keycode == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. If the view passed to bind is not a
      // ConstraintLayout, this cast throws a ClassCastException instead.
      return new ActivityKeysBinding((ConstraintLayout) rootView, clClickDouble, clClickDown,
          clClickLong, clClickUp, clKeyCode, clToggle, clickDouble, clickDoubleOptionIcon,
          clickDoubleOptionName, clickDown, clickDownOptionIcon, clickDownOptionName, clickLong,
          clickLongOptionIcon, clickLongOptionName, clickUp, clickUpOptionIcon, clickUpOptionName,
          fab, keycode, toggle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // The local String may share the block label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
