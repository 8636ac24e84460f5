/*
 * Binds the root LinearLayout of the container_meter_configuration layout. Instances come only
 * from bind, either directly for an existing view or through inflate, which first creates the tree
 * from the layout resource.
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

public final class ContainerMeterConfigurationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContainerMeterConfigurationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerMeterConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerMeterConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view inflated here has no parent yet; the flag decides whether it is added to parent
    // before being bound.
    View root = inflater.inflate(R.layout.container_meter_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerMeterConfigurationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting without any other check means a layout root that is not a LinearLayout throws
    // ClassCastException at this point.
    return new ContainerMeterConfigurationBinding((LinearLayout) rootView);
  }
}
