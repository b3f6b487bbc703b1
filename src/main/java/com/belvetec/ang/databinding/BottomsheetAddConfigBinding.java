/*
 * Binds the bottomsheet_add_config layout, a LinearLayout holding two MaterialButtons. inflate
 * produces the layout detached, optionally adds it to a parent, and passes the root to bind. bind
 * finds importFromClipBoard and scanQrCode by id in that order. It throws, naming the first id
 * that is absent; otherwise it returns a holder with the root and both buttons.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.belvetec.ang.R;

public final class BottomsheetAddConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton importFromClipBoard;

  @NonNull
  public final MaterialButton scanQrCode;

  /**
   * Private: the only path to an instance is bind, which has already confirmed both buttons exist.
   */
  private BottomsheetAddConfigBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton importFromClipBoard, @NonNull MaterialButton scanQrCode) {
    this.rootView = rootView;
    this.importFromClipBoard = importFromClipBoard;
    this.scanQrCode = scanQrCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAddConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for placing getRoot() into a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the LinearLayout root, matching the cast in
    // bind.
    View root = inflater.inflate(R.layout.bottomsheet_add_config, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAddConfigBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Each failed lookup breaks out with id still set to the failing id. For example, a missing
    // scanQrCode leaves id equal to R.id.scanQrCode for the message below.
    missingId: {
      id = R.id.importFromClipBoard;
      MaterialButton importFromClipBoard = ViewBindings.findChildViewById(rootView, id);
      if (importFromClipBoard == null) {
        break missingId;
      }

      id = R.id.scanQrCode;
      MaterialButton scanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException instead of
      // the missing-view error.
      return new BottomsheetAddConfigBinding((LinearLayout) rootView, importFromClipBoard,
          scanQrCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
