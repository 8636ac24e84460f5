/*
 * Gives typed access to the views of the content_evse_configuration2 layout, whose root must be a
 * NestedScrollView. Both inflate overloads inflate that layout and hand the root to bind, and
 * callers that already hold an inflated root can call bind directly. bind looks up each required
 * id in a fixed order and either builds a binding with every reference filled or throws a
 * NullPointerException that names the first id it could not find. The fields are final and set
 * once in the private constructor, so an instance never changes which views it points to, and it
 * holds no other state.
 */
package com.lansatec.ecargar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lansatec.ecargar.R;

/**
 * Implements ViewBinding, so code that only knows the interface can still reach the root view
 * through getRoot; the concrete views are reached through the public final fields.
 */
public final class ContentEvseConfiguration2Binding implements ViewBinding {
  /**
   * Private, unlike the other fields, and read only through getRoot; bind casts the view it
   * receives to NestedScrollView before storing it here.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnAddConnectorConf;

  @NonNull
  public final AppCompatImageButton btnMylocation;

  @NonNull
  public final MaterialCardView cardEvseConfiguration;

  /**
   * The five blink check boxes line up by name with the five state spinners further down
   * (spnCharging, spnFault, spnIdle, spnReadyToChange, spnReserve), but this class sets no
   * listener or link between them, so each box and spinner must be read on its own.
   */
  @NonNull
  public final AppCompatCheckBox chkChargeBlink;

  @NonNull
  public final AppCompatCheckBox chkFaultBlink;

  @NonNull
  public final AppCompatCheckBox chkIdleBlink;

  @NonNull
  public final AppCompatCheckBox chkReadyToChargeBlink;

  @NonNull
  public final AppCompatCheckBox chkReserveBlink;

  @NonNull
  public final AppCompatTextView configError;

  @NonNull
  public final LinearLayout containerConnectorTypeKwNew;

  @NonNull
  public final LinearLayout containerForLock;

  @NonNull
  public final LinearLayout containerForOcppWs;

  @NonNull
  public final LinearLayout containerForOtp;

  @NonNull
  public final LinearLayout containerForReserveLed;

  @NonNull
  public final LinearLayout containerForRfId;

  @NonNull
  public final LinearLayout containerForServiceTag;

  @NonNull
  public final LinearLayout containerPhasePerConnector;

  @NonNull
  public final AppCompatEditText edtEvseConfCommissioningDate;

  @NonNull
  public final AppCompatEditText edtEvseConfModelName;

  /**
   * Unlike the other edt fields, this is an AppCompatAutoCompleteTextView. It still extends
   * EditText, so reading and setting its text works the same way, and it can also take an adapter
   * that supplies suggestions.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView edtEvseConfOcppChargeId;

  @NonNull
  public final AppCompatEditText edtEvseConfSerialNo;

  @NonNull
  public final AppCompatEditText edtEvseConfServiceRfidTagB;

  @NonNull
  public final AppCompatEditText edtEvseConfServiceRfidTagR;

  @NonNull
  public final AppCompatEditText edtEvseConfServiceRfidTagY;

  @NonNull
  public final AppCompatEditText edtEvseConfVendor;

  @NonNull
  public final AppCompatEditText edtEvseLat;

  @NonNull
  public final AppCompatEditText edtEvseLon;

  @NonNull
  public final AppCompatEditText edtEvseMinCurrentTime;

  @NonNull
  public final AppCompatEditText edtEvseOtt;

  @NonNull
  public final LinearLayout llResumeOnPower;

  /**
   * The radio buttons come in No and Yes pairs for lock, meter, OCPP, OTP, resume on power and Rf,
   * but only the meter and resume-on-power pairs have a RadioGroup field here, so for the others
   * the checked state has to be read from the buttons themselves.
   */
  @NonNull
  public final MaterialRadioButton rbnLockNo;

  @NonNull
  public final MaterialRadioButton rbnLockYes;

  @NonNull
  public final MaterialRadioButton rbnMeterExternal;

  @NonNull
  public final MaterialRadioButton rbnMeterInternal;

  @NonNull
  public final MaterialRadioButton rbnOcppNo;

  @NonNull
  public final MaterialRadioButton rbnOcppYes;

  @NonNull
  public final MaterialRadioButton rbnOtpNo;

  @NonNull
  public final MaterialRadioButton rbnOtpYes;

  @NonNull
  public final MaterialRadioButton rbnResumeOnPowerNo;

  @NonNull
  public final MaterialRadioButton rbnResumeOnPowerYes;

