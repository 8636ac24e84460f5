/*
 * Gives typed access to the splash layout: a RelativeLayout root, an image view and a text view.
 * inflate creates the view tree detached and passes it to bind, which casts the root and looks up
 * both children before building the binding through the private constructor.
 */
package com.lansatec.ecargar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.lansatec.ecargar.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; bind reuses the cast root instead of searching for it.
   */
  @NonNull
  public final RelativeLayout activitySplash;

  @NonNull
  public final AppCompatImageView awesomeCard;

  @NonNull
  public final AppCompatTextView txtVersion;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activitySplash, @NonNull AppCompatImageView awesomeCard,
      @NonNull AppCompatTextView txtVersion) {
    this.rootView = rootView;
    this.activitySplash = activitySplash;
    this.awesomeCard = awesomeCard;
    this.txtVersion = txtVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the return is the new root rather than the parent;
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view
    int id;
    missingId: {
      RelativeLayout activitySplash = (RelativeLayout) rootView;

      id = R.id.awesome_card;
      AppCompatImageView awesomeCard = rootView.findViewById(id);
      if (awesomeCard == null) {
        break missingId;
      }

      // Checked after awesome_card, so if both views are absent only awesome_card is reported.
      id = R.id.txt_version;
      AppCompatTextView txtVersion = rootView.findViewById(id);
      if (txtVersion == null) {
        break missingId;
      }

      return new ActivitySplashBinding((RelativeLayout) rootView, activitySplash, awesomeCard,
          txtVersion);
    }
    // Reached only after a failed lookup; the missing view's resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
