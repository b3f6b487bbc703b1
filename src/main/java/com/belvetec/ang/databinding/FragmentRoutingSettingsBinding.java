/*
 * Binds the routing settings fragment layout, a FrameLayout root holding one EditText under
 * R.id.et_routing_content. The view tree is inflated detached and optionally added to the parent.
 * bind then looks up the EditText and throws a NullPointerException naming the id when it is
 * missing.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class FragmentRoutingSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A reference to the live view, so reading its text gives whatever the view currently holds.
   */
  @NonNull
  public final EditText etRoutingContent;

  private FragmentRoutingSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull EditText etRoutingContent) {
    this.rootView = rootView;
    this.etRoutingContent = etRoutingContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutingSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutingSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the FrameLayout root as the returned view. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_routing_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutingSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_routing_content;
      EditText etRoutingContent = ViewBindings.findChildViewById(rootView, id);
      if (etRoutingContent == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the root is another type.
      return new FragmentRoutingSettingsBinding((FrameLayout) rootView, etRoutingContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
