/*
 * Wraps the inflated configuration screen layout and hands out typed, non-null references to its
 * input widgets, so callers need no findViewById calls of their own. Callers get an instance
 * through either inflate overload, which inflates the layout and passes its root to bind, or they
 * call bind directly on a root that is already inflated. bind looks up every required view in a
 * fixed order and builds the object only once all of them are found. The first absent id aborts
 * with a NullPointerException naming it. The object holds no state beyond these references, which
 * stay tied to the one view tree it was bound to.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputLayout;
import com.lansatec.ecargar.R;

/**
 * Each public field is final and set once by the private constructor, so a binding always points
 * at the same view tree; binding a new tree means calling bind again and replacing the whole
 * object.
 */
public final class ContentEvseConfigurationBinding implements ViewBinding {
  /**
   * The root of the bound tree; bind casts it to NestedScrollView, so the layout's top element
   * must be of that type or the cast throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageButton btnMylocation;

  @NonNull
  public final MaterialCardView cardEvseConfiguration;

  /**
   * The five blink check boxes are independent views; this class keeps no link between a check box
   * and any spinner, so any pairing of their values is up to the caller.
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

  /**
   * The containerFor layouts are exposed as LinearLayout references, so a caller can show or hide
   * a whole group of child views with one setVisibility call instead of touching each child.
   */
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
  public final AppCompatEditText edtEvseConfCommissioningDate;

  @NonNull
  public final AppCompatEditText edtEvseConfModelName;

  /**
   * Unlike the other edt fields this one is an AppCompatAutoCompleteTextView, so it can show a
   * drop-down of suggestions once an adapter is set on it; its text is still read like the plain
   * edit texts.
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

  /**
   * edtEvseLat and edtEvseLon hold plain text; this class does no parsing or range checking on
   * them, so any numeric validation happens wherever their text is read.
   */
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
   * The yes/no radio buttons are exposed one by one; only the resume-on-power pair also has its
   * RadioGroup bound, so for the other pairs a selection is read by calling isChecked on a button.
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
   * getCheckedRadioButtonId on this group can be compared with the ids of rbnResumeOnPowerNo and
   * rbnResumeOnPowerYes, and it returns -1 while neither is checked.
   */
  @NonNull
  public final RadioGroup rdgResumeOnPower;

  /**
   * This class sets no adapter on any spinner, so until the caller does, getSelectedItem on it
   * returns null.
   */
  @NonNull
  public final AppCompatSpinner spnCharging;

  @NonNull
  public final AppCompatSpinner spnEvseConfConnectorNumber;

  @NonNull
  public final AppCompatSpinner spnEvseConfType;

  @NonNull
  public final AppCompatSpinner spnFault;

  @NonNull
  public final AppCompatSpinner spnIdle;

  @NonNull
  public final AppCompatSpinner spnKwCapacityConnector;

  @NonNull
  public final AppCompatSpinner spnReadyToChange;

  @NonNull
  public final AppCompatSpinner spnReserve;

  /**
   * A TextInputLayout can carry a hint or an error message through setError; which field it wraps
   * is fixed by the layout, not by this class.
   */
  @NonNull
  public final TextInputLayout textInputMinCurrentTime;

