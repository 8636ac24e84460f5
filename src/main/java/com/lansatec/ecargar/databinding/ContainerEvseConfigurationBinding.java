/*
 * Exposes the root LinearLayout of the container_evse_configuration layout through ViewBinding.
 * Both inflate overloads delegate to bind, so the null check and the cast there apply to every
 * path that creates an instance.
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

public final class ContainerEvseConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContainerEvseConfigurationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerEvseConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerEvseConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below rather than through the inflater. That way, the view
    // returned here is always the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.container_evse_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerEvseConfigurationBinding bind(@NonNull View rootView) {
    // This explicit check backs up the @NonNull annotation, which the runtime does not enforce on
    // its own.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContainerEvseConfigurationBinding((LinearLayout) rootView);
  }
}
