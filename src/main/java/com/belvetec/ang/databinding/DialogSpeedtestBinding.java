/*
 * Binds the speed test dialog layout, whose LinearLayout root is the only view it exposes. No
 * child ids are looked up, so bind cannot fail on a missing view.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetec.ang.R;

public final class DialogSpeedtestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogSpeedtestBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedtestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedtestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_speedtest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedtestBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: a null rootView fails here with a message naming the
    // parameter, rather than later at a use site.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout.
    return new DialogSpeedtestBinding((LinearLayout) rootView);
  }
}
