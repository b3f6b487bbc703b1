/*
 * Holds typed references to the views of the profile layout so callers can reach each one without
 * doing their own id lookups. inflate builds the layout through a LayoutInflater, may add it to a
 * parent, and hands the new hierarchy to bind. bind looks up sixteen child views by id in a fixed
 * order and throws on the first one it cannot find. A successful bind returns an instance whose
 * references are final, and getRoot gives back the top view it was bound to.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class ProfileBinding implements ViewBinding {
  /**
   * The view bind received, cast to RelativeLayout; it is private and exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chargeAccountButton;

  @NonNull
  public final LinearLayout chargeAccountButtonSection;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final ImageView profileCloseIcon;

  @NonNull
  public final LinearLayout profileSection;

  @NonNull
  public final ImageView qrcodeIcon;

  @NonNull
  public final TextView remainDays;

  @NonNull
  public final TextView remainTraffic;

  @NonNull
  public final ImageView shareAppApkFile;

  @NonNull
  public final TextView supportButton1;

  @NonNull
  public final TextView supportButton2;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView userId;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView version;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * constructed instance is null.
   */
  private ProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chargeAccountButton, @NonNull LinearLayout chargeAccountButtonSection,
      @NonNull TextView downloadButton, @NonNull TextView logoutButton,
      @NonNull ImageView profileCloseIcon, @NonNull LinearLayout profileSection,
      @NonNull ImageView qrcodeIcon, @NonNull TextView remainDays,
      @NonNull TextView remainTraffic, @NonNull ImageView shareAppApkFile,
      @NonNull TextView supportButton1, @NonNull TextView supportButton2,
      @NonNull LinearLayout topbar, @NonNull TextView userId, @NonNull TextView userName,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.chargeAccountButton = chargeAccountButton;
    this.chargeAccountButtonSection = chargeAccountButtonSection;
    this.downloadButton = downloadButton;
    this.logoutButton = logoutButton;
    this.profileCloseIcon = profileCloseIcon;
    this.profileSection = profileSection;
    this.qrcodeIcon = qrcodeIcon;
    this.remainDays = remainDays;
    this.remainTraffic = remainTraffic;
    this.shareAppApkFile = shareAppApkFile;
    this.supportButton1 = supportButton1;
    this.supportButton2 = supportButton2;
    this.topbar = topbar;
    this.userId = userId;
    this.userName = userName;
    this.version = version;
  }

  /**
   * Returns the view this binding was built from; each call gives the same object.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container and the caller must place it.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it directly.
   */
  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is done below instead. With attachToRoot set, inflate would return the parent, and bind
    // would then receive the wrong view.
    View root = inflater.inflate(R.layout.profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout or the cast at the end throws ClassCastException, though
   * that cast runs only after all sixteen lookups succeed.
   */
  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Suppose download_button is absent. The first two lookups succeed, the third returns null,
    // and the break leaves id at R.id.download_button. The views after it are never checked, so
    // the message names only that first gap even when several are missing.
    missingId: {
      id = R.id.charge_account_button;
      TextView chargeAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (chargeAccountButton == null) {
        break missingId;
      }

      id = R.id.charge_account_button_section;
      LinearLayout chargeAccountButtonSection = ViewBindings.findChildViewById(rootView, id);
      if (chargeAccountButtonSection == null) {
        break missingId;
      }

      id = R.id.download_button;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.logout_button;
      TextView logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.profile_close_icon;
      ImageView profileCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileCloseIcon == null) {
        break missingId;
      }

      id = R.id.profile_section;
      LinearLayout profileSection = ViewBindings.findChildViewById(rootView, id);
      if (profileSection == null) {
        break missingId;
      }

      id = R.id.qrcode_icon;
      ImageView qrcodeIcon = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeIcon == null) {
        break missingId;
      }

      id = R.id.remain_days;
      TextView remainDays = ViewBindings.findChildViewById(rootView, id);
      if (remainDays == null) {
        break missingId;
      }

      id = R.id.remain_traffic;
      TextView remainTraffic = ViewBindings.findChildViewById(rootView, id);
      if (remainTraffic == null) {
        break missingId;
      }

      id = R.id.share_app_apk_file;
      ImageView shareAppApkFile = ViewBindings.findChildViewById(rootView, id);
      if (shareAppApkFile == null) {
        break missingId;
      }

      id = R.id.support_button1;
      TextView supportButton1 = ViewBindings.findChildViewById(rootView, id);
      if (supportButton1 == null) {
        break missingId;
      }

      id = R.id.support_button2;
      TextView supportButton2 = ViewBindings.findChildViewById(rootView, id);
      if (supportButton2 == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.userId;
      TextView userId = ViewBindings.findChildViewById(rootView, id);
      if (userId == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The cast of rootView happens here.
      return new ProfileBinding((RelativeLayout) rootView, chargeAccountButton,
          chargeAccountButtonSection, downloadButton, logoutButton, profileCloseIcon,
          profileSection, qrcodeIcon, remainDays, remainTraffic, shareAppApkFile, supportButton1,
          supportButton2, topbar, userId, userName, version);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as one
    // ending in id/download_button, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException, so callers are not forced to
    // catch it. It appears when the layout file and these lookups disagree.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
