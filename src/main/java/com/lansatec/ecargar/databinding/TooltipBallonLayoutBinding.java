/*
 * Binds the tooltip_ballon_layout layout, holding its ConstraintLayout root and one
 * AppCompatButton found by id. Both inflate overloads end in bind, so the tree must contain
 * btn_default_setting whichever path built it; otherwise a NullPointerException names that id.
 */
package com.lansatec.ecargar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lansatec.ecargar.R;

public final class TooltipBallonLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnDefaultSetting;

  private TooltipBallonLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnDefaultSetting) {
    this.rootView = rootView;
    this.btnDefaultSetting = btnDefaultSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipBallonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipBallonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, and parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.tooltip_ballon_layout, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipBallonLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.btn_default_setting;
      AppCompatButton btnDefaultSetting = rootView.findViewById(id);
      if (btnDefaultSetting == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the root is another type.
      return new TooltipBallonLayoutBinding((ConstraintLayout) rootView, btnDefaultSetting);
    }
    // Reached only when the single lookup returned null, so id is always R.id.btn_default_setting
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
