/*
 * Holds the root LinearLayout of the container_reset_password layout for ViewBinding users. Every
 * creation path goes through bind, so a null root or a root of the wrong view type is rejected
 * before an instance exists.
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

public final class ContainerResetPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContainerResetPasswordBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root. Passing true would hand back the
    // parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.container_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerResetPasswordBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The constructor is private, so this line is the only place an instance is made.
    return new ContainerResetPasswordBinding((LinearLayout) rootView);
  }
}
