/*
 * Wraps the root LinearLayout of the container_evse_troubleshoot layout. inflate creates the view
 * tree, optionally adds it to a parent, and then goes through bind, which rejects null and casts
 * the root before storing it.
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

public final class ContainerEvseTroubleshootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ContainerEvseTroubleshootBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerEvseTroubleshootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerEvseTroubleshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without a parent, the root's layout_ attributes have no ViewGroup to be resolved against, so
    // the root view ends up without layout parameters at this point.
    View root = inflater.inflate(R.layout.container_evse_troubleshoot, parent, false);
    if (attachToParent) {
      // Reached only when the flag is true; parent must then be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerEvseTroubleshootBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ContainerEvseTroubleshootBinding((LinearLayout) rootView);
  }
}
