/*
 * Binds an item layout with a LinearLayout root, two TextViews, an inner LinearLayout and a
 * ProgressBar. Both inflate overloads end in bind, which looks up four children in order and
 * throws a NullPointerException naming the first missing id. itemBg is the root itself, so itemBg
 * and getRoot refer to one view.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class ItemRecyclerSubMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final LinearLayout infoContainer;

  /**
   * The same LinearLayout as rootView, set by a cast rather than by lookup.
   */
  @NonNull
  public final LinearLayout itemBg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ProgressBar usageProgress;

  private ItemRecyclerSubMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expireDate, @NonNull LinearLayout infoContainer,
      @NonNull LinearLayout itemBg, @NonNull TextView tvName, @NonNull ProgressBar usageProgress) {
    this.rootView = rootView;
    this.expireDate = expireDate;
    this.infoContainer = infoContainer;
    this.itemBg = itemBg;
    this.tvName = tvName;
    this.usageProgress = usageProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerSubMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerSubMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind always receives the LinearLayout root. The parent is used for
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recycler_sub_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerSubMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup: if expire_date is missing, the exception names it even when
      // other ids are also missing.
      id = R.id.expire_date;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.info_container;
      LinearLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      // findChildViewById does not match the root view, so the root is cast instead. A root that
      // is not a LinearLayout throws ClassCastException here, before the remaining lookups.
      LinearLayout itemBg = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.usage_progress;
      ProgressBar usageProgress = ViewBindings.findChildViewById(rootView, id);
      if (usageProgress == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so both fields hold the same object.
      return new ItemRecyclerSubMainBinding((LinearLayout) rootView, expireDate, infoContainer,
          itemBg, tvName, usageProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
