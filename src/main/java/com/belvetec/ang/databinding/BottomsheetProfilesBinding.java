/*
 * Binds the bottomsheet_profiles layout, a LinearLayout root holding three MaterialButtons and a
 * RecyclerView. inflate loads the layout detached, may attach it to a parent, then calls bind.
 * bind searches for each child by id in a fixed order. Field names follow the ids in camel case,
 * for example recycler_view becomes recyclerView and update_sub_list becomes updateSubList. The
 * first id not found aborts with a NullPointerException carrying that id's resource name.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.belvetec.ang.R;

public final class BottomsheetProfilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton addProfile;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton scanQrCode;

  @NonNull
  public final MaterialButton updateSubList;

  /**
   * Private: only bind constructs instances, after all four children are confirmed non-null.
   */
  private BottomsheetProfilesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton addProfile, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton scanQrCode, @NonNull MaterialButton updateSubList) {
    this.rootView = rootView;
    this.addProfile = addProfile;
    this.recyclerView = recyclerView;
    this.scanQrCode = scanQrCode;
    this.updateSubList = updateSubList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetProfilesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetProfilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false yields the LinearLayout root, which bind casts.
    View root = inflater.inflate(R.layout.bottomsheet_profiles, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetProfilesBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Order is addProfile, recycler_view, scanQrCode, update_sub_list. If recycler_view and
    // update_sub_list are both absent, only recycler_view is reported.
    missingId: {
      id = R.id.addProfile;
      MaterialButton addProfile = ViewBindings.findChildViewById(rootView, id);
      if (addProfile == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scanQrCode;
      MaterialButton scanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCode == null) {
        break missingId;
      }

      // Last lookup; success here is the only way to reach the constructor call.
      id = R.id.update_sub_list;
      MaterialButton updateSubList = ViewBindings.findChildViewById(rootView, id);
      if (updateSubList == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; any other root type throws ClassCastException.
      return new BottomsheetProfilesBinding((LinearLayout) rootView, addProfile, recyclerView,
          scanQrCode, updateSubList);
    }
    // getResourceName maps the failing numeric id to its resource name for the message, and itself
    // throws if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
