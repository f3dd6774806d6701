/*
 * Binds the views of the activity_broadcast_mapping layout to fourteen typed fields in the same
 * way. Either inflate overload loads the layout without attaching it, optionally adds the root to
 * a parent, and then calls bind. bind looks up each required child by ID, one after another,
 * inside a labelled block. The first missing view exits the block, and that view's resource name
 * is reported in a NullPointerException. Only when all lookups succeed is the private constructor
 * called, with the root cast to ConstraintLayout.
 */
package com.android.buttonassignment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityBroadcastMappingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  /**
   * actionKeyCode, clOnClick, enable and tilAction are plain ConstraintLayouts in this layout. In
   * particular tilAction is not a TextInputLayout here, unlike the field of the same name in
   * ActivityBroadcastCustomBinding.
   */
  @NonNull
  public final ConstraintLayout actionKeyCode;

  @NonNull
  public final ConstraintLayout clOnClick;

  @NonNull
  public final EditText data;

  @NonNull
  public final ConstraintLayout enable;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView onclick;

  @NonNull
  public final ImageView optionIcon;

  @NonNull
  public final TextView optionName;

  @NonNull
  public final TextView t1;

  @NonNull
  public final ConstraintLayout tilAction;

  @NonNull
  public final TextInputLayout tilData;

  @NonNull
  public final SwitchMaterial toggle;

  /**
   * Private, so every instance comes from bind after all fourteen lookups have returned non-null
   * views.
   */
  private ActivityBroadcastMappingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView action, @NonNull ConstraintLayout actionKeyCode,
      @NonNull ConstraintLayout clOnClick, @NonNull EditText data, @NonNull ConstraintLayout enable,
      @NonNull ExtendedFloatingActionButton fab, @NonNull TextView name, @NonNull TextView onclick,
      @NonNull ImageView optionIcon, @NonNull TextView optionName, @NonNull TextView t1,
      @NonNull ConstraintLayout tilAction, @NonNull TextInputLayout tilData,
      @NonNull SwitchMaterial toggle) {
    this.rootView = rootView;
    this.action = action;
    this.actionKeyCode = actionKeyCode;
    this.clOnClick = clOnClick;
    this.data = data;
    this.enable = enable;
    this.fab = fab;
    this.name = name;
    this.onclick = onclick;
    this.optionIcon = optionIcon;
    this.optionName = optionName;
    this.t1 = t1;
    this.tilAction = tilAction;
    this.tilData = tilData;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBroadcastMappingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBroadcastMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; passing the parent only supplies layout params. The
    // optional addView below then performs the attach, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_broadcast_mapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBroadcastMappingBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so the code after the labelled block can tell which
    // view was missing.
    int id;
    // The lookups stop at the first null, so views after a missing one are never searched. Only
    // the earliest missing ID in this order is reported.
    missingId: {
      id = R.id.action;
      // findChildViewById is generic, so the type check happens at this assignment. A view with
      // this ID but of another class throws ClassCastException rather than reporting a missing
      // view.
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.actionKeyCode;
      ConstraintLayout actionKeyCode = ViewBindings.findChildViewById(rootView, id);
      if (actionKeyCode == null) {
        break missingId;
      }

      id = R.id.clOnClick;
      ConstraintLayout clOnClick = ViewBindings.findChildViewById(rootView, id);
      if (clOnClick == null) {
        break missingId;
      }

      id = R.id.data;
      EditText data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.enable;
      ConstraintLayout enable = ViewBindings.findChildViewById(rootView, id);
      if (enable == null) {
        break missingId;
      }

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.onclick;
      TextView onclick = ViewBindings.findChildViewById(rootView, id);
      if (onclick == null) {
        break missingId;
      }

      id = R.id.optionIcon;
      ImageView optionIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionIcon == null) {
        break missingId;
      }

      id = R.id.optionName;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.tilAction;
      ConstraintLayout tilAction = ViewBindings.findChildViewById(rootView, id);
      if (tilAction == null) {
        break missingId;
      }

      id = R.id.tilData;
      TextInputLayout tilData = ViewBindings.findChildViewById(rootView, id);
      if (tilData == null) {
        break missingId;
      }

      id = R.id.toggle;
      SwitchMaterial toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      // The cast assumes the inflated root element is a ConstraintLayout; otherwise a
      // ClassCastException is thrown here.
      return new ActivityBroadcastMappingBinding((ConstraintLayout) rootView, action, actionKeyCode,
          clOnClick, data, enable, fab, name, onclick, optionIcon, optionName, t1, tilAction,
          tilData, toggle);
    }
    // Reached only through a break. For example, if optionIcon is absent, id still equals
    // R.id.optionIcon. The message then carries that ID's full resource name, and toggle and the
    // other later views are left unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
