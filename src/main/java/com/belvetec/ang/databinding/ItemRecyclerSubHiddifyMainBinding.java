/*
 * Binds an item layout to typed fields: a CardView root with four TextViews, a delete icon and a
 * LinearProgressIndicator. inflate passes the view through bind, which looks up six children in a
 * fixed order and throws a NullPointerException naming the first missing id. itemBg is not looked
 * up: it is the root view itself, so itemBg and getRoot return the same CardView.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.belvetec.ang.R;

public final class ItemRecyclerSubHiddifyMainBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView consumerTrafficValue;

  @NonNull
  public final AppCompatImageView icDelete;

  /**
   * The same object as rootView, exposed under its own name as well as through getRoot.
   */
  @NonNull
  public final CardView itemBg;

  @NonNull
  public final TextView lastUpdate;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final LinearProgressIndicator progress;

  @NonNull
  public final TextView time;

  private ItemRecyclerSubHiddifyMainBinding(@NonNull CardView rootView,
      @NonNull TextView consumerTrafficValue, @NonNull AppCompatImageView icDelete,
      @NonNull CardView itemBg, @NonNull TextView lastUpdate, @NonNull TextView profileName,
      @NonNull LinearProgressIndicator progress, @NonNull TextView time) {
    this.rootView = rootView;
    this.consumerTrafficValue = consumerTrafficValue;
    this.icDelete = icDelete;
    this.itemBg = itemBg;
    this.lastUpdate = lastUpdate;
    this.profileName = profileName;
    this.progress = progress;
    this.time = time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerSubHiddifyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerSubHiddifyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps the CardView root as the returned view. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recycler_sub_hiddify_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerSubHiddifyMainBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break on any null lookup skips the return and falls to the error path, with
    // id still set to the failed lookup.
    missingId: {
      id = R.id.consumerTrafficValue;
      TextView consumerTrafficValue = ViewBindings.findChildViewById(rootView, id);
      if (consumerTrafficValue == null) {
        break missingId;
      }

      id = R.id.icDelete;
      AppCompatImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      // findChildViewById skips rootView itself, so a view that is the root must be taken by
      // casting rather than by lookup. This step cannot fail with a missing id, and id keeps
      // R.id.icDelete until the next lookup.
      CardView itemBg = (CardView) rootView;

      id = R.id.lastUpdate;
      TextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.progress;
      LinearProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast a second time for the root field, giving the same object as itemBg.
      return new ItemRecyclerSubHiddifyMainBinding((CardView) rootView, consumerTrafficValue,
          icDelete, itemBg, lastUpdate, profileName, progress, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
