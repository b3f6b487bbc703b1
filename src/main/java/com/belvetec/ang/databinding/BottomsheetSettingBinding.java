/*
 * Binds the bottom sheet settings layout to typed fields: a LinearLayout root, three
 * MaterialButtonToggleGroup views, ten MaterialButton views and three ImageButton views. Callers
 * either inflate the layout through one of the two inflate overloads or pass an already inflated
 * view to bind. Both paths end in bind, which looks up every child by resource id and throws a
 * NullPointerException naming the first id it cannot find. The resulting object holds only final
 * references set once at bind time and keeps no other state.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.belvetec.ang.R;

public final class BottomsheetSettingBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, set once in the constructor and never null after a
   * successful bind.
   */
  @NonNull
  public final MaterialButtonToggleGroup connectToggleButton;

  @NonNull
  public final ImageButton connectionModeHelp;

  @NonNull
  public final MaterialButton filteredSites;

  /**
   * Holds a MaterialButtonToggleGroup view, not an androidx Fragment, despite sharing the layout
   * id's name.
   */
  @NonNull
  public final MaterialButtonToggleGroup fragment;

  @NonNull
  public final MaterialButton fragmentDefault;

  @NonNull
  public final ImageButton fragmentHelp;

  @NonNull
  public final MaterialButton fragmentRandom;

  @NonNull
  public final MaterialButton fragmentSni;

  @NonNull
  public final MaterialButton loadBalance;

  @NonNull
  public final MaterialButton manual;

  @NonNull
  public final MaterialButton notOpened;

  @NonNull
  public final MaterialButtonToggleGroup proxyToggleButton;

  @NonNull
  public final ImageButton proxymodeHelp;

  @NonNull
  public final MaterialButton sitesAll;

  @NonNull
  public final MaterialButton smart;

  @NonNull
  public final MaterialButton speedtest;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; arguments follow the field order.
   */
  private BottomsheetSettingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButtonToggleGroup connectToggleButton,
      @NonNull ImageButton connectionModeHelp, @NonNull MaterialButton filteredSites,
      @NonNull MaterialButtonToggleGroup fragment, @NonNull MaterialButton fragmentDefault,
      @NonNull ImageButton fragmentHelp, @NonNull MaterialButton fragmentRandom,
      @NonNull MaterialButton fragmentSni, @NonNull MaterialButton loadBalance,
      @NonNull MaterialButton manual, @NonNull MaterialButton notOpened,
      @NonNull MaterialButtonToggleGroup proxyToggleButton, @NonNull ImageButton proxymodeHelp,
      @NonNull MaterialButton sitesAll, @NonNull MaterialButton smart,
      @NonNull MaterialButton speedtest) {
    this.rootView = rootView;
    this.connectToggleButton = connectToggleButton;
    this.connectionModeHelp = connectionModeHelp;
    this.filteredSites = filteredSites;
    this.fragment = fragment;
    this.fragmentDefault = fragmentDefault;
    this.fragmentHelp = fragmentHelp;
    this.fragmentRandom = fragmentRandom;
    this.fragmentSni = fragmentSni;
    this.loadBalance = loadBalance;
    this.manual = manual;
    this.notOpened = notOpened;
    this.proxyToggleButton = proxyToggleButton;
    this.proxymodeHelp = proxymodeHelp;
    this.sitesAll = sitesAll;
    this.smart = smart;
    this.speedtest = speedtest;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes get no LayoutParams and the view
   * stays detached until the caller adds it.
   */
  @NonNull
  public static BottomsheetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used to build LayoutParams during inflation; when attachToParent is true it must
   * be non-null, because parent.addView is then called on it directly.
   */
  @NonNull
  public static BottomsheetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // always receives the LinearLayout; attaching is done separately in the next step.
    View root = inflater.inflate(R.layout.bottomsheet_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child below rootView in a fixed order and stops at the first miss. The id
   * variable is assigned before every lookup, so after a break it still holds the id that failed.
   */
  @NonNull
  public static BottomsheetSettingBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break jumps past the return to the error path, so the constructor runs
    // only when all sixteen lookups succeed.
    missingId: {
      id = R.id.connectToggleButton;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null rather than throwing when no view has the id.
      MaterialButtonToggleGroup connectToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (connectToggleButton == null) {
        break missingId;
      }

      id = R.id.connection_mode_help;
      ImageButton connectionModeHelp = ViewBindings.findChildViewById(rootView, id);
      if (connectionModeHelp == null) {
        break missingId;
      }

      id = R.id.filteredSites;
      MaterialButton filteredSites = ViewBindings.findChildViewById(rootView, id);
      if (filteredSites == null) {
        break missingId;
      }

      id = R.id.fragment;
      MaterialButtonToggleGroup fragment = ViewBindings.findChildViewById(rootView, id);
      if (fragment == null) {
        break missingId;
      }

      // Field names are the camelCase form of each id, e.g. fragment_default becomes
      // fragmentDefault while ids such as loadBalance keep their form.
      id = R.id.fragment_default;
      MaterialButton fragmentDefault = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDefault == null) {
        break missingId;
      }

      id = R.id.fragment_help;
      ImageButton fragmentHelp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentHelp == null) {
        break missingId;
      }

      id = R.id.fragment_random;
      MaterialButton fragmentRandom = ViewBindings.findChildViewById(rootView, id);
      if (fragmentRandom == null) {
        break missingId;
      }

      id = R.id.fragment_sni;
      MaterialButton fragmentSni = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSni == null) {
        break missingId;
      }

      id = R.id.loadBalance;
      MaterialButton loadBalance = ViewBindings.findChildViewById(rootView, id);
      if (loadBalance == null) {
        break missingId;
      }

      id = R.id.manual;
      MaterialButton manual = ViewBindings.findChildViewById(rootView, id);
      if (manual == null) {
        break missingId;
      }

      id = R.id.not_opened;
      MaterialButton notOpened = ViewBindings.findChildViewById(rootView, id);
      if (notOpened == null) {
        break missingId;
      }

      id = R.id.proxyToggleButton;
      MaterialButtonToggleGroup proxyToggleButton = ViewBindings.findChildViewById(rootView, id);
      if (proxyToggleButton == null) {
        break missingId;
      }

      id = R.id.proxymode_help;
      ImageButton proxymodeHelp = ViewBindings.findChildViewById(rootView, id);
      if (proxymodeHelp == null) {
        break missingId;
      }

      id = R.id.sitesAll;
      MaterialButton sitesAll = ViewBindings.findChildViewById(rootView, id);
      if (sitesAll == null) {
        break missingId;
      }

      id = R.id.smart;
      MaterialButton smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.speedtest;
      MaterialButton speedtest = ViewBindings.findChildViewById(rootView, id);
      if (speedtest == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException instead of the missing-id error.
      return new BottomsheetSettingBinding((LinearLayout) rootView, connectToggleButton,
          connectionModeHelp, filteredSites, fragment, fragmentDefault, fragmentHelp,
          fragmentRandom, fragmentSni, loadBalance, manual, notOpened, proxyToggleButton,
          proxymodeHelp, sitesAll, smart, speedtest);
    }
    // getResourceName turns the numeric id into its full resource name (package:type/entry), so
    // the message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path, and nothing in this method catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
