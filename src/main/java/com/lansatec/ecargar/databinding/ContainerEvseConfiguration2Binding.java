/*
 * Binds the root LinearLayout of the container_evse_configuration2 layout. Callers either inflate
 * a fresh copy, optionally adding it to a parent, or pass an inflated view to bind, which checks
 * and casts it.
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

public final class ContainerEvseConfiguration2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContainerEvseConfiguration2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerEvseConfiguration2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerEvseConfiguration2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attachToRoot is false, so that the root's layout attributes
    // are resolved against it. A null parent leaves the root without layout parameters until it is
    // added somewhere.
    View root = inflater.inflate(R.layout.container_evse_configuration2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerEvseConfiguration2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The binding keeps only the root; it holds no references to any child views.
    return new ContainerEvseConfiguration2Binding((LinearLayout) rootView);
  }
}
