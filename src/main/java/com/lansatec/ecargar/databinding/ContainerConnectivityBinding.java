/*
 * Wraps the root LinearLayout of the container_connectivity layout so callers can reach it through
 * the ViewBinding interface. Both inflate overloads end in bind, which casts and stores that root.
 */
package com.lansatec.ecargar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lansatec.ecargar.R;

public final class ContainerConnectivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContainerConnectivityBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerConnectivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching is left to the caller's flag below. A non-null
    // parent still supplies the layout parameters for the root.
    View root = inflater.inflate(R.layout.container_connectivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerConnectivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root view is not a LinearLayout.
    return new ContainerConnectivityBinding((LinearLayout) rootView);
  }
}
