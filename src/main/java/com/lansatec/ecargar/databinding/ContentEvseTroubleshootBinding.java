/*
 * Gives typed, direct access to the widgets of the content_evse_troubleshoot layout, each held in
 * a final field, so callers need not repeat findViewById calls. A caller either inflates the
 * layout through one of the two inflate methods or passes an already inflated tree to bind. Both
 * inflate paths end in bind, which resolves every id in a fixed order and passes all the results
 * to the private constructor in that same order. If any id has no matching view, bind stops at the
 * first absent one and throws a NullPointerException naming its resource. An instance therefore
 * exists only when every view reference was found, and its root must be a NestedScrollView,
 * because bind casts to that type.
 */
package com.lansatec.ecargar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.lansatec.ecargar.R;

/**
 * Implements ViewBinding so that generic code can get the layout root through getRoot. The
 * constructor is private, so bind is the only way to build an instance, and every field is final
 * and set exactly once there.
 */
public final class ContentEvseTroubleshootBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. It is typed NestedScrollView because bind casts
   * the view it receives to that type, so a root of any other type fails with a ClassCastException
   * only after all the child lookups have succeeded.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The five MaterialCardView fields come from lookups by the ids card_evse_troubleshoot,
   * card_tr_current, card_tr_energy, card_tr_led_control and card_tr_voltage. Like every public
   * field here, each holds the view found in the tree and is never reassigned.
   */
  @NonNull
  public final MaterialCardView cardEvseTroubleshoot;

  @NonNull
  public final MaterialCardView cardTrCurrent;

  @NonNull
  public final MaterialCardView cardTrEnergy;

  @NonNull
  public final MaterialCardView cardTrLedControl;

  @NonNull
  public final MaterialCardView cardTrVoltage;

  /**
   * The LinearLayout containers are looked up by ids spelled container_tr_volage_b, _r and _y. The
   * field names keep that same spelling, so a search for the spelling used elsewhere will not find
   * them.
   */
  @NonNull
  public final LinearLayout containerTrLedControl;

  @NonNull
  public final LinearLayout containerTrVolageB;

  @NonNull
  public final LinearLayout containerTrVolageR;

  @NonNull
  public final LinearLayout containerTrVolageY;

  /**
   * The AppCompatEditText fields account for most of the class. Each pairs one-to-one with a
   * snake_case id in the layout, such as edt_ec_energyryb_gain for edtEcEnergyrybGain. Renaming a
   * field here without also changing the id and the lookup in bind breaks the binding.
   */
  @NonNull
  public final AppCompatEditText edtEcEnergyrybGain;

  @NonNull
  public final AppCompatEditText edtEvseTroubleshootEvConStatus;

  @NonNull
  public final AppCompatEditText edtEvseTroubleshootFwEsp32;

  @NonNull
  public final AppCompatEditText edtEvseTroubleshootFwSmt8;

  /**
   * Current, energy and voltage each have a Gain and a Value edit text for the suffixes b, r and
   * y. That gives eighteen fields, numbered edtTrCurrentbGain through edtTrVoltageyValue, and bind
   * looks them up in that same alphabetical order.
   */
  @NonNull
  public final AppCompatEditText edtTrCurrentbGain;

  @NonNull
  public final AppCompatEditText edtTrCurrentbValue;

  @NonNull
  public final AppCompatEditText edtTrCurrentrGain;

  @NonNull
  public final AppCompatEditText edtTrCurrentrValue;

  @NonNull
  public final AppCompatEditText edtTrCurrentyGain;

  @NonNull
  public final AppCompatEditText edtTrCurrentyValue;

  @NonNull
  public final AppCompatEditText edtTrEnergybGain;

  @NonNull
  public final AppCompatEditText edtTrEnergybValue;

  @NonNull
  public final AppCompatEditText edtTrEnergyrGain;

  @NonNull
  public final AppCompatEditText edtTrEnergyrValue;

  @NonNull
  public final AppCompatEditText edtTrEnergyyGain;

  @NonNull
  public final AppCompatEditText edtTrEnergyyValue;

  @NonNull
  public final AppCompatEditText edtTrVoltagebGain;

  @NonNull
  public final AppCompatEditText edtTrVoltagebValue;

  @NonNull
  public final AppCompatEditText edtTrVoltagerGain;

  @NonNull
  public final AppCompatEditText edtTrVoltagerValue;

  @NonNull
  public final AppCompatEditText edtTrVoltageyGain;

  @NonNull
  public final AppCompatEditText edtTrVoltageyValue;

  @NonNull
  public final AppCompatEditText edtTroubleshootEthGsmNwConnection;

  @NonNull
  public final AppCompatEditText edtTroubleshootEthNwStatus;

  @NonNull
  public final AppCompatEditText edtTroubleshootGsmImei;

  @NonNull
  public final AppCompatEditText edtTroubleshootGsmSignalStrength;

  @NonNull
  public final AppCompatEditText edtTroubleshootOcppConStatus;

  @NonNull
  public final AppCompatEditText edtTsEnergyrybValue;

  /**
   * Looked up by the id llSocketDebug, which, unlike most ids here, is written in camelCase and
   * not snake_case.
   */
  @NonNull
  public final LinearLayout llSocketDebug;

  /**
   * There are eighteen MaterialRadioButton fields, each an On and Off pair for ct1 to ct3, led1 to
   * led3, socket debug, and vct1 to vct2. Any grouping into RadioGroups lives in the layout and
   * not in this class.
   */
  @NonNull
  public final MaterialRadioButton rbnCt1Off;

  @NonNull
  public final MaterialRadioButton rbnCt1On;

  @NonNull
  public final MaterialRadioButton rbnCt2Off;

  @NonNull
  public final MaterialRadioButton rbnCt2On;

  @NonNull
  public final MaterialRadioButton rbnCt3Off;

  @NonNull
  public final MaterialRadioButton rbnCt3On;

  @NonNull
  public final MaterialRadioButton rbnLed1Off;

  @NonNull
  public final MaterialRadioButton rbnLed1On;

  @NonNull
  public final MaterialRadioButton rbnLed2Off;

  @NonNull
  public final MaterialRadioButton rbnLed2On;

  @NonNull
  public final MaterialRadioButton rbnLed3Off;

  @NonNull
  public final MaterialRadioButton rbnLed3On;

  @NonNull
  public final MaterialRadioButton rbnSocketDebugOff;

  @NonNull
  public final MaterialRadioButton rbnSocketDebugOn;

  @NonNull
  public final MaterialRadioButton rbnVct1Off;

  @NonNull
  public final MaterialRadioButton rbnVct1On;

  @NonNull
  public final MaterialRadioButton rbnVct2Off;

  @NonNull
  public final MaterialRadioButton rbnVct2On;

  /**
   * The only RadioGroup field. It is bound separately from rbnSocketDebugOn and rbnSocketDebugOff,
   * so callers may use the group's checked-id listener or the individual buttons.
   */
  @NonNull
  public final RadioGroup rdgSocketDebug;

  /**
   * There are three AppCompatSpinner fields, one for each of led1, led2 and led3. This class sets
   * no adapter on them.
   */
  @NonNull
  public final AppCompatSpinner spnLed1;

  @NonNull
  public final AppCompatSpinner spnLed2;

  @NonNull
  public final AppCompatSpinner spnLed3;

  /**
   * The four AppCompatTextView fields are looked up by the ids txtCCC1, txtCCC2, txtPPC1 and
   * txtPPC2, which match their field names exactly.
   */
  @NonNull
  public final AppCompatTextView txtCCC1;

  @NonNull
  public final AppCompatTextView txtCCC2;

  @NonNull
  public final AppCompatTextView txtPPC1;

  @NonNull
  public final AppCompatTextView txtPPC2;

  /**
   * Takes the root and sixty-four views. Many neighbouring parameters share a type, so the
   * argument order in bind must match this parameter order exactly. A swapped pair would still
   * compile but would bind the wrong widget to a field.
   */
  private ContentEvseTroubleshootBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardEvseTroubleshoot, @NonNull MaterialCardView cardTrCurrent,
      @NonNull MaterialCardView cardTrEnergy, @NonNull MaterialCardView cardTrLedControl,
      @NonNull MaterialCardView cardTrVoltage, @NonNull LinearLayout containerTrLedControl,
      @NonNull LinearLayout containerTrVolageB, @NonNull LinearLayout containerTrVolageR,
      @NonNull LinearLayout containerTrVolageY, @NonNull AppCompatEditText edtEcEnergyrybGain,
      @NonNull AppCompatEditText edtEvseTroubleshootEvConStatus,
      @NonNull AppCompatEditText edtEvseTroubleshootFwEsp32,
      @NonNull AppCompatEditText edtEvseTroubleshootFwSmt8,
      @NonNull AppCompatEditText edtTrCurrentbGain, @NonNull AppCompatEditText edtTrCurrentbValue,
      @NonNull AppCompatEditText edtTrCurrentrGain, @NonNull AppCompatEditText edtTrCurrentrValue,
      @NonNull AppCompatEditText edtTrCurrentyGain, @NonNull AppCompatEditText edtTrCurrentyValue,
      @NonNull AppCompatEditText edtTrEnergybGain, @NonNull AppCompatEditText edtTrEnergybValue,
      @NonNull AppCompatEditText edtTrEnergyrGain, @NonNull AppCompatEditText edtTrEnergyrValue,
      @NonNull AppCompatEditText edtTrEnergyyGain, @NonNull AppCompatEditText edtTrEnergyyValue,
      @NonNull AppCompatEditText edtTrVoltagebGain, @NonNull AppCompatEditText edtTrVoltagebValue,
      @NonNull AppCompatEditText edtTrVoltagerGain, @NonNull AppCompatEditText edtTrVoltagerValue,
      @NonNull AppCompatEditText edtTrVoltageyGain, @NonNull AppCompatEditText edtTrVoltageyValue,
      @NonNull AppCompatEditText edtTroubleshootEthGsmNwConnection,
      @NonNull AppCompatEditText edtTroubleshootEthNwStatus,
      @NonNull AppCompatEditText edtTroubleshootGsmImei,
      @NonNull AppCompatEditText edtTroubleshootGsmSignalStrength,
      @NonNull AppCompatEditText edtTroubleshootOcppConStatus,
      @NonNull AppCompatEditText edtTsEnergyrybValue, @NonNull LinearLayout llSocketDebug,
      @NonNull MaterialRadioButton rbnCt1Off, @NonNull MaterialRadioButton rbnCt1On,
      @NonNull MaterialRadioButton rbnCt2Off, @NonNull MaterialRadioButton rbnCt2On,
      @NonNull MaterialRadioButton rbnCt3Off, @NonNull MaterialRadioButton rbnCt3On,
      @NonNull MaterialRadioButton rbnLed1Off, @NonNull MaterialRadioButton rbnLed1On,
      @NonNull MaterialRadioButton rbnLed2Off, @NonNull MaterialRadioButton rbnLed2On,
      @NonNull MaterialRadioButton rbnLed3Off, @NonNull MaterialRadioButton rbnLed3On,
      @NonNull MaterialRadioButton rbnSocketDebugOff, @NonNull MaterialRadioButton rbnSocketDebugOn,
      @NonNull MaterialRadioButton rbnVct1Off, @NonNull MaterialRadioButton rbnVct1On,
      @NonNull MaterialRadioButton rbnVct2Off, @NonNull MaterialRadioButton rbnVct2On,
      @NonNull RadioGroup rdgSocketDebug, @NonNull AppCompatSpinner spnLed1,
      @NonNull AppCompatSpinner spnLed2, @NonNull AppCompatSpinner spnLed3,
      @NonNull AppCompatTextView txtCCC1, @NonNull AppCompatTextView txtCCC2,
      @NonNull AppCompatTextView txtPPC1, @NonNull AppCompatTextView txtPPC2) {
    // The constructor assigns the fields without checking for null. The guarantee that none is
    // null comes entirely from bind, which returns only after every lookup has found a view.
    this.rootView = rootView;
    this.cardEvseTroubleshoot = cardEvseTroubleshoot;
    this.cardTrCurrent = cardTrCurrent;
    this.cardTrEnergy = cardTrEnergy;
    this.cardTrLedControl = cardTrLedControl;
    this.cardTrVoltage = cardTrVoltage;
    this.containerTrLedControl = containerTrLedControl;
    this.containerTrVolageB = containerTrVolageB;
    this.containerTrVolageR = containerTrVolageR;
    this.containerTrVolageY = containerTrVolageY;
    this.edtEcEnergyrybGain = edtEcEnergyrybGain;
    this.edtEvseTroubleshootEvConStatus = edtEvseTroubleshootEvConStatus;
    this.edtEvseTroubleshootFwEsp32 = edtEvseTroubleshootFwEsp32;
    this.edtEvseTroubleshootFwSmt8 = edtEvseTroubleshootFwSmt8;
    this.edtTrCurrentbGain = edtTrCurrentbGain;
    this.edtTrCurrentbValue = edtTrCurrentbValue;
    this.edtTrCurrentrGain = edtTrCurrentrGain;
    this.edtTrCurrentrValue = edtTrCurrentrValue;
    this.edtTrCurrentyGain = edtTrCurrentyGain;
    this.edtTrCurrentyValue = edtTrCurrentyValue;
    this.edtTrEnergybGain = edtTrEnergybGain;
    this.edtTrEnergybValue = edtTrEnergybValue;
    this.edtTrEnergyrGain = edtTrEnergyrGain;
    this.edtTrEnergyrValue = edtTrEnergyrValue;
    this.edtTrEnergyyGain = edtTrEnergyyGain;
    this.edtTrEnergyyValue = edtTrEnergyyValue;
    this.edtTrVoltagebGain = edtTrVoltagebGain;
    this.edtTrVoltagebValue = edtTrVoltagebValue;
    this.edtTrVoltagerGain = edtTrVoltagerGain;
    this.edtTrVoltagerValue = edtTrVoltagerValue;
    this.edtTrVoltageyGain = edtTrVoltageyGain;
    this.edtTrVoltageyValue = edtTrVoltageyValue;
    this.edtTroubleshootEthGsmNwConnection = edtTroubleshootEthGsmNwConnection;
    this.edtTroubleshootEthNwStatus = edtTroubleshootEthNwStatus;
    this.edtTroubleshootGsmImei = edtTroubleshootGsmImei;
    this.edtTroubleshootGsmSignalStrength = edtTroubleshootGsmSignalStrength;
    this.edtTroubleshootOcppConStatus = edtTroubleshootOcppConStatus;
    this.edtTsEnergyrybValue = edtTsEnergyrybValue;
    this.llSocketDebug = llSocketDebug;
    this.rbnCt1Off = rbnCt1Off;
    this.rbnCt1On = rbnCt1On;
    this.rbnCt2Off = rbnCt2Off;
    this.rbnCt2On = rbnCt2On;
    this.rbnCt3Off = rbnCt3Off;
    this.rbnCt3On = rbnCt3On;
    this.rbnLed1Off = rbnLed1Off;
    this.rbnLed1On = rbnLed1On;
    this.rbnLed2Off = rbnLed2Off;
    this.rbnLed2On = rbnLed2On;
    this.rbnLed3Off = rbnLed3Off;
    this.rbnLed3On = rbnLed3On;
    this.rbnSocketDebugOff = rbnSocketDebugOff;
    this.rbnSocketDebugOn = rbnSocketDebugOn;
    this.rbnVct1Off = rbnVct1Off;
    this.rbnVct1On = rbnVct1On;
    this.rbnVct2Off = rbnVct2Off;
    this.rbnVct2On = rbnVct2On;
    this.rdgSocketDebug = rdgSocketDebug;
    this.spnLed1 = spnLed1;
    this.spnLed2 = spnLed2;
    this.spnLed3 = spnLed3;
    this.txtCCC1 = txtCCC1;
    this.txtCCC2 = txtCCC2;
    this.txtPPC1 = txtPPC1;
    this.txtPPC2 = txtPPC2;
  }

  /**
   * Returns the stored root. The covariant NestedScrollView return type lets callers use scroll
   * methods without a cast, while still meeting the ViewBinding contract.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment. Because no parent is
   * supplied, LayoutInflater does not build layout params for the root from its parent, and the
   * caller must add the root to a container later.
   */
  @NonNull
  public static ContentEvseTroubleshootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates content_evse_troubleshoot and binds it. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly.
   */
  @NonNull
  public static ContentEvseTroubleshootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when the caller asks for attachment. With attachment the
    // inflater would return parent instead of the layout's own root, and bind would then get the
    // wrong view. Passing parent still lets the inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.content_evse_troubleshoot, parent, false);
    // Attachment is done by hand after inflating, so root stays the NestedScrollView that bind
    // needs, no matter what type the parent is.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here. A freshly inflated tree goes through the same
    // all-or-nothing checks as a tree passed straight to bind.
    return bind(root);
  }

  /**
   * Resolves every child id under rootView and builds the binding, or throws if any id is absent.
   * The lookups run in a fixed order, so the error always reports the first absent id in that
   * order, even when several views are missing.
   */
  @NonNull
  public static ContentEvseTroubleshootBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its value survives a break. Each lookup sets it before
    // searching, so after a break it still holds the id that was not found.
    int id;
    // Each absent view breaks out of this labeled block to the throw at its end. The block can be
    // left normally only through the return inside it, when every lookup has found a view.
    missingId: {
      id = R.id.card_evse_troubleshoot;
      // findViewById searches rootView and all its descendants and returns the first match. The
      // generic return type is inferred from the local's declared type, so a view of the wrong
      // class under a matching id causes a ClassCastException here.
      MaterialCardView cardEvseTroubleshoot = rootView.findViewById(id);
      if (cardEvseTroubleshoot == null) {
        break missingId;
      }

      id = R.id.card_tr_current;
      MaterialCardView cardTrCurrent = rootView.findViewById(id);
      if (cardTrCurrent == null) {
        break missingId;
      }

      id = R.id.card_tr_energy;
      MaterialCardView cardTrEnergy = rootView.findViewById(id);
      if (cardTrEnergy == null) {
        break missingId;
      }

      id = R.id.card_tr_led_control;
      MaterialCardView cardTrLedControl = rootView.findViewById(id);
      if (cardTrLedControl == null) {
        break missingId;
      }

      id = R.id.card_tr_voltage;
      MaterialCardView cardTrVoltage = rootView.findViewById(id);
      if (cardTrVoltage == null) {
        break missingId;
      }

      id = R.id.container_tr_led_control;
      LinearLayout containerTrLedControl = rootView.findViewById(id);
      if (containerTrLedControl == null) {
        break missingId;
      }

      id = R.id.container_tr_volage_b;
      LinearLayout containerTrVolageB = rootView.findViewById(id);
      if (containerTrVolageB == null) {
        break missingId;
      }

      id = R.id.container_tr_volage_r;
      LinearLayout containerTrVolageR = rootView.findViewById(id);
      if (containerTrVolageR == null) {
        break missingId;
      }

      id = R.id.container_tr_volage_y;
      LinearLayout containerTrVolageY = rootView.findViewById(id);
      if (containerTrVolageY == null) {
        break missingId;
      }

      // The edit text lookups start here and follow the field order. For example, if
      // edt_ec_energyryb_gain were absent, id would keep that value and the cards and containers
      // found earlier would be discarded.
      id = R.id.edt_ec_energyryb_gain;
      AppCompatEditText edtEcEnergyrybGain = rootView.findViewById(id);
      if (edtEcEnergyrybGain == null) {
        break missingId;
      }

      id = R.id.edt_evse_troubleshoot_ev_con_status;
      AppCompatEditText edtEvseTroubleshootEvConStatus = rootView.findViewById(id);
      if (edtEvseTroubleshootEvConStatus == null) {
        break missingId;
      }

      id = R.id.edt_evse_troubleshoot_fw_esp32;
      AppCompatEditText edtEvseTroubleshootFwEsp32 = rootView.findViewById(id);
      if (edtEvseTroubleshootFwEsp32 == null) {
        break missingId;
      }

      id = R.id.edt_evse_troubleshoot_fw_smt8;
      AppCompatEditText edtEvseTroubleshootFwSmt8 = rootView.findViewById(id);
      if (edtEvseTroubleshootFwSmt8 == null) {
        break missingId;
      }

      // Current lookups cover the b, r and y gain and value pairs in order. If
      // edt_tr_currentr_value is absent, bind reports it even when later ids such as
      // edt_tr_voltagey_gain are absent too.
      id = R.id.edt_tr_currentb_gain;
      AppCompatEditText edtTrCurrentbGain = rootView.findViewById(id);
      if (edtTrCurrentbGain == null) {
        break missingId;
      }

      id = R.id.edt_tr_currentb_value;
      AppCompatEditText edtTrCurrentbValue = rootView.findViewById(id);
      if (edtTrCurrentbValue == null) {
        break missingId;
      }

      id = R.id.edt_tr_currentr_gain;
      AppCompatEditText edtTrCurrentrGain = rootView.findViewById(id);
      if (edtTrCurrentrGain == null) {
        break missingId;
      }

      id = R.id.edt_tr_currentr_value;
      AppCompatEditText edtTrCurrentrValue = rootView.findViewById(id);
      if (edtTrCurrentrValue == null) {
        break missingId;
      }

      id = R.id.edt_tr_currenty_gain;
      AppCompatEditText edtTrCurrentyGain = rootView.findViewById(id);
      if (edtTrCurrentyGain == null) {
        break missingId;
      }

      id = R.id.edt_tr_currenty_value;
      AppCompatEditText edtTrCurrentyValue = rootView.findViewById(id);
      if (edtTrCurrentyValue == null) {
        break missingId;
      }

      // Energy lookups follow the same b, r, y and gain-then-value pattern as current, giving six
      // ids in a fixed sequence.
      id = R.id.edt_tr_energyb_gain;
      AppCompatEditText edtTrEnergybGain = rootView.findViewById(id);
      if (edtTrEnergybGain == null) {
        break missingId;
      }

      id = R.id.edt_tr_energyb_value;
      AppCompatEditText edtTrEnergybValue = rootView.findViewById(id);
      if (edtTrEnergybValue == null) {
        break missingId;
      }

      id = R.id.edt_tr_energyr_gain;
      AppCompatEditText edtTrEnergyrGain = rootView.findViewById(id);
      if (edtTrEnergyrGain == null) {
        break missingId;
      }

      id = R.id.edt_tr_energyr_value;
      AppCompatEditText edtTrEnergyrValue = rootView.findViewById(id);
      if (edtTrEnergyrValue == null) {
        break missingId;
      }

      id = R.id.edt_tr_energyy_gain;
      AppCompatEditText edtTrEnergyyGain = rootView.findViewById(id);
      if (edtTrEnergyyGain == null) {
        break missingId;
      }

      id = R.id.edt_tr_energyy_value;
      AppCompatEditText edtTrEnergyyValue = rootView.findViewById(id);
      if (edtTrEnergyyValue == null) {
        break missingId;
      }

      // Voltage lookups complete the eighteen paired edit texts. Their ids are spelled voltage,
      // while the containers use volage, so the two spellings must not be unified in only one
      // place.
      id = R.id.edt_tr_voltageb_gain;
      AppCompatEditText edtTrVoltagebGain = rootView.findViewById(id);
      if (edtTrVoltagebGain == null) {
        break missingId;
      }

      id = R.id.edt_tr_voltageb_value;
      AppCompatEditText edtTrVoltagebValue = rootView.findViewById(id);
      if (edtTrVoltagebValue == null) {
        break missingId;
      }

      id = R.id.edt_tr_voltager_gain;
      AppCompatEditText edtTrVoltagerGain = rootView.findViewById(id);
      if (edtTrVoltagerGain == null) {
        break missingId;
      }

      id = R.id.edt_tr_voltager_value;
      AppCompatEditText edtTrVoltagerValue = rootView.findViewById(id);
      if (edtTrVoltagerValue == null) {
        break missingId;
      }

      id = R.id.edt_tr_voltagey_gain;
      AppCompatEditText edtTrVoltageyGain = rootView.findViewById(id);
      if (edtTrVoltageyGain == null) {
        break missingId;
      }

      id = R.id.edt_tr_voltagey_value;
      AppCompatEditText edtTrVoltageyValue = rootView.findViewById(id);
      if (edtTrVoltageyValue == null) {
        break missingId;
      }

      // The troubleshoot status edit texts follow, looked up by their own ids in alphabetical
      // order by field name and not grouped by section.
      id = R.id.edt_troubleshoot_eth_gsm_nw_connection;
      AppCompatEditText edtTroubleshootEthGsmNwConnection = rootView.findViewById(id);
      if (edtTroubleshootEthGsmNwConnection == null) {
        break missingId;
      }

      id = R.id.edt_troubleshoot_eth_nw_status;
      AppCompatEditText edtTroubleshootEthNwStatus = rootView.findViewById(id);
      if (edtTroubleshootEthNwStatus == null) {
        break missingId;
      }

      id = R.id.edt_troubleshoot_gsm_imei;
      AppCompatEditText edtTroubleshootGsmImei = rootView.findViewById(id);
      if (edtTroubleshootGsmImei == null) {
        break missingId;
      }

      id = R.id.edt_troubleshoot_gsm_signal_strength;
      AppCompatEditText edtTroubleshootGsmSignalStrength = rootView.findViewById(id);
      if (edtTroubleshootGsmSignalStrength == null) {
        break missingId;
      }

      id = R.id.edt_troubleshoot_ocpp_con_status;
      AppCompatEditText edtTroubleshootOcppConStatus = rootView.findViewById(id);
      if (edtTroubleshootOcppConStatus == null) {
        break missingId;
      }

      id = R.id.edt_ts_energyryb_value;
      AppCompatEditText edtTsEnergyrybValue = rootView.findViewById(id);
      if (edtTsEnergyrybValue == null) {
        break missingId;
      }

      // The only camelCase id looked up here. Its R.id constant name matches the field name
      // directly, not through a snake_case conversion.
      id = R.id.llSocketDebug;
      LinearLayout llSocketDebug = rootView.findViewById(id);
      if (llSocketDebug == null) {
        break missingId;
      }

      // The radio button lookups run alphabetically, with ct before led before socket debug before
      // vct, and Off before On in each pair. For example, if rbn_ct2_on is absent, every lookup
      // after it is skipped.
      id = R.id.rbn_ct1_off;
      MaterialRadioButton rbnCt1Off = rootView.findViewById(id);
      if (rbnCt1Off == null) {
        break missingId;
      }

      id = R.id.rbn_ct1_on;
      MaterialRadioButton rbnCt1On = rootView.findViewById(id);
      if (rbnCt1On == null) {
        break missingId;
      }

      id = R.id.rbn_ct2_off;
      MaterialRadioButton rbnCt2Off = rootView.findViewById(id);
      if (rbnCt2Off == null) {
        break missingId;
      }

      id = R.id.rbn_ct2_on;
      MaterialRadioButton rbnCt2On = rootView.findViewById(id);
      if (rbnCt2On == null) {
        break missingId;
      }

      id = R.id.rbn_ct3_off;
      MaterialRadioButton rbnCt3Off = rootView.findViewById(id);
      if (rbnCt3Off == null) {
        break missingId;
      }

      id = R.id.rbn_ct3_on;
      MaterialRadioButton rbnCt3On = rootView.findViewById(id);
      if (rbnCt3On == null) {
        break missingId;
      }

      id = R.id.rbn_led1_off;
      MaterialRadioButton rbnLed1Off = rootView.findViewById(id);
      if (rbnLed1Off == null) {
        break missingId;
      }

      id = R.id.rbn_led1_on;
      MaterialRadioButton rbnLed1On = rootView.findViewById(id);
      if (rbnLed1On == null) {
        break missingId;
      }

      id = R.id.rbn_led2_off;
      MaterialRadioButton rbnLed2Off = rootView.findViewById(id);
      if (rbnLed2Off == null) {
        break missingId;
      }

      id = R.id.rbn_led2_on;
      MaterialRadioButton rbnLed2On = rootView.findViewById(id);
      if (rbnLed2On == null) {
        break missingId;
      }

      id = R.id.rbn_led3_off;
      MaterialRadioButton rbnLed3Off = rootView.findViewById(id);
      if (rbnLed3Off == null) {
        break missingId;
      }

      id = R.id.rbn_led3_on;
      MaterialRadioButton rbnLed3On = rootView.findViewById(id);
      if (rbnLed3On == null) {
        break missingId;
      }

      id = R.id.rbn_socket_debug_off;
      MaterialRadioButton rbnSocketDebugOff = rootView.findViewById(id);
      if (rbnSocketDebugOff == null) {
        break missingId;
      }

      id = R.id.rbn_socket_debug_on;
      MaterialRadioButton rbnSocketDebugOn = rootView.findViewById(id);
      if (rbnSocketDebugOn == null) {
        break missingId;
      }

      id = R.id.rbn_vct1_off;
      MaterialRadioButton rbnVct1Off = rootView.findViewById(id);
      if (rbnVct1Off == null) {
        break missingId;
      }

      id = R.id.rbn_vct1_on;
      MaterialRadioButton rbnVct1On = rootView.findViewById(id);
      if (rbnVct1On == null) {
        break missingId;
      }

      id = R.id.rbn_vct2_off;
      MaterialRadioButton rbnVct2Off = rootView.findViewById(id);
      if (rbnVct2Off == null) {
        break missingId;
      }

      id = R.id.rbn_vct2_on;
      MaterialRadioButton rbnVct2On = rootView.findViewById(id);
      if (rbnVct2On == null) {
        break missingId;
      }

      // The RadioGroup is checked after the individual socket debug buttons, so a layout missing
      // both the buttons and the group reports rbn_socket_debug_off.
      id = R.id.rdg_socket_debug;
      RadioGroup rdgSocketDebug = rootView.findViewById(id);
      if (rdgSocketDebug == null) {
        break missingId;
      }

      // The spinner lookups come in order from led1 to led3. Their ids use the spn_ prefix, and
      // the field names drop the underscores.
      id = R.id.spn_led1;
      AppCompatSpinner spnLed1 = rootView.findViewById(id);
      if (spnLed1 == null) {
        break missingId;
      }

      id = R.id.spn_led2;
      AppCompatSpinner spnLed2 = rootView.findViewById(id);
      if (spnLed2 == null) {
        break missingId;
      }

      id = R.id.spn_led3;
      AppCompatSpinner spnLed3 = rootView.findViewById(id);
      if (spnLed3 == null) {
        break missingId;
      }

      // The text view ids match the field names exactly, and these are the last lookups before the
      // binding is built.
      id = R.id.txtCCC1;
      AppCompatTextView txtCCC1 = rootView.findViewById(id);
      if (txtCCC1 == null) {
        break missingId;
      }

      id = R.id.txtCCC2;
      AppCompatTextView txtCCC2 = rootView.findViewById(id);
      if (txtCCC2 == null) {
        break missingId;
      }

      id = R.id.txtPPC1;
      AppCompatTextView txtPPC1 = rootView.findViewById(id);
      if (txtPPC1 == null) {
        break missingId;
      }

      id = R.id.txtPPC2;
      AppCompatTextView txtPPC2 = rootView.findViewById(id);
      if (txtPPC2 == null) {
        break missingId;
      }

      // Reached only when all sixty-four lookups have returned views. The cast to NestedScrollView
      // is the final check, and it fails with ClassCastException if the layout's root is a
      // different type.
      return new ContentEvseTroubleshootBinding((NestedScrollView) rootView,
          cardEvseTroubleshoot, cardTrCurrent, cardTrEnergy, cardTrLedControl, cardTrVoltage,
          containerTrLedControl, containerTrVolageB, containerTrVolageR, containerTrVolageY,
          edtEcEnergyrybGain, edtEvseTroubleshootEvConStatus, edtEvseTroubleshootFwEsp32,
          edtEvseTroubleshootFwSmt8, edtTrCurrentbGain, edtTrCurrentbValue, edtTrCurrentrGain,
          edtTrCurrentrValue, edtTrCurrentyGain, edtTrCurrentyValue, edtTrEnergybGain,
          edtTrEnergybValue, edtTrEnergyrGain, edtTrEnergyrValue, edtTrEnergyyGain,
          edtTrEnergyyValue, edtTrVoltagebGain, edtTrVoltagebValue, edtTrVoltagerGain,
          edtTrVoltagerValue, edtTrVoltageyGain, edtTrVoltageyValue,
          edtTroubleshootEthGsmNwConnection, edtTroubleshootEthNwStatus, edtTroubleshootGsmImei,
          edtTroubleshootGsmSignalStrength, edtTroubleshootOcppConStatus, edtTsEnergyrybValue,
          llSocketDebug, rbnCt1Off, rbnCt1On, rbnCt2Off, rbnCt2On, rbnCt3Off, rbnCt3On, rbnLed1Off,
          rbnLed1On, rbnLed2Off, rbnLed2On, rbnLed3Off, rbnLed3On, rbnSocketDebugOff,
          rbnSocketDebugOn, rbnVct1Off, rbnVct1On, rbnVct2Off, rbnVct2On, rdgSocketDebug, spnLed1,
          spnLed2, spnLed3, txtCCC1, txtCCC2, txtPPC1, txtPPC2);
    }
    // Turns the numeric id of the first absent view into its full resource name, in the form
    // package:id/entry, such as com.lansatec.ecargar:id/spn_led2. getResourceName throws
    // Resources.NotFoundException instead if the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name in its message is thrown instead of a binding
    // with null fields. This keeps the non-null annotations on every field true for any instance
    // that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
