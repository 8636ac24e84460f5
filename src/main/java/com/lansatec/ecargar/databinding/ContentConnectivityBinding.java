/*
 * Holds typed references to the views of the content_connectivity layout: a NestedScrollView root
 * plus four cards, three checkboxes, nine text fields, one LinearLayout and two radio buttons.
 * Either inflate overload inflates the layout and hands the root to bind. bind looks up every
 * child by id and only then builds the binding through the private constructor. Callers read the
 * public final fields instead of calling findViewById, and a layout lacking any of these ids fails
 * inside bind with that id's resource name rather than later with a null field.
 */
package com.lansatec.ecargar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lansatec.ecargar.R;

public final class ContentConnectivityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is set once in the constructor from a lookup in bind that must have
   * succeeded, so no field is null on a constructed binding.
   */
  @NonNull
  public final MaterialCardView cardConnectivityConfiguration;

  @NonNull
  public final MaterialCardView cardConnectivityGsm;

  @NonNull
  public final MaterialCardView cardConnectivityLan;

  @NonNull
  public final MaterialCardView cardConnectivityWifi;

  @NonNull
  public final MaterialCheckBox chkEthernet;

  @NonNull
  public final MaterialCheckBox chkGSM;

  @NonNull
  public final MaterialCheckBox chkWiFi;

  @NonNull
  public final AppCompatEditText edtApnName;

  @NonNull
  public final AppCompatEditText edtApnPassword;

  @NonNull
  public final AppCompatEditText edtApnUsername;

  @NonNull
  public final AppCompatEditText edtEthDns;

  @NonNull
  public final AppCompatEditText edtEthGateway;

  @NonNull
  public final AppCompatEditText edtEthIp;

  @NonNull
  public final AppCompatEditText edtEthSubnet;

  @NonNull
  public final AppCompatEditText edtPassword;

  @NonNull
  public final AppCompatEditText edtSsid;

  /**
   * Declared as LinearLayout, so the view with id eth_static_layout must be a LinearLayout or a
   * subclass of it. Otherwise the assignment from findViewById in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout ethStaticLayout;

  @NonNull
  public final MaterialRadioButton rbnDhcp;

  @NonNull
  public final MaterialRadioButton rbnStatic;

  /**
   * Private so that only bind can call it, after checking every argument. Parameters follow the
   * alphabetical field order, and since nine of them share the type AppCompatEditText, swapping
   * two would still compile but would bind the wrong views.
   */
  private ContentConnectivityBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardConnectivityConfiguration,
      @NonNull MaterialCardView cardConnectivityGsm, @NonNull MaterialCardView cardConnectivityLan,
      @NonNull MaterialCardView cardConnectivityWifi, @NonNull MaterialCheckBox chkEthernet,
      @NonNull MaterialCheckBox chkGSM, @NonNull MaterialCheckBox chkWiFi,
      @NonNull AppCompatEditText edtApnName, @NonNull AppCompatEditText edtApnPassword,
      @NonNull AppCompatEditText edtApnUsername, @NonNull AppCompatEditText edtEthDns,
      @NonNull AppCompatEditText edtEthGateway, @NonNull AppCompatEditText edtEthIp,
      @NonNull AppCompatEditText edtEthSubnet, @NonNull AppCompatEditText edtPassword,
      @NonNull AppCompatEditText edtSsid, @NonNull LinearLayout ethStaticLayout,
      @NonNull MaterialRadioButton rbnDhcp, @NonNull MaterialRadioButton rbnStatic) {
    this.rootView = rootView;
    this.cardConnectivityConfiguration = cardConnectivityConfiguration;
    this.cardConnectivityGsm = cardConnectivityGsm;
    this.cardConnectivityLan = cardConnectivityLan;
    this.cardConnectivityWifi = cardConnectivityWifi;
    this.chkEthernet = chkEthernet;
    this.chkGSM = chkGSM;
    this.chkWiFi = chkWiFi;
    this.edtApnName = edtApnName;
    this.edtApnPassword = edtApnPassword;
    this.edtApnUsername = edtApnUsername;
    this.edtEthDns = edtEthDns;
    this.edtEthGateway = edtEthGateway;
    this.edtEthIp = edtEthIp;
    this.edtEthSubnet = edtEthSubnet;
    this.edtPassword = edtPassword;
    this.edtSsid = edtSsid;
    this.ethStaticLayout = ethStaticLayout;
    this.rbnDhcp = rbnDhcp;
    this.rbnStatic = rbnStatic;
  }

  /**
   * Returns the root that bind cast to NestedScrollView; every field view was found by searching
   * from this root.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentConnectivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentConnectivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it without a
    // check.
    View root = inflater.inflate(R.layout.content_connectivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentConnectivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves the labeled block with id still holding the id that was not found.
    // The code after the block is therefore reached only on failure, and the return inside the
    // block only when all nineteen lookups succeed.
    missingId: {
      id = R.id.card_connectivity_configuration;
      // findViewById returns null when no view in the tree under rootView carries this id, and
      // that null is what triggers the break.
      MaterialCardView cardConnectivityConfiguration = rootView.findViewById(id);
      if (cardConnectivityConfiguration == null) {
        break missingId;
      }

      id = R.id.card_connectivity_gsm;
      MaterialCardView cardConnectivityGsm = rootView.findViewById(id);
      if (cardConnectivityGsm == null) {
        break missingId;
      }

      id = R.id.card_connectivity_lan;
      MaterialCardView cardConnectivityLan = rootView.findViewById(id);
      if (cardConnectivityLan == null) {
        break missingId;
      }

      id = R.id.card_connectivity_wifi;
      MaterialCardView cardConnectivityWifi = rootView.findViewById(id);
      if (cardConnectivityWifi == null) {
        break missingId;
      }

      // Lookups run in field order and stop at the first failure. If both
      // card_connectivity_configuration and rbn_static are absent, only
      // card_connectivity_configuration is reported.
      id = R.id.chkEthernet;
      MaterialCheckBox chkEthernet = rootView.findViewById(id);
      if (chkEthernet == null) {
        break missingId;
      }

      id = R.id.chkGSM;
      MaterialCheckBox chkGSM = rootView.findViewById(id);
      if (chkGSM == null) {
        break missingId;
      }

      id = R.id.chkWiFi;
      MaterialCheckBox chkWiFi = rootView.findViewById(id);
      if (chkWiFi == null) {
        break missingId;
      }

      // AppCompatEditText is the declared type for all nine edt_ ids, so each of them must be
      // inflated as that class or a subclass.
      id = R.id.edt_apn_name;
      AppCompatEditText edtApnName = rootView.findViewById(id);
      if (edtApnName == null) {
        break missingId;
      }

      id = R.id.edt_apn_password;
      AppCompatEditText edtApnPassword = rootView.findViewById(id);
      if (edtApnPassword == null) {
        break missingId;
      }

      id = R.id.edt_apn_username;
      AppCompatEditText edtApnUsername = rootView.findViewById(id);
      if (edtApnUsername == null) {
        break missingId;
      }

      id = R.id.edt_eth_dns;
      AppCompatEditText edtEthDns = rootView.findViewById(id);
      if (edtEthDns == null) {
        break missingId;
      }

      id = R.id.edt_eth_gateway;
      AppCompatEditText edtEthGateway = rootView.findViewById(id);
      if (edtEthGateway == null) {
        break missingId;
      }

      id = R.id.edt_eth_ip;
      AppCompatEditText edtEthIp = rootView.findViewById(id);
      if (edtEthIp == null) {
        break missingId;
      }

      id = R.id.edt_eth_subnet;
      AppCompatEditText edtEthSubnet = rootView.findViewById(id);
      if (edtEthSubnet == null) {
        break missingId;
      }

      id = R.id.edt_password;
      AppCompatEditText edtPassword = rootView.findViewById(id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.edt_ssid;
      AppCompatEditText edtSsid = rootView.findViewById(id);
      if (edtSsid == null) {
        break missingId;
      }

      id = R.id.eth_static_layout;
      LinearLayout ethStaticLayout = rootView.findViewById(id);
      if (ethStaticLayout == null) {
        break missingId;
      }

      // The two radio buttons are looked up independently; bind places no requirement on how they
      // are grouped in the layout.
      id = R.id.rbn_dhcp;
      MaterialRadioButton rbnDhcp = rootView.findViewById(id);
      if (rbnDhcp == null) {
        break missingId;
      }

      id = R.id.rbn_static;
      MaterialRadioButton rbnStatic = rootView.findViewById(id);
      if (rbnStatic == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed. A layout whose root is not a
      // NestedScrollView therefore fails here with ClassCastException rather than with the
      // missing-view message.
      return new ContentConnectivityBinding((NestedScrollView) rootView,
          cardConnectivityConfiguration, cardConnectivityGsm, cardConnectivityLan,
          cardConnectivityWifi, chkEthernet, chkGSM, chkWiFi, edtApnName, edtApnPassword,
          edtApnUsername, edtEthDns, edtEthGateway, edtEthIp, edtEthSubnet, edtPassword, edtSsid,
          ethStaticLayout, rbnDhcp, rbnStatic);
    }
    // getResourceName returns the full package:type/entry form, so a missing rbn_static is
    // reported with a name ending in id/rbn_static.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced, so callers that catch
    // it around bind will see this case too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
