/*
 * Gives typed access to the root LinearLayout of the container_energy_calibration layout. inflate
 * builds the view tree and passes the root to bind, which is also the entry point for a view that
 * has already been inflated.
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

public final class ContainerEnergyCalibrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContainerEnergyCalibrationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerEnergyCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerEnergyCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The one-argument inflate passes false, so it never reaches that call.
    View root = inflater.inflate(R.layout.container_energy_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerEnergyCalibrationBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException, not with the
    // NullPointerException above.
    return new ContainerEnergyCalibrationBinding((LinearLayout) rootView);
  }
}
