/*
 * Binds a small item layout made of a text view and an image view, so code that fills many such
 * items can reach both children without repeated findViewById calls. bind checks txt_color_name
 * and then view_color, and on the first absent id throws a NullPointerException naming it.
 * Otherwise it casts the root to FrameLayout and builds the binding.
 */
package com.lansatec.ecargar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.lansatec.ecargar.R;

public final class ContentLedIndicationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtColorName;

  @NonNull
  public final AppCompatImageView viewColor;

  private ContentLedIndicationItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtColorName, @NonNull AppCompatImageView viewColor) {
    this.rootView = rootView;
    this.txtColorName = txtColorName;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLedIndicationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies LayoutParams to the inflated item, which matters when the item
   * sits in a list container; the returned binding always wraps the item root, never the parent.
   */
  @NonNull
  public static ContentLedIndicationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_led_indication_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLedIndicationItemBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.txt_color_name;
      TextView txtColorName = rootView.findViewById(id);
      if (txtColorName == null) {
        break missingId;
      }

      id = R.id.view_color;
      AppCompatImageView viewColor = rootView.findViewById(id);
      if (viewColor == null) {
        break missingId;
      }

      // The cast to FrameLayout comes after both children are found, so a root of another type
      // surfaces as ClassCastException rather than a missing-view message.
      return new ContentLedIndicationItemBinding((FrameLayout) rootView, txtColorName, viewColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
