/*
 * Binds the flag item layout, a CardView root holding an ImageView under R.id.country_img and a
 * TextView under R.id.country_text. Both inflate overloads end in bind, which resolves the two ids
 * in that order and throws a NullPointerException naming the first one that is absent.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class FlagItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView countryImg;

  @NonNull
  public final TextView countryText;

  private FlagItemBinding(@NonNull CardView rootView, @NonNull ImageView countryImg,
      @NonNull TextView countryText) {
    this.rootView = rootView;
    this.countryImg = countryImg;
    this.countryText = countryText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FlagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false returns the CardView root rather than the parent. Attaching
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.flag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlagItemBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if country_img is found but country_text is not, the
    // exception names country_text.
    missingId: {
      id = R.id.country_img;
      ImageView countryImg = ViewBindings.findChildViewById(rootView, id);
      if (countryImg == null) {
        break missingId;
      }

      id = R.id.country_text;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView.
      return new FlagItemBinding((CardView) rootView, countryImg, countryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
