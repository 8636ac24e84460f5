/*
 * Holds typed references to the views of the content_meter_configuration layout, so callers can
 * use fields instead of repeated findViewById calls. Control enters through either inflate
 * overload, which inflates R.layout.content_meter_configuration and hands its root to bind; bind
 * can also be called directly on a root inflated elsewhere. bind resolves each ID in a fixed order
 * and stops at the first one that is absent, throwing a NullPointerException that names it.
 * Otherwise it passes every found view to the private constructor. Because that constructor is
 * reachable only from bind, every public field of an instance is non-null and points into the one
 * tree returned by getRoot.
 */
package com.lansatec.ecargar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.lansatec.ecargar.R;

/**
 * Instances come only from bind, either directly or through inflate, because the constructor is
 * private. An instance holds strong references to the whole view tree, so keeping it longer than
 * the views keeps those views alive too.
 */
public final class ContentMeterConfigurationBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. bind casts the view it receives to
   * NestedScrollView, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The two cards are bound to card_mc_connection and card_mc_hr. Like every field here, each is
   * set once in the constructor and never reassigned.
   */
  @NonNull
  public final MaterialCardView cardMcConnection;

  @NonNull
  public final MaterialCardView cardMcHr;

  /**
   * The LinearLayout containers that follow are each bound to the matching container_* ID. The
   * binding only exposes them; showing, hiding or filling them is left to the code that holds the
   * instance.
   */
  @NonNull
  public final LinearLayout containerEnergyKw;

  @NonNull
  public final LinearLayout containerFrequency;

  @NonNull
  public final LinearLayout containerMcCurrentB;

  /**
   * Several containers come in a plain and an Spn-suffixed form, for example containerMcCurrentB
   * and containerMcCurrentBSpn. They are distinct views with distinct IDs, and this class keeps no
   * relation between the two.
   */
  @NonNull
  public final LinearLayout containerMcCurrentBSpn;

  @NonNull
  public final LinearLayout containerMcCurrentR;

  @NonNull
  public final LinearLayout containerMcCurrentRSpn;

  @NonNull
  public final LinearLayout containerMcCurrentY;

  @NonNull
  public final LinearLayout containerMcCurrentYSpn;

  @NonNull
  public final LinearLayout containerMcFrqSpn;

  @NonNull
  public final LinearLayout containerMcMeterKwhSpn;

  @NonNull
  public final LinearLayout containerMcPowerKwSpn;

  /**
   * containerMcRtu and containerMcTcpIp are bound to container_mc_rtu and container_mc_tcp_ip,
   * while rbnModeRtu and rbnModeTcpip are separate fields. Nothing here links a button to a
   * container, so any switching between them is up to the caller.
   */
  @NonNull
  public final LinearLayout containerMcRtu;

  @NonNull
  public final LinearLayout containerMcTcpIp;

  @NonNull
  public final LinearLayout containerMcVoltageB;

  @NonNull
  public final LinearLayout containerMcVoltageBSpn;

  @NonNull
  public final LinearLayout containerMcVoltageR;

  @NonNull
  public final LinearLayout containerMcVoltageRSpn;

  @NonNull
  public final LinearLayout containerMcVoltageY;

  @NonNull
  public final LinearLayout containerMcVoltageYSpn;

  @NonNull
  public final LinearLayout containerMeterValue;

  /**
   * Image button bound to default_setting. The binding attaches no click listener, so any action
   * on it must be registered by the caller.
   */
  @NonNull
  public final AppCompatImageButton defaultSetting;

  /**
   * Edit texts come in Ra and Value pairs for EnergyKw, Frequency, Currentb, Currentr, Currenty,
   * Voltageb, Voltager, Voltagey and Meterv. For these, the field name is the ID with underscores
   * turned into camel case, so edt_mc_currentb_ra becomes edtMcCurrentbRa.
   */
  @NonNull
  public final AppCompatEditText edtEnergyKwRa;

  @NonNull
  public final AppCompatEditText edtEnergyKwValue;

  @NonNull
  public final AppCompatEditText edtFrequencyRa;

  @NonNull
  public final AppCompatEditText edtFrequencyValue;

  /**
   * The baud rate, device ID and IP address edit texts stand apart from the Ra/Value pairs. This
   * class sets no input type or validation on them, so what users may type is whatever the layout
   * declares.
   */
  @NonNull
  public final AppCompatEditText edtMcBaudRate;

  @NonNull
  public final AppCompatEditText edtMcCurrentbRa;

  @NonNull
  public final AppCompatEditText edtMcCurrentbValue;

  @NonNull
  public final AppCompatEditText edtMcCurrentrRa;

  @NonNull
  public final AppCompatEditText edtMcCurrentrValue;

  @NonNull
  public final AppCompatEditText edtMcCurrentyRa;

  @NonNull
  public final AppCompatEditText edtMcCurrentyValue;

  /**
   * The first device-ID edit text has no numeric suffix, while the text input layout field with a
   * similar name ends in 1. A search for edtMcDeviceId1 therefore finds nothing.
   */
  @NonNull
  public final AppCompatEditText edtMcDeviceId;

  @NonNull
  public final AppCompatEditText edtMcDeviceId2;

  @NonNull
  public final AppCompatEditText edtMcIpAddress;

  @NonNull
  public final AppCompatEditText edtMcVoltagebRa;

  @NonNull
  public final AppCompatEditText edtMcVoltagebValue;

  @NonNull
  public final AppCompatEditText edtMcVoltagerRa;

  @NonNull
  public final AppCompatEditText edtMcVoltagerValue;

  @NonNull
  public final AppCompatEditText edtMcVoltageyRa;

  @NonNull
  public final AppCompatEditText edtMcVoltageyValue;

  @NonNull
  public final AppCompatEditText edtMetervRa;

  @NonNull
  public final AppCompatEditText edtMetervValue;

  /**
   * Nine format spinners, one for each suffix Cb, Cr, Cy, EnergyKw, Freq, MeterKwh, Vb, Vr and Vy.
   * The same nine suffixes recur in the functionCodeBit, multiplier and numRegBit groups below,
   * for 36 spinners in total that a caller can walk suffix by suffix.
   */
  @NonNull
  public final AppCompatSpinner formatCb;

  @NonNull
  public final AppCompatSpinner formatCr;

  @NonNull
  public final AppCompatSpinner formatCy;

  @NonNull
  public final AppCompatSpinner formatEnergyKw;

  @NonNull
  public final AppCompatSpinner formatFreq;

  @NonNull
  public final AppCompatSpinner formatMeterKwh;

  @NonNull
  public final AppCompatSpinner formatVb;

  @NonNull
  public final AppCompatSpinner formatVr;

  @NonNull
  public final AppCompatSpinner formatVy;

  /**
   * The functionCodeBit spinners follow the ID pattern function_code_bit_<suffix>; for example,
   * functionCodeBitEnergyKw is bound to function_code_bit_energy_kw.
   */
  @NonNull
  public final AppCompatSpinner functionCodeBitCb;

  @NonNull
  public final AppCompatSpinner functionCodeBitCr;

  @NonNull
  public final AppCompatSpinner functionCodeBitCy;

  @NonNull
  public final AppCompatSpinner functionCodeBitEnergyKw;

  @NonNull
  public final AppCompatSpinner functionCodeBitFreq;

  @NonNull
  public final AppCompatSpinner functionCodeBitMeterKwh;

  @NonNull
  public final AppCompatSpinner functionCodeBitVb;

  @NonNull
  public final AppCompatSpinner functionCodeBitVr;

  @NonNull
  public final AppCompatSpinner functionCodeBitVy;

  /**
   * The multiplier spinners are bound to multiplier_<suffix>. The binding holds no adapter or
   * selection, so their entries come either from the layout or from code that sets an adapter.
   */
  @NonNull
  public final AppCompatSpinner multiplierCb;

  @NonNull
  public final AppCompatSpinner multiplierCr;

  @NonNull
  public final AppCompatSpinner multiplierCy;

  @NonNull
  public final AppCompatSpinner multiplierEnergyKw;

  @NonNull
  public final AppCompatSpinner multiplierFreq;

  @NonNull
  public final AppCompatSpinner multiplierMeterKwh;

  @NonNull
  public final AppCompatSpinner multiplierVb;

  @NonNull
  public final AppCompatSpinner multiplierVr;

  @NonNull
  public final AppCompatSpinner multiplierVy;

  /**
   * The numRegBit spinners are bound to num_reg_bit_<suffix> and use the same nine suffixes as the
   * three spinner groups above.
   */
  @NonNull
  public final AppCompatSpinner numRegBitCb;

  @NonNull
  public final AppCompatSpinner numRegBitCr;

  @NonNull
  public final AppCompatSpinner numRegBitCy;

  @NonNull
  public final AppCompatSpinner numRegBitEnergyKw;

  @NonNull
  public final AppCompatSpinner numRegBitFreq;

  @NonNull
  public final AppCompatSpinner numRegBitMeterKwh;

  @NonNull
  public final AppCompatSpinner numRegBitVb;

  @NonNull
  public final AppCompatSpinner numRegBitVr;

  @NonNull
  public final AppCompatSpinner numRegBitVy;

  /**
   * Mode radio buttons. Radio buttons exclude each other only inside a RadioGroup, and this class
   * references no group, so whether checking one clears the other depends on the layout.
   */
  @NonNull
  public final AppCompatRadioButton rbnModeRtu;

  @NonNull
  public final AppCompatRadioButton rbnModeTcpip;

  /**
   * Three parity buttons: Even, None and Odd. As with the mode buttons, no group is bound here, so
   * reading the choice means calling isChecked on each button.
   */
  @NonNull
  public final AppCompatRadioButton rbnParityEven;

  @NonNull
  public final AppCompatRadioButton rbnParityNone;

  @NonNull
  public final AppCompatRadioButton rbnParityOdd;

  /**
   * Two more spinners, spnDataBits and spnStopBit, bound to spn_data_bits and spn_stop_bit. They
   * are outside the nine-suffix groups and are checked last among the spinners in bind.
   */
  @NonNull
  public final AppCompatSpinner spnDataBits;

  @NonNull
  public final AppCompatSpinner spnStopBit;

  /**
   * The TextInputLayout fields are bound to IDs that keep the mixed-case prefix textInputLayout_.
   * The R.id constants must match the layout IDs exactly, case included, or this class does not
   * compile.
   */
  @NonNull
  public final TextInputLayout textInputLayoutMcDeviceId1;

  @NonNull
  public final TextInputLayout textInputLayoutMcDeviceId2;

  /**
   * Parameters, assignments and the call in bind all share one order. Many neighbouring parameters
   * have the same type, for example nine AppCompatSpinner format parameters in a row, so swapping
   * two arguments still compiles but wires fields to the wrong views.
   */
  private ContentMeterConfigurationBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardMcConnection, @NonNull MaterialCardView cardMcHr,
      @NonNull LinearLayout containerEnergyKw, @NonNull LinearLayout containerFrequency,
      @NonNull LinearLayout containerMcCurrentB, @NonNull LinearLayout containerMcCurrentBSpn,
      @NonNull LinearLayout containerMcCurrentR, @NonNull LinearLayout containerMcCurrentRSpn,
      @NonNull LinearLayout containerMcCurrentY, @NonNull LinearLayout containerMcCurrentYSpn,
      @NonNull LinearLayout containerMcFrqSpn, @NonNull LinearLayout containerMcMeterKwhSpn,
      @NonNull LinearLayout containerMcPowerKwSpn, @NonNull LinearLayout containerMcRtu,
      @NonNull LinearLayout containerMcTcpIp, @NonNull LinearLayout containerMcVoltageB,
      @NonNull LinearLayout containerMcVoltageBSpn, @NonNull LinearLayout containerMcVoltageR,
      @NonNull LinearLayout containerMcVoltageRSpn, @NonNull LinearLayout containerMcVoltageY,
      @NonNull LinearLayout containerMcVoltageYSpn, @NonNull LinearLayout containerMeterValue,
      @NonNull AppCompatImageButton defaultSetting, @NonNull AppCompatEditText edtEnergyKwRa,
      @NonNull AppCompatEditText edtEnergyKwValue, @NonNull AppCompatEditText edtFrequencyRa,
      @NonNull AppCompatEditText edtFrequencyValue, @NonNull AppCompatEditText edtMcBaudRate,
      @NonNull AppCompatEditText edtMcCurrentbRa, @NonNull AppCompatEditText edtMcCurrentbValue,
      @NonNull AppCompatEditText edtMcCurrentrRa, @NonNull AppCompatEditText edtMcCurrentrValue,
      @NonNull AppCompatEditText edtMcCurrentyRa, @NonNull AppCompatEditText edtMcCurrentyValue,
      @NonNull AppCompatEditText edtMcDeviceId, @NonNull AppCompatEditText edtMcDeviceId2,
      @NonNull AppCompatEditText edtMcIpAddress, @NonNull AppCompatEditText edtMcVoltagebRa,
      @NonNull AppCompatEditText edtMcVoltagebValue, @NonNull AppCompatEditText edtMcVoltagerRa,
      @NonNull AppCompatEditText edtMcVoltagerValue, @NonNull AppCompatEditText edtMcVoltageyRa,
      @NonNull AppCompatEditText edtMcVoltageyValue, @NonNull AppCompatEditText edtMetervRa,
      @NonNull AppCompatEditText edtMetervValue, @NonNull AppCompatSpinner formatCb,
      @NonNull AppCompatSpinner formatCr, @NonNull AppCompatSpinner formatCy,
      @NonNull AppCompatSpinner formatEnergyKw, @NonNull AppCompatSpinner formatFreq,
      @NonNull AppCompatSpinner formatMeterKwh, @NonNull AppCompatSpinner formatVb,
      @NonNull AppCompatSpinner formatVr, @NonNull AppCompatSpinner formatVy,
      @NonNull AppCompatSpinner functionCodeBitCb, @NonNull AppCompatSpinner functionCodeBitCr,
      @NonNull AppCompatSpinner functionCodeBitCy, @NonNull AppCompatSpinner functionCodeBitEnergyKw,
      @NonNull AppCompatSpinner functionCodeBitFreq, @NonNull AppCompatSpinner functionCodeBitMeterKwh,
      @NonNull AppCompatSpinner functionCodeBitVb, @NonNull AppCompatSpinner functionCodeBitVr,
      @NonNull AppCompatSpinner functionCodeBitVy, @NonNull AppCompatSpinner multiplierCb,
      @NonNull AppCompatSpinner multiplierCr, @NonNull AppCompatSpinner multiplierCy,
      @NonNull AppCompatSpinner multiplierEnergyKw, @NonNull AppCompatSpinner multiplierFreq,
      @NonNull AppCompatSpinner multiplierMeterKwh, @NonNull AppCompatSpinner multiplierVb,
      @NonNull AppCompatSpinner multiplierVr, @NonNull AppCompatSpinner multiplierVy,
      @NonNull AppCompatSpinner numRegBitCb, @NonNull AppCompatSpinner numRegBitCr,
      @NonNull AppCompatSpinner numRegBitCy, @NonNull AppCompatSpinner numRegBitEnergyKw,
      @NonNull AppCompatSpinner numRegBitFreq, @NonNull AppCompatSpinner numRegBitMeterKwh,
      @NonNull AppCompatSpinner numRegBitVb, @NonNull AppCompatSpinner numRegBitVr,
      @NonNull AppCompatSpinner numRegBitVy, @NonNull AppCompatRadioButton rbnModeRtu,
      @NonNull AppCompatRadioButton rbnModeTcpip, @NonNull AppCompatRadioButton rbnParityEven,
      @NonNull AppCompatRadioButton rbnParityNone, @NonNull AppCompatRadioButton rbnParityOdd,
      @NonNull AppCompatSpinner spnDataBits, @NonNull AppCompatSpinner spnStopBit,
      @NonNull TextInputLayout textInputLayoutMcDeviceId1,
      @NonNull TextInputLayout textInputLayoutMcDeviceId2) {
    // No null checks are needed here, because bind reaches this constructor only after every
    // lookup has returned non-null.
    this.rootView = rootView;
    this.cardMcConnection = cardMcConnection;
    this.cardMcHr = cardMcHr;
    this.containerEnergyKw = containerEnergyKw;
    this.containerFrequency = containerFrequency;
    this.containerMcCurrentB = containerMcCurrentB;
    this.containerMcCurrentBSpn = containerMcCurrentBSpn;
    this.containerMcCurrentR = containerMcCurrentR;
    this.containerMcCurrentRSpn = containerMcCurrentRSpn;
    this.containerMcCurrentY = containerMcCurrentY;
    this.containerMcCurrentYSpn = containerMcCurrentYSpn;
    this.containerMcFrqSpn = containerMcFrqSpn;
    this.containerMcMeterKwhSpn = containerMcMeterKwhSpn;
    this.containerMcPowerKwSpn = containerMcPowerKwSpn;
    this.containerMcRtu = containerMcRtu;
    this.containerMcTcpIp = containerMcTcpIp;
    this.containerMcVoltageB = containerMcVoltageB;
    this.containerMcVoltageBSpn = containerMcVoltageBSpn;
    this.containerMcVoltageR = containerMcVoltageR;
    this.containerMcVoltageRSpn = containerMcVoltageRSpn;
    this.containerMcVoltageY = containerMcVoltageY;
    this.containerMcVoltageYSpn = containerMcVoltageYSpn;
    this.containerMeterValue = containerMeterValue;
    this.defaultSetting = defaultSetting;
    this.edtEnergyKwRa = edtEnergyKwRa;
    this.edtEnergyKwValue = edtEnergyKwValue;
    this.edtFrequencyRa = edtFrequencyRa;
    this.edtFrequencyValue = edtFrequencyValue;
    this.edtMcBaudRate = edtMcBaudRate;
    this.edtMcCurrentbRa = edtMcCurrentbRa;
    this.edtMcCurrentbValue = edtMcCurrentbValue;
    this.edtMcCurrentrRa = edtMcCurrentrRa;
    this.edtMcCurrentrValue = edtMcCurrentrValue;
    this.edtMcCurrentyRa = edtMcCurrentyRa;
    this.edtMcCurrentyValue = edtMcCurrentyValue;
    this.edtMcDeviceId = edtMcDeviceId;
    this.edtMcDeviceId2 = edtMcDeviceId2;
    this.edtMcIpAddress = edtMcIpAddress;
    this.edtMcVoltagebRa = edtMcVoltagebRa;
    this.edtMcVoltagebValue = edtMcVoltagebValue;
    this.edtMcVoltagerRa = edtMcVoltagerRa;
    this.edtMcVoltagerValue = edtMcVoltagerValue;
    this.edtMcVoltageyRa = edtMcVoltageyRa;
    this.edtMcVoltageyValue = edtMcVoltageyValue;
    this.edtMetervRa = edtMetervRa;
    this.edtMetervValue = edtMetervValue;
    this.formatCb = formatCb;
    this.formatCr = formatCr;
    this.formatCy = formatCy;
    this.formatEnergyKw = formatEnergyKw;
    this.formatFreq = formatFreq;
    this.formatMeterKwh = formatMeterKwh;
    this.formatVb = formatVb;
    this.formatVr = formatVr;
    this.formatVy = formatVy;
    this.functionCodeBitCb = functionCodeBitCb;
    this.functionCodeBitCr = functionCodeBitCr;
    this.functionCodeBitCy = functionCodeBitCy;
    this.functionCodeBitEnergyKw = functionCodeBitEnergyKw;
    this.functionCodeBitFreq = functionCodeBitFreq;
    this.functionCodeBitMeterKwh = functionCodeBitMeterKwh;
    this.functionCodeBitVb = functionCodeBitVb;
    this.functionCodeBitVr = functionCodeBitVr;
    this.functionCodeBitVy = functionCodeBitVy;
    this.multiplierCb = multiplierCb;
    this.multiplierCr = multiplierCr;
    this.multiplierCy = multiplierCy;
    this.multiplierEnergyKw = multiplierEnergyKw;
    this.multiplierFreq = multiplierFreq;
    this.multiplierMeterKwh = multiplierMeterKwh;
    this.multiplierVb = multiplierVb;
    this.multiplierVr = multiplierVr;
    this.multiplierVy = multiplierVy;
    this.numRegBitCb = numRegBitCb;
    this.numRegBitCr = numRegBitCr;
    this.numRegBitCy = numRegBitCy;
    this.numRegBitEnergyKw = numRegBitEnergyKw;
    this.numRegBitFreq = numRegBitFreq;
    this.numRegBitMeterKwh = numRegBitMeterKwh;
    this.numRegBitVb = numRegBitVb;
    this.numRegBitVr = numRegBitVr;
    this.numRegBitVy = numRegBitVy;
    this.rbnModeRtu = rbnModeRtu;
    this.rbnModeTcpip = rbnModeTcpip;
    this.rbnParityEven = rbnParityEven;
    this.rbnParityNone = rbnParityNone;
    this.rbnParityOdd = rbnParityOdd;
    this.spnDataBits = spnDataBits;
    this.spnStopBit = spnStopBit;
    this.textInputLayoutMcDeviceId1 = textInputLayoutMcDeviceId1;
    this.textInputLayoutMcDeviceId2 = textInputLayoutMcDeviceId2;
  }

  /**
   * Returns the same NestedScrollView on every call, so whatever the caller attaches is the exact
   * tree that the fields point into. The return type narrows ViewBinding's View to
   * NestedScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has nothing to build LayoutParams from, so the root's
   * layout_width and layout_height take effect only once the caller adds the view to a parent.
   */
  @NonNull
  public static ContentMeterConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false as well keeps the three-argument overload from calling addView on the null
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds its root to parent, then binds it. If attachToParent is
   * true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ContentMeterConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that inflate returns the layout's own root: with true the inflater would
    // return parent instead, and bind would search and cast the wrong view. parent is still passed
    // so the root gets LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.content_meter_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attachToParent is true and an ID is absent, the exception
    // is thrown after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any already inflated root, not only one from inflate. rootView must be the
   * NestedScrollView root of content_meter_configuration, because the final step casts it.
   */
  @NonNull
  public static ContentMeterConfigurationBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Each break jumps past the return to the code after this labeled block, where id still holds
    // the last ID tried, which is the absent one. That holds only because id is assigned before
    // each findViewById; reversing those two lines would report the previous ID.
    missingId: {
      // findViewById searches rootView itself and all its descendants and returns one match. If
      // the layout repeats an ID, it silently resolves to a single view.
      id = R.id.card_mc_connection;
      // The generic findViewById result is checked against MaterialCardView when it is stored in
      // this typed local. A view with this ID but another class therefore throws
      // ClassCastException here instead of taking the missing-view path.
      MaterialCardView cardMcConnection = rootView.findViewById(id);
      if (cardMcConnection == null) {
        break missingId;
      }

      id = R.id.card_mc_hr;
      MaterialCardView cardMcHr = rootView.findViewById(id);
      if (cardMcHr == null) {
        break missingId;
      }

      // Containers are checked in field-declaration order, which decides what is reported when
      // several are absent. If both container_frequency and container_mc_rtu are missing, only
      // container_frequency appears in the message.
      id = R.id.container_energy_kw;
      LinearLayout containerEnergyKw = rootView.findViewById(id);
      if (containerEnergyKw == null) {
        break missingId;
      }

      id = R.id.container_frequency;
      LinearLayout containerFrequency = rootView.findViewById(id);
      if (containerFrequency == null) {
        break missingId;
      }

      id = R.id.container_mc_current_b;
      LinearLayout containerMcCurrentB = rootView.findViewById(id);
      if (containerMcCurrentB == null) {
        break missingId;
      }

      id = R.id.container_mc_current_b_spn;
      LinearLayout containerMcCurrentBSpn = rootView.findViewById(id);
      if (containerMcCurrentBSpn == null) {
        break missingId;
      }

      id = R.id.container_mc_current_r;
      LinearLayout containerMcCurrentR = rootView.findViewById(id);
      if (containerMcCurrentR == null) {
        break missingId;
      }

      id = R.id.container_mc_current_r_spn;
      LinearLayout containerMcCurrentRSpn = rootView.findViewById(id);
      if (containerMcCurrentRSpn == null) {
        break missingId;
      }

      id = R.id.container_mc_current_y;
      LinearLayout containerMcCurrentY = rootView.findViewById(id);
      if (containerMcCurrentY == null) {
        break missingId;
      }

      id = R.id.container_mc_current_y_spn;
      LinearLayout containerMcCurrentYSpn = rootView.findViewById(id);
      if (containerMcCurrentYSpn == null) {
        break missingId;
      }

      id = R.id.container_mc_frq_spn;
      LinearLayout containerMcFrqSpn = rootView.findViewById(id);
      if (containerMcFrqSpn == null) {
        break missingId;
      }

      id = R.id.container_mc_meter_kwh_spn;
      LinearLayout containerMcMeterKwhSpn = rootView.findViewById(id);
      if (containerMcMeterKwhSpn == null) {
        break missingId;
      }

      id = R.id.container_mc_power_kw_spn;
      LinearLayout containerMcPowerKwSpn = rootView.findViewById(id);
      if (containerMcPowerKwSpn == null) {
        break missingId;
      }

      id = R.id.container_mc_rtu;
      LinearLayout containerMcRtu = rootView.findViewById(id);
      if (containerMcRtu == null) {
        break missingId;
      }

      id = R.id.container_mc_tcp_ip;
      LinearLayout containerMcTcpIp = rootView.findViewById(id);
      if (containerMcTcpIp == null) {
        break missingId;
      }

      id = R.id.container_mc_voltage_b;
      LinearLayout containerMcVoltageB = rootView.findViewById(id);
      if (containerMcVoltageB == null) {
        break missingId;
      }

      id = R.id.container_mc_voltage_b_spn;
      LinearLayout containerMcVoltageBSpn = rootView.findViewById(id);
      if (containerMcVoltageBSpn == null) {
        break missingId;
      }

      id = R.id.container_mc_voltage_r;
      LinearLayout containerMcVoltageR = rootView.findViewById(id);
      if (containerMcVoltageR == null) {
        break missingId;
      }

      id = R.id.container_mc_voltage_r_spn;
      LinearLayout containerMcVoltageRSpn = rootView.findViewById(id);
      if (containerMcVoltageRSpn == null) {
        break missingId;
      }

      id = R.id.container_mc_voltage_y;
      LinearLayout containerMcVoltageY = rootView.findViewById(id);
      if (containerMcVoltageY == null) {
        break missingId;
      }

      id = R.id.container_mc_voltage_y_spn;
      LinearLayout containerMcVoltageYSpn = rootView.findViewById(id);
      if (containerMcVoltageYSpn == null) {
        break missingId;
      }

      id = R.id.container_meter_value;
      LinearLayout containerMeterValue = rootView.findViewById(id);
      if (containerMeterValue == null) {
        break missingId;
      }

      // The image button is checked between the containers and the edit texts. Its type is checked
      // against AppCompatImageButton in the same way as the cards above.
      id = R.id.default_setting;
      AppCompatImageButton defaultSetting = rootView.findViewById(id);
      if (defaultSetting == null) {
        break missingId;
      }

      // Each Ra edit text is checked just before its Value partner. A layout lacking both
      // edt_energy_kw_ra and edt_energy_kw_value reports edt_energy_kw_ra.
      id = R.id.edt_energy_kw_ra;
      AppCompatEditText edtEnergyKwRa = rootView.findViewById(id);
      if (edtEnergyKwRa == null) {
        break missingId;
      }

      id = R.id.edt_energy_kw_value;
      AppCompatEditText edtEnergyKwValue = rootView.findViewById(id);
      if (edtEnergyKwValue == null) {
        break missingId;
      }

      id = R.id.edt_frequency_ra;
      AppCompatEditText edtFrequencyRa = rootView.findViewById(id);
      if (edtFrequencyRa == null) {
        break missingId;
      }

      id = R.id.edt_frequency_value;
      AppCompatEditText edtFrequencyValue = rootView.findViewById(id);
      if (edtFrequencyValue == null) {
        break missingId;
      }

      id = R.id.edt_mc_baud_rate;
      AppCompatEditText edtMcBaudRate = rootView.findViewById(id);
      if (edtMcBaudRate == null) {
        break missingId;
      }

      id = R.id.edt_mc_currentb_ra;
      AppCompatEditText edtMcCurrentbRa = rootView.findViewById(id);
      if (edtMcCurrentbRa == null) {
        break missingId;
      }

      id = R.id.edt_mc_currentb_value;
      AppCompatEditText edtMcCurrentbValue = rootView.findViewById(id);
      if (edtMcCurrentbValue == null) {
        break missingId;
      }

      id = R.id.edt_mc_currentr_ra;
      AppCompatEditText edtMcCurrentrRa = rootView.findViewById(id);
      if (edtMcCurrentrRa == null) {
        break missingId;
      }

      id = R.id.edt_mc_currentr_value;
      AppCompatEditText edtMcCurrentrValue = rootView.findViewById(id);
      if (edtMcCurrentrValue == null) {
        break missingId;
      }

      id = R.id.edt_mc_currenty_ra;
      AppCompatEditText edtMcCurrentyRa = rootView.findViewById(id);
      if (edtMcCurrentyRa == null) {
        break missingId;
      }

      id = R.id.edt_mc_currenty_value;
      AppCompatEditText edtMcCurrentyValue = rootView.findViewById(id);
      if (edtMcCurrentyValue == null) {
        break missingId;
      }

      id = R.id.edt_mc_device_id;
      AppCompatEditText edtMcDeviceId = rootView.findViewById(id);
      if (edtMcDeviceId == null) {
        break missingId;
      }

      id = R.id.edt_mc_device_id2;
      AppCompatEditText edtMcDeviceId2 = rootView.findViewById(id);
      if (edtMcDeviceId2 == null) {
        break missingId;
      }

      id = R.id.edt_mc_ip_address;
      AppCompatEditText edtMcIpAddress = rootView.findViewById(id);
      if (edtMcIpAddress == null) {
        break missingId;
      }

      id = R.id.edt_mc_voltageb_ra;
      AppCompatEditText edtMcVoltagebRa = rootView.findViewById(id);
      if (edtMcVoltagebRa == null) {
        break missingId;
      }

      id = R.id.edt_mc_voltageb_value;
      AppCompatEditText edtMcVoltagebValue = rootView.findViewById(id);
      if (edtMcVoltagebValue == null) {
        break missingId;
      }

      id = R.id.edt_mc_voltager_ra;
      AppCompatEditText edtMcVoltagerRa = rootView.findViewById(id);
      if (edtMcVoltagerRa == null) {
        break missingId;
      }

      id = R.id.edt_mc_voltager_value;
      AppCompatEditText edtMcVoltagerValue = rootView.findViewById(id);
      if (edtMcVoltagerValue == null) {
        break missingId;
      }

      id = R.id.edt_mc_voltagey_ra;
      AppCompatEditText edtMcVoltageyRa = rootView.findViewById(id);
      if (edtMcVoltageyRa == null) {
        break missingId;
      }

      id = R.id.edt_mc_voltagey_value;
      AppCompatEditText edtMcVoltageyValue = rootView.findViewById(id);
      if (edtMcVoltageyValue == null) {
        break missingId;
      }

      id = R.id.edt_meterv_ra;
      AppCompatEditText edtMetervRa = rootView.findViewById(id);
      if (edtMetervRa == null) {
        break missingId;
      }

      id = R.id.edt_meterv_value;
      AppCompatEditText edtMetervValue = rootView.findViewById(id);
      if (edtMetervValue == null) {
        break missingId;
      }

      // The 36 spinners are checked grouped by prefix (all format_* IDs, then function_code_bit_*,
      // multiplier_*, num_reg_bit_*), not by suffix. With nothing else absent, a layout missing
      // every ID ending in _vy reports format_vy.
      id = R.id.format_cb;
      AppCompatSpinner formatCb = rootView.findViewById(id);
      if (formatCb == null) {
        break missingId;
      }

      id = R.id.format_cr;
      AppCompatSpinner formatCr = rootView.findViewById(id);
      if (formatCr == null) {
        break missingId;
      }

      id = R.id.format_cy;
      AppCompatSpinner formatCy = rootView.findViewById(id);
      if (formatCy == null) {
        break missingId;
      }

      id = R.id.format_energy_kw;
      AppCompatSpinner formatEnergyKw = rootView.findViewById(id);
      if (formatEnergyKw == null) {
        break missingId;
      }

      id = R.id.format_freq;
      AppCompatSpinner formatFreq = rootView.findViewById(id);
      if (formatFreq == null) {
        break missingId;
      }

      id = R.id.format_meter_kwh;
      AppCompatSpinner formatMeterKwh = rootView.findViewById(id);
      if (formatMeterKwh == null) {
        break missingId;
      }

      id = R.id.format_vb;
      AppCompatSpinner formatVb = rootView.findViewById(id);
      if (formatVb == null) {
        break missingId;
      }

      id = R.id.format_vr;
      AppCompatSpinner formatVr = rootView.findViewById(id);
      if (formatVr == null) {
        break missingId;
      }

      id = R.id.format_vy;
      AppCompatSpinner formatVy = rootView.findViewById(id);
      if (formatVy == null) {
        break missingId;
      }

      id = R.id.function_code_bit_cb;
      AppCompatSpinner functionCodeBitCb = rootView.findViewById(id);
      if (functionCodeBitCb == null) {
        break missingId;
      }

      id = R.id.function_code_bit_cr;
      AppCompatSpinner functionCodeBitCr = rootView.findViewById(id);
      if (functionCodeBitCr == null) {
        break missingId;
      }

      id = R.id.function_code_bit_cy;
      AppCompatSpinner functionCodeBitCy = rootView.findViewById(id);
      if (functionCodeBitCy == null) {
        break missingId;
      }

      id = R.id.function_code_bit_energy_kw;
      AppCompatSpinner functionCodeBitEnergyKw = rootView.findViewById(id);
      if (functionCodeBitEnergyKw == null) {
        break missingId;
      }

      id = R.id.function_code_bit_freq;
      AppCompatSpinner functionCodeBitFreq = rootView.findViewById(id);
      if (functionCodeBitFreq == null) {
        break missingId;
      }

      id = R.id.function_code_bit_meter_kwh;
      AppCompatSpinner functionCodeBitMeterKwh = rootView.findViewById(id);
      if (functionCodeBitMeterKwh == null) {
        break missingId;
      }

      id = R.id.function_code_bit_vb;
      AppCompatSpinner functionCodeBitVb = rootView.findViewById(id);
      if (functionCodeBitVb == null) {
        break missingId;
      }

      id = R.id.function_code_bit_vr;
      AppCompatSpinner functionCodeBitVr = rootView.findViewById(id);
      if (functionCodeBitVr == null) {
        break missingId;
      }

      id = R.id.function_code_bit_vy;
      AppCompatSpinner functionCodeBitVy = rootView.findViewById(id);
      if (functionCodeBitVy == null) {
        break missingId;
      }

      id = R.id.multiplier_cb;
      AppCompatSpinner multiplierCb = rootView.findViewById(id);
      if (multiplierCb == null) {
        break missingId;
      }

      id = R.id.multiplier_cr;
      AppCompatSpinner multiplierCr = rootView.findViewById(id);
      if (multiplierCr == null) {
        break missingId;
      }

      id = R.id.multiplier_cy;
      AppCompatSpinner multiplierCy = rootView.findViewById(id);
      if (multiplierCy == null) {
        break missingId;
      }

      id = R.id.multiplier_energy_kw;
      AppCompatSpinner multiplierEnergyKw = rootView.findViewById(id);
      if (multiplierEnergyKw == null) {
        break missingId;
      }

      id = R.id.multiplier_freq;
      AppCompatSpinner multiplierFreq = rootView.findViewById(id);
      if (multiplierFreq == null) {
        break missingId;
      }

      id = R.id.multiplier_meter_kwh;
      AppCompatSpinner multiplierMeterKwh = rootView.findViewById(id);
      if (multiplierMeterKwh == null) {
        break missingId;
      }

      id = R.id.multiplier_vb;
      AppCompatSpinner multiplierVb = rootView.findViewById(id);
      if (multiplierVb == null) {
        break missingId;
      }

      id = R.id.multiplier_vr;
      AppCompatSpinner multiplierVr = rootView.findViewById(id);
      if (multiplierVr == null) {
        break missingId;
      }

      id = R.id.multiplier_vy;
      AppCompatSpinner multiplierVy = rootView.findViewById(id);
      if (multiplierVy == null) {
        break missingId;
      }

      id = R.id.num_reg_bit_cb;
      AppCompatSpinner numRegBitCb = rootView.findViewById(id);
      if (numRegBitCb == null) {
        break missingId;
      }

      id = R.id.num_reg_bit_cr;
      AppCompatSpinner numRegBitCr = rootView.findViewById(id);
      if (numRegBitCr == null) {
        break missingId;
      }

      id = R.id.num_reg_bit_cy;
      AppCompatSpinner numRegBitCy = rootView.findViewById(id);
      if (numRegBitCy == null) {
        break missingId;
      }

      id = R.id.num_reg_bit_energy_kw;
      AppCompatSpinner numRegBitEnergyKw = rootView.findViewById(id);
      if (numRegBitEnergyKw == null) {
        break missingId;
      }

      id = R.id.num_reg_bit_freq;
      AppCompatSpinner numRegBitFreq = rootView.findViewById(id);
      if (numRegBitFreq == null) {
        break missingId;
      }

      id = R.id.num_reg_bit_meter_kwh;
      AppCompatSpinner numRegBitMeterKwh = rootView.findViewById(id);
      if (numRegBitMeterKwh == null) {
        break missingId;
      }

      id = R.id.num_reg_bit_vb;
      AppCompatSpinner numRegBitVb = rootView.findViewById(id);
      if (numRegBitVb == null) {
        break missingId;
      }

      id = R.id.num_reg_bit_vr;
      AppCompatSpinner numRegBitVr = rootView.findViewById(id);
      if (numRegBitVr == null) {
        break missingId;
      }

      id = R.id.num_reg_bit_vy;
      AppCompatSpinner numRegBitVy = rootView.findViewById(id);
      if (numRegBitVy == null) {
        break missingId;
      }

      // Radio buttons are checked after all the prefixed spinners. These lookups do not read or
      // change the checked state, so callers first see whatever state the layout sets.
      id = R.id.rbn_mode_rtu;
      AppCompatRadioButton rbnModeRtu = rootView.findViewById(id);
      if (rbnModeRtu == null) {
        break missingId;
      }

      id = R.id.rbn_mode_tcpip;
      AppCompatRadioButton rbnModeTcpip = rootView.findViewById(id);
      if (rbnModeTcpip == null) {
        break missingId;
      }

      id = R.id.rbn_parity_even;
      AppCompatRadioButton rbnParityEven = rootView.findViewById(id);
      if (rbnParityEven == null) {
        break missingId;
      }

      id = R.id.rbn_parity_none;
      AppCompatRadioButton rbnParityNone = rootView.findViewById(id);
      if (rbnParityNone == null) {
        break missingId;
      }

      id = R.id.rbn_parity_odd;
      AppCompatRadioButton rbnParityOdd = rootView.findViewById(id);
      if (rbnParityOdd == null) {
        break missingId;
      }

      // These two spinners come after the radio buttons even though they share the
      // AppCompatSpinner type with the groups above. Their position here only affects which ID is
      // reported first.
      id = R.id.spn_data_bits;
      AppCompatSpinner spnDataBits = rootView.findViewById(id);
      if (spnDataBits == null) {
        break missingId;
      }

      id = R.id.spn_stop_bit;
      AppCompatSpinner spnStopBit = rootView.findViewById(id);
      if (spnStopBit == null) {
        break missingId;
      }

      // The last two lookups; once textInputLayout_mc_device_id2 is found, control falls through
      // to the return below.
      id = R.id.textInputLayout_mc_device_id1;
      TextInputLayout textInputLayoutMcDeviceId1 = rootView.findViewById(id);
      if (textInputLayoutMcDeviceId1 == null) {
        break missingId;
      }

      id = R.id.textInputLayout_mc_device_id2;
      TextInputLayout textInputLayoutMcDeviceId2 = rootView.findViewById(id);
      if (textInputLayoutMcDeviceId2 == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast of rootView happens only now, so a
      // root of another type that still contains every ID fails here with ClassCastException
      // instead of a missing-view error.
      return new ContentMeterConfigurationBinding((NestedScrollView) rootView, cardMcConnection,
          cardMcHr, containerEnergyKw, containerFrequency, containerMcCurrentB,
          containerMcCurrentBSpn, containerMcCurrentR, containerMcCurrentRSpn, containerMcCurrentY,
          containerMcCurrentYSpn, containerMcFrqSpn, containerMcMeterKwhSpn, containerMcPowerKwSpn,
          containerMcRtu, containerMcTcpIp, containerMcVoltageB, containerMcVoltageBSpn,
          containerMcVoltageR, containerMcVoltageRSpn, containerMcVoltageY, containerMcVoltageYSpn,
          containerMeterValue, defaultSetting, edtEnergyKwRa, edtEnergyKwValue, edtFrequencyRa,
          edtFrequencyValue, edtMcBaudRate, edtMcCurrentbRa, edtMcCurrentbValue, edtMcCurrentrRa,
          edtMcCurrentrValue, edtMcCurrentyRa, edtMcCurrentyValue, edtMcDeviceId, edtMcDeviceId2,
          edtMcIpAddress, edtMcVoltagebRa, edtMcVoltagebValue, edtMcVoltagerRa, edtMcVoltagerValue,
          edtMcVoltageyRa, edtMcVoltageyValue, edtMetervRa, edtMetervValue, formatCb, formatCr,
          formatCy, formatEnergyKw, formatFreq, formatMeterKwh, formatVb, formatVr, formatVy,
          functionCodeBitCb, functionCodeBitCr, functionCodeBitCy, functionCodeBitEnergyKw,
          functionCodeBitFreq, functionCodeBitMeterKwh, functionCodeBitVb, functionCodeBitVr,
          functionCodeBitVy, multiplierCb, multiplierCr, multiplierCy, multiplierEnergyKw,
          multiplierFreq, multiplierMeterKwh, multiplierVb, multiplierVr, multiplierVy, numRegBitCb,
          numRegBitCr, numRegBitCy, numRegBitEnergyKw, numRegBitFreq, numRegBitMeterKwh, numRegBitVb,
          numRegBitVr, numRegBitVy, rbnModeRtu, rbnModeTcpip, rbnParityEven, rbnParityNone,
          rbnParityOdd, spnDataBits, spnStopBit, textInputLayoutMcDeviceId1, textInputLayoutMcDeviceId2);
    }
    // getResourceName returns the full "package:type/entry" form. For example, a missing
    // card_mc_hr is reported as "com.lansatec.ecargar:id/card_mc_hr" rather than as the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown here even though nothing was dereferenced. Callers that want
    // to handle a missing view must catch that type, and no binding instance is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
