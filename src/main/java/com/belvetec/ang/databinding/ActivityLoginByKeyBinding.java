/*
 * Binds the activity_login_by_key layout to typed fields. The inflate methods load the layout
 * without attaching it, add it to a parent only when asked, and then pass the root view to bind.
 * bind looks up the caption TextView and the logo ImageView by id and builds the holder only if
 * both are found. If either is absent, bind throws with that id's resource name.
 */
package com.belvetec.ang.databinding;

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

import com.belvetec.ang.R;

public final class ActivityLoginByKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loginCaptionText;

  @NonNull
  public final ImageView loginLogoImg;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view for null.
   */
  private ActivityLoginByKeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loginCaptionText, @NonNull ImageView loginLogoImg) {
    this.rootView = rootView;
    this.loginCaptionText = loginCaptionText;
    this.loginLogoImg = loginLogoImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginByKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the layout is inflated without parent layout params
    // and nothing is added to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginByKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is the view bind expects. Attachment is then done by hand below.
    View root = inflater.inflate(R.layout.activity_login_by_key, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginByKeyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    missingId: {
      id = R.id.login_caption_text;
      TextView loginCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (loginCaptionText == null) {
        break missingId;
      }

      id = R.id.login_logo_img;
      ImageView loginLogoImg = ViewBindings.findChildViewById(rootView, id);
      if (loginLogoImg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type makes
      // this line throw ClassCastException instead of the missing-view error.
      return new ActivityLoginByKeyBinding((ConstraintLayout) rootView, loginCaptionText,
          loginLogoImg);
    }
    // getResourceName turns the numeric id into a readable name such as
    // "com.belvetec.ang:id/login_logo_img" for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
