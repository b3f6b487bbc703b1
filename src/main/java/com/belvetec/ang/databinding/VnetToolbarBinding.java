/*
 * Gives typed access to a toolbar layout rooted in a RelativeLayout, holding four ImageViews and
 * an appcompat Toolbar. inflate builds vnet_toolbar, may attach it to a parent, and calls bind.
 * bind looks up the five views by id in order and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class VnetToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ImageView test;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView updateIcon;

  /**
   * Only bind calls this, after all five lookups succeeded, so every field is non-null.
   */
  private VnetToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView menuIcon,
      @NonNull ImageView setting, @NonNull ImageView test, @NonNull Toolbar toolbar,
      @NonNull ImageView updateIcon) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.setting = setting;
    this.test = test;
    this.toolbar = toolbar;
    this.updateIcon = updateIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VnetToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is called on it directly.
   */
  @NonNull
  public static VnetToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the line below so that bind gets the inflated root, not the parent that
    // inflate would return when attaching itself.
    View root = inflater.inflate(R.layout.vnet_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the final cast throws ClassCastException once every
   * lookup has passed.
   */
  @NonNull
  public static VnetToolbarBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.menuIcon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.test;
      ImageView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      // findChildViewById is generic, so if the view with this id is not an appcompat Toolbar, the
      // failure is a ClassCastException at this assignment, not a report of a missing view.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updateIcon;
      ImageView updateIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateIcon == null) {
        break missingId;
      }

      return new VnetToolbarBinding((RelativeLayout) rootView, menuIcon, setting, test, toolbar,
          updateIcon);
    }
    // If only test is absent, menuIcon and setting are found first and id stays R.id.test. The
    // thrown message then ends with id/test.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
