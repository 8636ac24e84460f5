/*
 * Binds the toolbar layout, whose root is a Toolbar. inflate builds the tree and passes it to
 * bind, which finds two AppCompatImageButton children and one AppCompatTextView by id. The found
 * views become public final fields beside the root. If any of the three ids is absent, bind throws
 * a NullPointerException naming the first one it missed.
 */
package com.lansatec.ecargar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lansatec.ecargar.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final AppCompatImageButton btnDone;

  @NonNull
  public final AppCompatImageButton btnDrawer;

  @NonNull
  public final AppCompatTextView txtTitle;

  private ToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatImageButton btnDone,
      @NonNull AppCompatImageButton btnDrawer, @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnDrawer = btnDrawer;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the Toolbar root itself, which is what bind casts;
    // parent only shapes its layout params.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // btn_done is checked before btn_drawer and txt_title, so it is the one reported if all are
      // missing.
      id = R.id.btn_done;
      AppCompatImageButton btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_drawer;
      AppCompatImageButton btnDrawer = rootView.findViewById(id);
      if (btnDrawer == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a Toolbar, or the cast throws ClassCastException after the lookups
      // succeed.
      return new ToolbarBinding((Toolbar) rootView, btnDone, btnDrawer, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