  @NonNull
  public final MaterialRadioButton rbnRfNo;

  @NonNull
  public final MaterialRadioButton rbnRfYes;

  /**
   * Through this group, getCheckedRadioButtonId can be compared with the ids of rbnMeterExternal
   * and rbnMeterInternal. It returns -1 when neither is checked.
   */
  @NonNull
  public final RadioGroup rdgMeterType;

  @NonNull
  public final RadioGroup rdgResumeOnPower;

  /**
   * Each spinner shows nothing until an adapter is set on it, and this class sets none.
   */
  @NonNull
  public final AppCompatSpinner spnCharging;

  @NonNull
  public final AppCompatSpinner spnEvseConfConnectorNumber;

  @NonNull
  public final AppCompatSpinner spnEvsePhasePerConnector;

  @NonNull
  public final AppCompatSpinner spnFault;

  @NonNull
  public final AppCompatSpinner spnIdle;

  @NonNull
  public final AppCompatSpinner spnReadyToChange;

  @NonNull
  public final AppCompatSpinner spnReserve;

  @NonNull
  public final LinearLayout subcontainerConnectorTypeKw;

  @NonNull
  public final TextInputLayout textInputMinCurrentTime;

  private ContentEvseConfiguration2Binding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton btnAddConnectorConf,
      @NonNull AppCompatImageButton btnMylocation, @NonNull MaterialCardView cardEvseConfiguration,
      @NonNull AppCompatCheckBox chkChargeBlink, @NonNull AppCompatCheckBox chkFaultBlink,
      @NonNull AppCompatCheckBox chkIdleBlink, @NonNull AppCompatCheckBox chkReadyToChargeBlink,
      @NonNull AppCompatCheckBox chkReserveBlink, @NonNull AppCompatTextView configError,
      @NonNull LinearLayout containerConnectorTypeKwNew,
      @NonNull LinearLayout containerForLock, @NonNull LinearLayout containerForOcppWs,
      @NonNull LinearLayout containerForOtp, @NonNull LinearLayout containerForReserveLed,
      @NonNull LinearLayout containerForRfId, @NonNull LinearLayout containerForServiceTag,
      @NonNull LinearLayout containerPhasePerConnector,
      @NonNull AppCompatEditText edtEvseConfCommissioningDate,
      @NonNull AppCompatEditText edtEvseConfModelName,
      @NonNull AppCompatAutoCompleteTextView edtEvseConfOcppChargeId,
      @NonNull AppCompatEditText edtEvseConfSerialNo,
      @NonNull AppCompatEditText edtEvseConfServiceRfidTagB,
      @NonNull AppCompatEditText edtEvseConfServiceRfidTagR,
      @NonNull AppCompatEditText edtEvseConfServiceRfidTagY,
      @NonNull AppCompatEditText edtEvseConfVendor, @NonNull AppCompatEditText edtEvseLat,
      @NonNull AppCompatEditText edtEvseLon, @NonNull AppCompatEditText edtEvseMinCurrentTime,
      @NonNull AppCompatEditText edtEvseOtt, @NonNull LinearLayout llResumeOnPower,
      @NonNull MaterialRadioButton rbnLockNo, @NonNull MaterialRadioButton rbnLockYes,
      @NonNull MaterialRadioButton rbnMeterExternal, @NonNull MaterialRadioButton rbnMeterInternal,
      @NonNull MaterialRadioButton rbnOcppNo, @NonNull MaterialRadioButton rbnOcppYes,
      @NonNull MaterialRadioButton rbnOtpNo, @NonNull MaterialRadioButton rbnOtpYes,
      @NonNull MaterialRadioButton rbnResumeOnPowerNo,
      @NonNull MaterialRadioButton rbnResumeOnPowerYes, @NonNull MaterialRadioButton rbnRfNo,
      @NonNull MaterialRadioButton rbnRfYes, @NonNull RadioGroup rdgMeterType,
      @NonNull RadioGroup rdgResumeOnPower, @NonNull AppCompatSpinner spnCharging,
      @NonNull AppCompatSpinner spnEvseConfConnectorNumber,
      @NonNull AppCompatSpinner spnEvsePhasePerConnector, @NonNull AppCompatSpinner spnFault,
      @NonNull AppCompatSpinner spnIdle, @NonNull AppCompatSpinner spnReadyToChange,
      @NonNull AppCompatSpinner spnReserve, @NonNull LinearLayout subcontainerConnectorTypeKw,
      @NonNull TextInputLayout textInputMinCurrentTime) {
    // Only references are stored here; no view is created, changed or given a listener.
    this.rootView = rootView;
    this.btnAddConnectorConf = btnAddConnectorConf;
    this.btnMylocation = btnMylocation;
    this.cardEvseConfiguration = cardEvseConfiguration;
    this.chkChargeBlink = chkChargeBlink;
    this.chkFaultBlink = chkFaultBlink;
    this.chkIdleBlink = chkIdleBlink;
    this.chkReadyToChargeBlink = chkReadyToChargeBlink;
    this.chkReserveBlink = chkReserveBlink;
    this.configError = configError;
    this.containerConnectorTypeKwNew = containerConnectorTypeKwNew;
    this.containerForLock = containerForLock;
    this.containerForOcppWs = containerForOcppWs;
    this.containerForOtp = containerForOtp;
    this.containerForReserveLed = containerForReserveLed;
    this.containerForRfId = containerForRfId;
    this.containerForServiceTag = containerForServiceTag;
    this.containerPhasePerConnector = containerPhasePerConnector;
    this.edtEvseConfCommissioningDate = edtEvseConfCommissioningDate;
    this.edtEvseConfModelName = edtEvseConfModelName;
    this.edtEvseConfOcppChargeId = edtEvseConfOcppChargeId;
    this.edtEvseConfSerialNo = edtEvseConfSerialNo;
    this.edtEvseConfServiceRfidTagB = edtEvseConfServiceRfidTagB;
    this.edtEvseConfServiceRfidTagR = edtEvseConfServiceRfidTagR;
    this.edtEvseConfServiceRfidTagY = edtEvseConfServiceRfidTagY;
    this.edtEvseConfVendor = edtEvseConfVendor;
    this.edtEvseLat = edtEvseLat;
    this.edtEvseLon = edtEvseLon;
    this.edtEvseMinCurrentTime = edtEvseMinCurrentTime;
    this.edtEvseOtt = edtEvseOtt;
    this.llResumeOnPower = llResumeOnPower;
    this.rbnLockNo = rbnLockNo;
    this.rbnLockYes = rbnLockYes;
    this.rbnMeterExternal = rbnMeterExternal;
    this.rbnMeterInternal = rbnMeterInternal;
    this.rbnOcppNo = rbnOcppNo;
    this.rbnOcppYes = rbnOcppYes;
    this.rbnOtpNo = rbnOtpNo;
    this.rbnOtpYes = rbnOtpYes;
    this.rbnResumeOnPowerNo = rbnResumeOnPowerNo;
    this.rbnResumeOnPowerYes = rbnResumeOnPowerYes;
    this.rbnRfNo = rbnRfNo;
    this.rbnRfYes = rbnRfYes;
    this.rdgMeterType = rdgMeterType;
    this.rdgResumeOnPower = rdgResumeOnPower;
    this.spnCharging = spnCharging;
    this.spnEvseConfConnectorNumber = spnEvseConfConnectorNumber;
    this.spnEvsePhasePerConnector = spnEvsePhasePerConnector;
    this.spnFault = spnFault;
    this.spnIdle = spnIdle;
    this.spnReadyToChange = spnReadyToChange;
    this.spnReserve = spnReserve;
    this.subcontainerConnectorTypeKw = subcontainerConnectorTypeKw;
    this.textInputMinCurrentTime = textInputMinCurrentTime;
  }

  /**
   * Returns the same view that was passed to bind, which is the view a caller adds to its screen
   * or returns from a fragment; it is never null.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and false, so the root gets no
   * parent layout params and is not attached anywhere.
   */
  @NonNull
  public static ContentEvseConfiguration2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because parent.addView would otherwise
   * throw a NullPointerException before bind runs. When parent is given, the inflater can build
   * layout params for the root from it even though the root is not attached during inflation.
   */
  @NonNull
  public static ContentEvseConfiguration2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, because with true the inflater returns the parent instead of
    // the layout's own root. bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.content_evse_configuration2, parent, false);
    // The view is attached before bind runs, so if bind then throws for a missing id, the root
    // stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so they get the same null checks and the same error message
    // as a direct call to bind.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout or an equivalent tree. findViewById searches rootView
   * and all of its descendants, and the final cast needs rootView itself to be a NestedScrollView,
   * or a ClassCastException is thrown once every lookup has succeeded.
   */
  @NonNull
  public static ContentEvseConfiguration2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the error below.
    int id;
    // Every failed check leaves this labeled block with break, which skips the return, so the code
    // after the block runs only when a lookup has failed. The label and the later local String
    // share the name missingId, which Java allows because labels and variables are kept apart.
    missingId: {
      // Lookups stop at the first miss, so only one id is ever reported. For example, if both
      // chk_fault_blink and spn_idle were missing, the message would name chk_fault_blink, because
      // it is checked earlier.
      id = R.id.btn_add_connector_conf;
      // findViewById is generic and the assignment casts its result, so a view that exists under
      // this id but has another class causes a ClassCastException here rather than the
      // NullPointerException for a missing view.
      AppCompatImageButton btnAddConnectorConf = rootView.findViewById(id);
      if (btnAddConnectorConf == null) {
        break missingId;
      }

      id = R.id.btn_mylocation;
      AppCompatImageButton btnMylocation = rootView.findViewById(id);
      if (btnMylocation == null) {
        break missingId;
      }

      id = R.id.card_evse_configuration;
      MaterialCardView cardEvseConfiguration = rootView.findViewById(id);
      if (cardEvseConfiguration == null) {
        break missingId;
      }

      id = R.id.chk_charge_blink;
      AppCompatCheckBox chkChargeBlink = rootView.findViewById(id);
      if (chkChargeBlink == null) {
        break missingId;
      }

      id = R.id.chk_fault_blink;
      AppCompatCheckBox chkFaultBlink = rootView.findViewById(id);
      if (chkFaultBlink == null) {
        break missingId;
      }

      id = R.id.chk_idle_blink;
      AppCompatCheckBox chkIdleBlink = rootView.findViewById(id);
      if (chkIdleBlink == null) {
        break missingId;
      }

      id = R.id.chk_ready_to_charge_blink;
      AppCompatCheckBox chkReadyToChargeBlink = rootView.findViewById(id);
      if (chkReadyToChargeBlink == null) {
        break missingId;
      }

      id = R.id.chk_reserve_blink;
      AppCompatCheckBox chkReserveBlink = rootView.findViewById(id);
      if (chkReserveBlink == null) {
        break missingId;
      }

      id = R.id.config_error;
      AppCompatTextView configError = rootView.findViewById(id);
      if (configError == null) {
        break missingId;
      }

      // Field names are the ids turned into camelCase, so container_connectorType_kw_new becomes
      // containerConnectorTypeKwNew, while ids that are already camelCase, such as
      // containerForLock, keep their spelling.
      id = R.id.container_connectorType_kw_new;
      LinearLayout containerConnectorTypeKwNew = rootView.findViewById(id);
      if (containerConnectorTypeKwNew == null) {
        break missingId;
      }

      id = R.id.containerForLock;
      LinearLayout containerForLock = rootView.findViewById(id);
      if (containerForLock == null) {
        break missingId;
      }

      id = R.id.container_for_ocpp_ws;
      LinearLayout containerForOcppWs = rootView.findViewById(id);
      if (containerForOcppWs == null) {
        break missingId;
      }

      id = R.id.container_for_otp;
      LinearLayout containerForOtp = rootView.findViewById(id);
      if (containerForOtp == null) {
        break missingId;
      }

      id = R.id.containerForReserveLed;
      LinearLayout containerForReserveLed = rootView.findViewById(id);
      if (containerForReserveLed == null) {
        break missingId;
      }

      id = R.id.container_for_RFID;
      LinearLayout containerForRfId = rootView.findViewById(id);
      if (containerForRfId == null) {
        break missingId;
      }

      id = R.id.container_for_service_tag;
      LinearLayout containerForServiceTag = rootView.findViewById(id);
      if (containerForServiceTag == null) {
        break missingId;
      }

      id = R.id.container_phase_per_connector;
      LinearLayout containerPhasePerConnector = rootView.findViewById(id);
      if (containerPhasePerConnector == null) {
        break missingId;
      }

      id = R.id.edt_evse_conf_commissioning_date;
      AppCompatEditText edtEvseConfCommissioningDate = rootView.findViewById(id);
      if (edtEvseConfCommissioningDate == null) {
        break missingId;
      }

      id = R.id.edt_evse_conf_model_name;
      AppCompatEditText edtEvseConfModelName = rootView.findViewById(id);
      if (edtEvseConfModelName == null) {
        break missingId;
      }

      // The declared type must match the view's class in the layout; this one expects an
      // AppCompatAutoCompleteTextView, so an ordinary EditText under this id would fail the cast.
      id = R.id.edt_evse_conf_ocpp_charge_id;
      AppCompatAutoCompleteTextView edtEvseConfOcppChargeId = rootView.findViewById(id);
      if (edtEvseConfOcppChargeId == null) {
        break missingId;
      }

      id = R.id.edt_evse_conf_serial_no;
      AppCompatEditText edtEvseConfSerialNo = rootView.findViewById(id);
      if (edtEvseConfSerialNo == null) {
        break missingId;
      }

      id = R.id.edt_evse_conf_service_rfid_tag_b;
      AppCompatEditText edtEvseConfServiceRfidTagB = rootView.findViewById(id);
      if (edtEvseConfServiceRfidTagB == null) {
        break missingId;
      }

      id = R.id.edt_evse_conf_service_rfid_tag_r;
      AppCompatEditText edtEvseConfServiceRfidTagR = rootView.findViewById(id);
      if (edtEvseConfServiceRfidTagR == null) {
        break missingId;
      }

      id = R.id.edt_evse_conf_service_rfid_tag_y;
      AppCompatEditText edtEvseConfServiceRfidTagY = rootView.findViewById(id);
      if (edtEvseConfServiceRfidTagY == null) {
        break missingId;
      }

      id = R.id.edt_evse_conf_vendor;
      AppCompatEditText edtEvseConfVendor = rootView.findViewById(id);
      if (edtEvseConfVendor == null) {
        break missingId;
      }

      id = R.id.edt_evse_lat;
      AppCompatEditText edtEvseLat = rootView.findViewById(id);
      if (edtEvseLat == null) {
        break missingId;
      }

      id = R.id.edt_evse_lon;
      AppCompatEditText edtEvseLon = rootView.findViewById(id);
      if (edtEvseLon == null) {
        break missingId;
      }

      id = R.id.edt_evse_min_current_time;
      AppCompatEditText edtEvseMinCurrentTime = rootView.findViewById(id);
      if (edtEvseMinCurrentTime == null) {
        break missingId;
      }

      id = R.id.edt_evse_ott;
      AppCompatEditText edtEvseOtt = rootView.findViewById(id);
      if (edtEvseOtt == null) {
        break missingId;
      }

      id = R.id.ll_resume_on_power;
      LinearLayout llResumeOnPower = rootView.findViewById(id);
      if (llResumeOnPower == null) {
        break missingId;
      }

      id = R.id.rbn_lock_no;
      MaterialRadioButton rbnLockNo = rootView.findViewById(id);
      if (rbnLockNo == null) {
        break missingId;
      }

      id = R.id.rbn_lock_yes;
      MaterialRadioButton rbnLockYes = rootView.findViewById(id);
      if (rbnLockYes == null) {
        break missingId;
      }

      id = R.id.rbn_meter_external;
      MaterialRadioButton rbnMeterExternal = rootView.findViewById(id);
      if (rbnMeterExternal == null) {
        break missingId;
      }

      id = R.id.rbn_meter_internal;
      MaterialRadioButton rbnMeterInternal = rootView.findViewById(id);
      if (rbnMeterInternal == null) {
        break missingId;
      }

      id = R.id.rbn_ocpp_no;
      MaterialRadioButton rbnOcppNo = rootView.findViewById(id);
      if (rbnOcppNo == null) {
        break missingId;
      }

      id = R.id.rbn_ocpp_yes;
      MaterialRadioButton rbnOcppYes = rootView.findViewById(id);
      if (rbnOcppYes == null) {
        break missingId;
      }

      id = R.id.rbn_otp_no;
      MaterialRadioButton rbnOtpNo = rootView.findViewById(id);
      if (rbnOtpNo == null) {
        break missingId;
      }

      id = R.id.rbn_otp_yes;
      MaterialRadioButton rbnOtpYes = rootView.findViewById(id);
      if (rbnOtpYes == null) {
        break missingId;
      }

      id = R.id.rbn_resume_on_power_no;
      MaterialRadioButton rbnResumeOnPowerNo = rootView.findViewById(id);
      if (rbnResumeOnPowerNo == null) {
        break missingId;
      }

      id = R.id.rbn_resume_on_power_yes;
      MaterialRadioButton rbnResumeOnPowerYes = rootView.findViewById(id);
      if (rbnResumeOnPowerYes == null) {
        break missingId;
      }

      id = R.id.rbn_rf_no;
      MaterialRadioButton rbnRfNo = rootView.findViewById(id);
      if (rbnRfNo == null) {
        break missingId;
      }

      id = R.id.rbn_rf_yes;
      MaterialRadioButton rbnRfYes = rootView.findViewById(id);
      if (rbnRfYes == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of field name, not in layout order, so this group is
      // checked after its own buttons rbnMeterExternal and rbnMeterInternal. A new view added in
      // the same order keeps the reporting rule of reporting the first missing id.
      id = R.id.rdg_meter_type;
      RadioGroup rdgMeterType = rootView.findViewById(id);
      if (rdgMeterType == null) {
        break missingId;
      }

      id = R.id.rdg_resume_on_power;
      RadioGroup rdgResumeOnPower = rootView.findViewById(id);
      if (rdgResumeOnPower == null) {
        break missingId;
      }

      id = R.id.spn_charging;
      AppCompatSpinner spnCharging = rootView.findViewById(id);
      if (spnCharging == null) {
        break missingId;
      }

      id = R.id.spn_evse_conf_connector_number;
      AppCompatSpinner spnEvseConfConnectorNumber = rootView.findViewById(id);
      if (spnEvseConfConnectorNumber == null) {
        break missingId;
      }

      id = R.id.spn_evse_phase_per_connector;
      AppCompatSpinner spnEvsePhasePerConnector = rootView.findViewById(id);
      if (spnEvsePhasePerConnector == null) {
        break missingId;
      }

      id = R.id.spn_fault;
      AppCompatSpinner spnFault = rootView.findViewById(id);
      if (spnFault == null) {
        break missingId;
      }

      id = R.id.spn_idle;
      AppCompatSpinner spnIdle = rootView.findViewById(id);
      if (spnIdle == null) {
        break missingId;
      }

      id = R.id.spn_ready_to_change;
      AppCompatSpinner spnReadyToChange = rootView.findViewById(id);
      if (spnReadyToChange == null) {
        break missingId;
      }

      id = R.id.spn_reserve;
      AppCompatSpinner spnReserve = rootView.findViewById(id);
      if (spnReserve == null) {
        break missingId;
      }

      id = R.id.subcontainer_connectorType_kw;
      LinearLayout subcontainerConnectorTypeKw = rootView.findViewById(id);
      if (subcontainerConnectorTypeKw == null) {
        break missingId;
      }

      // This is the last check, so the binding is built only when all fifty-three lookups above
      // have found a view.
      id = R.id.textInputMinCurrentTime;
      TextInputLayout textInputMinCurrentTime = rootView.findViewById(id);
      if (textInputMinCurrentTime == null) {
        break missingId;
      }

      // The cast is safe only if the layout's root is a NestedScrollView. Each local is non-null
      // at this point, and each one goes into the constructor parameter of the same name.
      return new ContentEvseConfiguration2Binding((NestedScrollView) rootView, btnAddConnectorConf,
          btnMylocation, cardEvseConfiguration, chkChargeBlink, chkFaultBlink, chkIdleBlink,
          chkReadyToChargeBlink, chkReserveBlink, configError, containerConnectorTypeKwNew,
          containerForLock, containerForOcppWs, containerForOtp, containerForReserveLed,
          containerForRfId, containerForServiceTag, containerPhasePerConnector,
          edtEvseConfCommissioningDate, edtEvseConfModelName, edtEvseConfOcppChargeId,
          edtEvseConfSerialNo, edtEvseConfServiceRfidTagB, edtEvseConfServiceRfidTagR,
          edtEvseConfServiceRfidTagY, edtEvseConfVendor, edtEvseLat, edtEvseLon,
          edtEvseMinCurrentTime, edtEvseOtt, llResumeOnPower, rbnLockNo, rbnLockYes,
          rbnMeterExternal, rbnMeterInternal, rbnOcppNo, rbnOcppYes, rbnOtpNo, rbnOtpYes,
          rbnResumeOnPowerNo, rbnResumeOnPowerYes, rbnRfNo, rbnRfYes, rdgMeterType,
          rdgResumeOnPower, spnCharging, spnEvseConfConnectorNumber, spnEvsePhasePerConnector,
          spnFault, spnIdle, spnReadyToChange, spnReserve, subcontainerConnectorTypeKw,
          textInputMinCurrentTime);
    }
    // id still holds the value of the lookup that failed, because each step stores it before
    // searching. getResourceName gives the full name, e.g. com.lansatec.ecargar:id/spn_idle for a
    // missing spn_idle.
    String missingId = rootView.getResources().getResourceName(id);
    // For that case the message reads "Missing required view with ID:
    // com.lansatec.ecargar:id/spn_idle". Nothing is returned, so a caller never receives a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
