/*
 * Binds the dynamic_connector_type_kw layout. inflate builds the view tree and passes it to bind,
 * which finds two AppCompatSpinner children by id and keeps them with the LinearLayout root. The
 * spinners are public final fields, so callers reach them without their own findViewById calls. A
 * tree lacking either id is rejected with a NullPointerException naming that id.
 */
package com.lansatec.ecargar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;

import com.lansatec.ecargar.R;

public final class DynamicConnectorTypeKwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatSpinner spnEvseConnectorType;

  @NonNull
  public final AppCompatSpinner spnKwCapacityConnector;

  private DynamicConnectorTypeKwBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSpinner spnEvseConnectorType,
      @NonNull AppCompatSpinner spnKwCapacityConnector) {
    this.rootView = rootView;
    this.spnEvseConnectorType = spnEvseConnectorType;
    this.spnKwCapacityConnector = spnKwCapacityConnector;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicConnectorTypeKwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicConnectorTypeKwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below so that bind
    // always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.dynamic_connector_type_kw, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before any lookup happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicConnectorTypeKwBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // spn_evse_connector_type is checked first, so if both spinners are missing the message
      // names it and the second lookup never runs.
      id = R.id.spn_evse_connector_type;
      AppCompatSpinner spnEvseConnectorType = rootView.findViewById(id);
      if (spnEvseConnectorType == null) {
        break missingId;
      }

      id = R.id.spn_kw_capacity_connector;
      AppCompatSpinner spnKwCapacityConnector = rootView.findViewById(id);
      if (spnKwCapacityConnector == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new DynamicConnectorTypeKwBinding((LinearLayout) rootView, spnEvseConnectorType,
          spnKwCapacityConnector);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
