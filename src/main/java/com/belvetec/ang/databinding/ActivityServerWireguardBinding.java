/*
 * Holds the ten EditText fields of the activity_server_wireguard layout, under a ScrollView root.
 * inflate loads the layout detached, attaches it to a parent only when asked, then passes the root
 * to bind. bind searches for each field by id in a fixed sequence. It constructs the holder only
 * after all ten are found. The first absent id stops the search and is reported by its resource
 * name in a NullPointerException.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;

public final class ActivityServerWireguardBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etLocalAddress;

  @NonNull
  public final EditText etLocalMtu;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final EditText etPublicKey;

  @NonNull
  public final EditText etRemarks;

  @NonNull
  public final EditText etReserved1;

  @NonNull
  public final EditText etReserved2;

  @NonNull
  public final EditText etReserved3;

  /**
   * Private: instances come only from bind, so every public field is guaranteed non-null once an
   * object exists.
   */
  private ActivityServerWireguardBinding(@NonNull ScrollView rootView,
      @NonNull EditText etAddress, @NonNull EditText etId, @NonNull EditText etLocalAddress,
      @NonNull EditText etLocalMtu, @NonNull EditText etPort, @NonNull EditText etPublicKey,
      @NonNull EditText etRemarks, @NonNull EditText etReserved1, @NonNull EditText etReserved2,
      @NonNull EditText etReserved3) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.etId = etId;
    this.etLocalAddress = etLocalAddress;
    this.etLocalMtu = etLocalMtu;
    this.etPort = etPort;
    this.etPublicKey = etPublicKey;
    this.etRemarks = etRemarks;
    this.etReserved1 = etReserved1;
    this.etReserved2 = etReserved2;
    this.etReserved3 = etReserved3;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerWireguardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment. The caller is then responsible for adding
    // getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerWireguardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the ScrollView itself rather than
    // the parent. This keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.activity_server_wireguard, parent, false);
    if (attachToParent) {
      // Manual attach after inflation. Passing attachToParent true with a null parent throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerWireguardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor. id always holds
    // the last id tried, so the error names the first missing view. For example, if et_port is
    // absent, the lookups for et_address through et_local_mtu succeed, et_port fails, and the
    // report names et_port.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_id;
      EditText etId = ViewBindings.findChildViewById(rootView, id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_local_address;
      EditText etLocalAddress = ViewBindings.findChildViewById(rootView, id);
      if (etLocalAddress == null) {
        break missingId;
      }

      id = R.id.et_local_mtu;
      EditText etLocalMtu = ViewBindings.findChildViewById(rootView, id);
      if (etLocalMtu == null) {
        break missingId;
      }

      id = R.id.et_port;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.et_public_key;
      EditText etPublicKey = ViewBindings.findChildViewById(rootView, id);
      if (etPublicKey == null) {
        break missingId;
      }

      id = R.id.et_remarks;
      EditText etRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etRemarks == null) {
        break missingId;
      }

      id = R.id.et_reserved1;
      EditText etReserved1 = ViewBindings.findChildViewById(rootView, id);
      if (etReserved1 == null) {
        break missingId;
      }

      id = R.id.et_reserved2;
      EditText etReserved2 = ViewBindings.findChildViewById(rootView, id);
      if (etReserved2 == null) {
        break missingId;
      }

      // Last lookup. Only when this also succeeds does control reach the return, so partial
      // holders are never built.
      id = R.id.et_reserved3;
      EditText etReserved3 = ViewBindings.findChildViewById(rootView, id);
      if (etReserved3 == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other root type throws ClassCastException here rather
      // than the missing-view error.
      return new ActivityServerWireguardBinding((ScrollView) rootView, etAddress, etId,
          etLocalAddress, etLocalMtu, etPort, etPublicKey, etRemarks, etReserved1, etReserved2,
          etReserved3);
    }
    // getResourceName turns the numeric id into its package, type and entry name for the message.
    // It throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
