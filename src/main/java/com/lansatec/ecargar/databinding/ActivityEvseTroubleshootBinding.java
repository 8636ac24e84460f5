/*
 * Presents the activity_evse_troubleshoot layout as typed fields: a CardDrawerLayout root plus its
 * MaterialNavigationView. Both inflate overloads create the tree without attaching and pass it to
 * bind, where the root is cast and the navigation view is checked.
 */
package com.lansatec.ecargar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.shreyaspatil.material.navigationview.MaterialNavigationView;
import com.lansatec.ecargar.R;
import com.lansatec.ecargar.custom.views.CardDrawerLayout;

public final class ActivityEvseTroubleshootBinding implements ViewBinding {
  @NonNull
  private final CardDrawerLayout rootView;

  /**
   * Points to the same view as rootView, because bind passes the cast root twice.
   */
  @NonNull
  public final CardDrawerLayout drawerLayout;

  @NonNull
  public final MaterialNavigationView navView;

  private ActivityEvseTroubleshootBinding(@NonNull CardDrawerLayout rootView,
      @NonNull CardDrawerLayout drawerLayout, @NonNull MaterialNavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public CardDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvseTroubleshootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvseTroubleshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_evse_troubleshoot, parent, false);
    // The view is attached by hand only when asked, so the returned binding always wraps the
    // inflated drawer; a null parent with the flag set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvseTroubleshootBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view
    int id;
    missingId: {
      // Casting rather than searching means a layout root of a different type throws
      // ClassCastException before the nav_view check.
      CardDrawerLayout drawerLayout = (CardDrawerLayout) rootView;

      id = R.id.nav_view;
      MaterialNavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityEvseTroubleshootBinding((CardDrawerLayout) rootView, drawerLayout, navView);
    }
    // Reached when nav_view is absent; the message includes its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