  private ContentEvseConfigurationBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageButton btnMylocation, @NonNull MaterialCardView cardEvseConfiguration,
      @NonNull AppCompatCheckBox chkChargeBlink, @NonNull AppCompatCheckBox chkFaultBlink,
      @NonNull AppCompatCheckBox chkIdleBlink, @NonNull AppCompatCheckBox chkReadyToChargeBlink,
      @NonNull AppCompatCheckBox chkReserveBlink, @NonNull LinearLayout containerForLock,
      @NonNull LinearLayout containerForOcppWs, @NonNull LinearLayout containerForOtp,
      @NonNull LinearLayout containerForReserveLed, @NonNull LinearLayout containerForRfId,
      @NonNull LinearLayout containerForServiceTag,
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
      @NonNull MaterialRadioButton rbnMeterExternal,
      @NonNull MaterialRadioButton rbnMeterInternal, @NonNull MaterialRadioButton rbnOcppNo,
      @NonNull MaterialRadioButton rbnOcppYes, @NonNull MaterialRadioButton rbnOtpNo,
      @NonNull MaterialRadioButton rbnOtpYes, @NonNull MaterialRadioButton rbnResumeOnPowerNo,
      @NonNull MaterialRadioButton rbnResumeOnPowerYes, @NonNull MaterialRadioButton rbnRfNo,
      @NonNull MaterialRadioButton rbnRfYes, @NonNull RadioGroup rdgResumeOnPower,
      @NonNull AppCompatSpinner spnCharging,
      @NonNull AppCompatSpinner spnEvseConfConnectorNumber,
      @NonNull AppCompatSpinner spnEvseConfType, @NonNull AppCompatSpinner spnFault,
      @NonNull AppCompatSpinner spnIdle, @NonNull AppCompatSpinner spnKwCapacityConnector,
      @NonNull AppCompatSpinner spnReadyToChange, @NonNull AppCompatSpinner spnReserve,
      @NonNull TextInputLayout textInputMinCurrentTime) {
    // Plain field copies; adding a view means adding a field, a parameter here, a lookup in bind
    // and an argument in the final constructor call, all kept in step.
    this.rootView = rootView;
    this.btnMylocation = btnMylocation;
    this.cardEvseConfiguration = cardEvseConfiguration;
    this.chkChargeBlink = chkChargeBlink;
    this.chkFaultBlink = chkFaultBlink;
    this.chkIdleBlink = chkIdleBlink;
    this.chkReadyToChargeBlink = chkReadyToChargeBlink;
    this.chkReserveBlink = chkReserveBlink;
    this.containerForLock = containerForLock;
    this.containerForOcppWs = containerForOcppWs;
    this.containerForOtp = containerForOtp;
    this.containerForReserveLed = containerForReserveLed;
    this.containerForRfId = containerForRfId;
    this.containerForServiceTag = containerForServiceTag;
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
    this.rdgResumeOnPower = rdgResumeOnPower;
    this.spnCharging = spnCharging;
    this.spnEvseConfConnectorNumber = spnEvseConfConnectorNumber;
    this.spnEvseConfType = spnEvseConfType;
    this.spnFault = spnFault;
    this.spnIdle = spnIdle;
    this.spnKwCapacityConnector = spnKwCapacityConnector;
    this.spnReadyToChange = spnReadyToChange;
    this.spnReserve = spnReserve;
    this.textInputMinCurrentTime = textInputMinCurrentTime;
  }

  /**
   * Returns the same NestedScrollView that was given to bind, which is the view to hand to
   * setContentView or to return from a fragment's onCreateView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container; this suits a
   * caller that attaches the view itself, for example through setContentView.
   */
  @NonNull
  public static ContentEvseConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, and the root is added with addView only
   * when attachToParent is true; with a null parent and a false flag the view comes back detached.
   */
  @NonNull
  public static ContentEvseConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that match the parent while
    // leaving the add step to the explicit addView below, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.content_evse_configuration, parent, false);
    // attachToParent true with a null parent throws NullPointerException from this addView call,
    // so a non-null parent is a precondition for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains all the required ids, including one inflated elsewhere;
   * it searches downward from rootView and checks each result for null in turn. Each found view is
   * also cast to its declared type, so an id attached to a view of another class throws
   * ClassCastException instead of the NullPointerException below.
   */
  @NonNull
  public static ContentEvseConfigurationBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    // The labeled block gives every missing view a single exit: any break jumps past the return to
    // the error code after the block, with id still holding the id just tried.
    missingId: {
      // Lookups run in field order, and when several views are missing only the first in this
      // order is reported; if chkIdleBlink and spnReserve are both absent, the message names
      // chkIdleBlink's resource.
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

      id = R.id.chkChargeBlink;
      AppCompatCheckBox chkChargeBlink = rootView.findViewById(id);
      if (chkChargeBlink == null) {
        break missingId;
      }

      id = R.id.chkFaultBlink;
      AppCompatCheckBox chkFaultBlink = rootView.findViewById(id);
      if (chkFaultBlink == null) {
        break missingId;
      }

      id = R.id.chkIdleBlink;
      AppCompatCheckBox chkIdleBlink = rootView.findViewById(id);
      if (chkIdleBlink == null) {
        break missingId;
      }

      id = R.id.chkReadyToChargeBlink;
      AppCompatCheckBox chkReadyToChargeBlink = rootView.findViewById(id);
      if (chkReadyToChargeBlink == null) {
        break missingId;
      }

      id = R.id.chkReserveBlink;
      AppCompatCheckBox chkReserveBlink = rootView.findViewById(id);
      if (chkReserveBlink == null) {
        break missingId;
      }

      // The containers are required like every input; a layout variant without one of them fails
      // here even if it never needs to hide that group.
      id = R.id.containerForLock;
      LinearLayout containerForLock = rootView.findViewById(id);
      if (containerForLock == null) {
        break missingId;
      }

      id = R.id.containerForOcppWs;
      LinearLayout containerForOcppWs = rootView.findViewById(id);
      if (containerForOcppWs == null) {
        break missingId;
      }

      id = R.id.containerForOtp;
      LinearLayout containerForOtp = rootView.findViewById(id);
      if (containerForOtp == null) {
        break missingId;
      }

      id = R.id.containerForReserveLed;
      LinearLayout containerForReserveLed = rootView.findViewById(id);
      if (containerForReserveLed == null) {
        break missingId;
      }

      id = R.id.containerForRfId;
      LinearLayout containerForRfId = rootView.findViewById(id);
      if (containerForRfId == null) {
        break missingId;
      }

      id = R.id.containerForServiceTag;
      LinearLayout containerForServiceTag = rootView.findViewById(id);
      if (containerForServiceTag == null) {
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

      // This lookup is typed as AppCompatAutoCompleteTextView; if the layout holds a plain edit
      // text under this id, the assignment throws ClassCastException.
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

      // Both buttons of each yes/no pair are required separately, so a layout that drops one
      // button of a pair fails here even when its partner exists.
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

      // The RadioGroup is looked up on its own id; finding its two buttons does not prove the
      // group exists, so it gets its own null check.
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

      id = R.id.spn_evse_conf_type;
      AppCompatSpinner spnEvseConfType = rootView.findViewById(id);
      if (spnEvseConfType == null) {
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

      id = R.id.spn_kw_capacity_connector;
      AppCompatSpinner spnKwCapacityConnector = rootView.findViewById(id);
      if (spnKwCapacityConnector == null) {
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

      // Last lookup; getting past it means every required view exists, so the constructor below
      // receives no nulls.
      id = R.id.textInputMinCurrentTime;
      TextInputLayout textInputMinCurrentTime = rootView.findViewById(id);
      if (textInputMinCurrentTime == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups succeed, so a root of the wrong type throws
      // ClassCastException only when every child was found. The argument order must match the
      // constructor's parameter order exactly; many neighbouring parameters share a type, so a
      // swap would still compile and silently wire the wrong widget to a field.
      return new ContentEvseConfigurationBinding((NestedScrollView) rootView, btnMylocation,
          cardEvseConfiguration, chkChargeBlink, chkFaultBlink, chkIdleBlink,
          chkReadyToChargeBlink, chkReserveBlink, containerForLock, containerForOcppWs,
          containerForOtp, containerForReserveLed, containerForRfId, containerForServiceTag,
          edtEvseConfCommissioningDate, edtEvseConfModelName, edtEvseConfOcppChargeId,
          edtEvseConfSerialNo, edtEvseConfServiceRfidTagB, edtEvseConfServiceRfidTagR,
          edtEvseConfServiceRfidTagY, edtEvseConfVendor, edtEvseLat, edtEvseLon,
          edtEvseMinCurrentTime, edtEvseOtt, llResumeOnPower, rbnLockNo, rbnLockYes,
          rbnMeterExternal, rbnMeterInternal, rbnOcppNo, rbnOcppYes, rbnOtpNo, rbnOtpYes,
          rbnResumeOnPowerNo, rbnResumeOnPowerYes, rbnRfNo, rbnRfYes, rdgResumeOnPower,
          spnCharging, spnEvseConfConnectorNumber, spnEvseConfType, spnFault, spnIdle,
          spnKwCapacityConnector, spnReadyToChange, spnReserve, textInputMinCurrentTime);
    }
    // Turns the numeric id into its resource name in package:type/entry form, so the message names
    // the view, for example ending in :id/spn_idle when that spinner is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound object; a missing view fails at
    // bind time rather than at the first use of its field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
