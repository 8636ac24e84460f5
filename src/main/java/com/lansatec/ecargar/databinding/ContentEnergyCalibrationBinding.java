/*
 * Gives typed access to the views of the content_energy_calibration layout, a scrolling screen of
 * cards with paired gain and value text fields. Callers either inflate the layout through one of
 * the two inflate overloads or hand an existing root to bind. Both paths end in bind, which looks
 * up every required view by ID and stops at the first one it cannot find. After a successful bind,
 * the fields hold direct references to the views, so screen code can read and write the edit texts
 * without repeated lookups.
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
import com.lansatec.ecargar.R;

/**
 * Immutable holder: every view reference is set once in the private constructor, and bind is the
 * only code in this class that calls that constructor.
 */
public final class ContentEnergyCalibrationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The four cards are looked up only to confirm they exist and to expose them; no code here
   * changes their state.
   */
  @NonNull
  public final MaterialCardView cardEcCurrent;

  @NonNull
  public final MaterialCardView cardEcEnergy;

  @NonNull
  public final MaterialCardView cardEcTotal;

  @NonNull
  public final MaterialCardView cardEcVoltage;

  /**
   * Containers keep the layout's spelling in their IDs, so renaming these fields without renaming
   * the layout IDs would break the matching in bind.
   */
  @NonNull
  public final LinearLayout containerEcVolageB;

  @NonNull
  public final LinearLayout containerEcVolageR;

  @NonNull
  public final LinearLayout containerEcVolageY;

  /**
   * The edit text fields come in Gain/Value pairs, one pair per suffix letter under Current,
   * Energy and Voltage, plus an extra Energyryb pair; each pair is looked up separately in bind.
   */
  @NonNull
  public final AppCompatEditText edtEcCurrentbGain;

  @NonNull
  public final AppCompatEditText edtEcCurrentbValue;

  @NonNull
  public final AppCompatEditText edtEcCurrentrGain;

  @NonNull
  public final AppCompatEditText edtEcCurrentrValue;

  @NonNull
  public final AppCompatEditText edtEcCurrentyGain;

  @NonNull
  public final AppCompatEditText edtEcCurrentyValue;

  @NonNull
  public final AppCompatEditText edtEcEnergybGain;

  @NonNull
  public final AppCompatEditText edtEcEnergybValue;

  @NonNull
  public final AppCompatEditText edtEcEnergyrGain;

  @NonNull
  public final AppCompatEditText edtEcEnergyrValue;

  @NonNull
  public final AppCompatEditText edtEcEnergyrybGain;

  @NonNull
  public final AppCompatEditText edtEcEnergyrybValue;

  @NonNull
  public final AppCompatEditText edtEcEnergyyGain;

  @NonNull
  public final AppCompatEditText edtEcEnergyyValue;

  @NonNull
  public final AppCompatEditText edtEcVoltagebGain;

  @NonNull
  public final AppCompatEditText edtEcVoltagebValue;

  @NonNull
  public final AppCompatEditText edtEcVoltagerGain;

  @NonNull
  public final AppCompatEditText edtEcVoltagerValue;

  @NonNull
  public final AppCompatEditText edtEcVoltageyGain;

  @NonNull
  public final AppCompatEditText edtEcVoltageyValue;

  /**
   * Private so that no instance can exist with a null view; bind checks each argument before
   * calling this.
   */
  private ContentEnergyCalibrationBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialCardView cardEcCurrent, @NonNull MaterialCardView cardEcEnergy,
      @NonNull MaterialCardView cardEcTotal, @NonNull MaterialCardView cardEcVoltage,
      @NonNull LinearLayout containerEcVolageB, @NonNull LinearLayout containerEcVolageR,
      @NonNull LinearLayout containerEcVolageY, @NonNull AppCompatEditText edtEcCurrentbGain,
      @NonNull AppCompatEditText edtEcCurrentbValue,
      @NonNull AppCompatEditText edtEcCurrentrGain,
      @NonNull AppCompatEditText edtEcCurrentrValue,
      @NonNull AppCompatEditText edtEcCurrentyGain,
      @NonNull AppCompatEditText edtEcCurrentyValue,
      @NonNull AppCompatEditText edtEcEnergybGain, @NonNull AppCompatEditText edtEcEnergybValue,
      @NonNull AppCompatEditText edtEcEnergyrGain, @NonNull AppCompatEditText edtEcEnergyrValue,
      @NonNull AppCompatEditText edtEcEnergyrybGain,
      @NonNull AppCompatEditText edtEcEnergyrybValue,
      @NonNull AppCompatEditText edtEcEnergyyGain, @NonNull AppCompatEditText edtEcEnergyyValue,
      @NonNull AppCompatEditText edtEcVoltagebGain,
      @NonNull AppCompatEditText edtEcVoltagebValue,
      @NonNull AppCompatEditText edtEcVoltagerGain,
      @NonNull AppCompatEditText edtEcVoltagerValue,
      @NonNull AppCompatEditText edtEcVoltageyGain,
      @NonNull AppCompatEditText edtEcVoltageyValue) {
    this.rootView = rootView;
    this.cardEcCurrent = cardEcCurrent;
    this.cardEcEnergy = cardEcEnergy;
    this.cardEcTotal = cardEcTotal;
    this.cardEcVoltage = cardEcVoltage;
    this.containerEcVolageB = containerEcVolageB;
    this.containerEcVolageR = containerEcVolageR;
    this.containerEcVolageY = containerEcVolageY;
    this.edtEcCurrentbGain = edtEcCurrentbGain;
    this.edtEcCurrentbValue = edtEcCurrentbValue;
    this.edtEcCurrentrGain = edtEcCurrentrGain;
    this.edtEcCurrentrValue = edtEcCurrentrValue;
    this.edtEcCurrentyGain = edtEcCurrentyGain;
    this.edtEcCurrentyValue = edtEcCurrentyValue;
    this.edtEcEnergybGain = edtEcEnergybGain;
    this.edtEcEnergybValue = edtEcEnergybValue;
    this.edtEcEnergyrGain = edtEcEnergyrGain;
    this.edtEcEnergyrValue = edtEcEnergyrValue;
    this.edtEcEnergyrybGain = edtEcEnergyrybGain;
    this.edtEcEnergyrybValue = edtEcEnergyrybValue;
    this.edtEcEnergyyGain = edtEcEnergyyGain;
    this.edtEcEnergyyValue = edtEcEnergyyValue;
    this.edtEcVoltagebGain = edtEcVoltagebGain;
    this.edtEcVoltagebValue = edtEcVoltagebValue;
    this.edtEcVoltagerGain = edtEcVoltagerGain;
    this.edtEcVoltagerValue = edtEcVoltagerValue;
    this.edtEcVoltageyGain = edtEcVoltageyGain;
    this.edtEcVoltageyValue = edtEcVoltageyValue;
  }

  /**
   * Returns the same instance passed to bind, so its parent is whatever the inflater or caller
   * attached it to.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Convenience for callers that attach the root themselves, for example with setContentView; no
   * parent is given, so no parent layout params are applied.
   */
  @NonNull
  public static ContentEnergyCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ContentEnergyCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while leaving attachment to false lets the inflater build layout params
    // from the parent without adding the view yet. The manual addView below then attaches it.
    View root = inflater.inflate(R.layout.content_energy_calibration, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so a later lookup failure in bind leaves the inflated view
      // already in the parent.
      parent.addView(root);
    }
    // bind is called in both cases, so it is where the inflated tree is checked.
    return bind(root);
  }

  /**
   * rootView must be the layout's NestedScrollView root, because the final cast would throw
   * ClassCastException otherwise. Lookups go through findViewById on rootView, so each required
   * view must be rootView itself or one of its descendants.
   */
  @NonNull
  public static ContentEnergyCalibrationBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still names the view that was not found.
    int id;
    // The labeled block gives a single exit for all failed lookups: a successful path returns from
    // inside it, and any break falls through to the exception below.
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view. For example, if
      // card_ec_current is found but card_ec_energy is not, id still equals R.id.card_ec_energy at
      // the break, and the error names that ID; the card already found is discarded.
      id = R.id.card_ec_current;
      MaterialCardView cardEcCurrent = rootView.findViewById(id);
      if (cardEcCurrent == null) {
        break missingId;
      }

      id = R.id.card_ec_energy;
      MaterialCardView cardEcEnergy = rootView.findViewById(id);
      if (cardEcEnergy == null) {
        break missingId;
      }

      id = R.id.card_ec_total;
      MaterialCardView cardEcTotal = rootView.findViewById(id);
      if (cardEcTotal == null) {
        break missingId;
      }

      id = R.id.card_ec_voltage;
      MaterialCardView cardEcVoltage = rootView.findViewById(id);
      if (cardEcVoltage == null) {
        break missingId;
      }

      id = R.id.container_ec_volage_b;
      LinearLayout containerEcVolageB = rootView.findViewById(id);
      if (containerEcVolageB == null) {
        break missingId;
      }

      id = R.id.container_ec_volage_r;
      LinearLayout containerEcVolageR = rootView.findViewById(id);
      if (containerEcVolageR == null) {
        break missingId;
      }

      id = R.id.container_ec_volage_y;
      LinearLayout containerEcVolageY = rootView.findViewById(id);
      if (containerEcVolageY == null) {
        break missingId;
      }

      id = R.id.edt_ec_currentb_gain;
      AppCompatEditText edtEcCurrentbGain = rootView.findViewById(id);
      if (edtEcCurrentbGain == null) {
        break missingId;
      }

      id = R.id.edt_ec_currentb_value;
      AppCompatEditText edtEcCurrentbValue = rootView.findViewById(id);
      if (edtEcCurrentbValue == null) {
        break missingId;
      }

      id = R.id.edt_ec_currentr_gain;
      AppCompatEditText edtEcCurrentrGain = rootView.findViewById(id);
      if (edtEcCurrentrGain == null) {
        break missingId;
      }

      id = R.id.edt_ec_currentr_value;
      AppCompatEditText edtEcCurrentrValue = rootView.findViewById(id);
      if (edtEcCurrentrValue == null) {
        break missingId;
      }

      id = R.id.edt_ec_currenty_gain;
      AppCompatEditText edtEcCurrentyGain = rootView.findViewById(id);
      if (edtEcCurrentyGain == null) {
        break missingId;
      }

      id = R.id.edt_ec_currenty_value;
      AppCompatEditText edtEcCurrentyValue = rootView.findViewById(id);
      if (edtEcCurrentyValue == null) {
        break missingId;
      }

      id = R.id.edt_ec_energyb_gain;
      AppCompatEditText edtEcEnergybGain = rootView.findViewById(id);
      if (edtEcEnergybGain == null) {
        break missingId;
      }

      id = R.id.edt_ec_energyb_value;
      AppCompatEditText edtEcEnergybValue = rootView.findViewById(id);
      if (edtEcEnergybValue == null) {
        break missingId;
      }

      id = R.id.edt_ec_energyr_gain;
      AppCompatEditText edtEcEnergyrGain = rootView.findViewById(id);
      if (edtEcEnergyrGain == null) {
        break missingId;
      }

      id = R.id.edt_ec_energyr_value;
      AppCompatEditText edtEcEnergyrValue = rootView.findViewById(id);
      if (edtEcEnergyrValue == null) {
        break missingId;
      }

      id = R.id.edt_ec_energyryb_gain;
      AppCompatEditText edtEcEnergyrybGain = rootView.findViewById(id);
      if (edtEcEnergyrybGain == null) {
        break missingId;
      }

      id = R.id.edt_ec_energyryb_value;
      AppCompatEditText edtEcEnergyrybValue = rootView.findViewById(id);
      if (edtEcEnergyrybValue == null) {
        break missingId;
      }

      id = R.id.edt_ec_energyy_gain;
      AppCompatEditText edtEcEnergyyGain = rootView.findViewById(id);
      if (edtEcEnergyyGain == null) {
        break missingId;
      }

      id = R.id.edt_ec_energyy_value;
      AppCompatEditText edtEcEnergyyValue = rootView.findViewById(id);
      if (edtEcEnergyyValue == null) {
        break missingId;
      }

      id = R.id.edt_ec_voltageb_gain;
      AppCompatEditText edtEcVoltagebGain = rootView.findViewById(id);
      if (edtEcVoltagebGain == null) {
        break missingId;
      }

      id = R.id.edt_ec_voltageb_value;
      AppCompatEditText edtEcVoltagebValue = rootView.findViewById(id);
      if (edtEcVoltagebValue == null) {
        break missingId;
      }

      id = R.id.edt_ec_voltager_gain;
      AppCompatEditText edtEcVoltagerGain = rootView.findViewById(id);
      if (edtEcVoltagerGain == null) {
        break missingId;
      }

      id = R.id.edt_ec_voltager_value;
      AppCompatEditText edtEcVoltagerValue = rootView.findViewById(id);
      if (edtEcVoltagerValue == null) {
        break missingId;
      }

      id = R.id.edt_ec_voltagey_gain;
      AppCompatEditText edtEcVoltageyGain = rootView.findViewById(id);
      if (edtEcVoltageyGain == null) {
        break missingId;
      }

      id = R.id.edt_ec_voltagey_value;
      AppCompatEditText edtEcVoltageyValue = rootView.findViewById(id);
      if (edtEcVoltageyValue == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned non-null views, so every @NonNull field of the
      // new instance holds a real view.
      return new ContentEnergyCalibrationBinding((NestedScrollView) rootView, cardEcCurrent,
          cardEcEnergy, cardEcTotal, cardEcVoltage, containerEcVolageB, containerEcVolageR,
          containerEcVolageY, edtEcCurrentbGain, edtEcCurrentbValue, edtEcCurrentrGain,
          edtEcCurrentrValue, edtEcCurrentyGain, edtEcCurrentyValue, edtEcEnergybGain,
          edtEcEnergybValue, edtEcEnergyrGain, edtEcEnergyrValue, edtEcEnergyrybGain,
          edtEcEnergyrybValue, edtEcEnergyyGain, edtEcEnergyyValue, edtEcVoltagebGain,
          edtEcVoltagebValue, edtEcVoltagerGain, edtEcVoltagerValue, edtEcVoltageyGain,
          edtEcVoltageyValue);
    }
    // Turns the numeric ID into its resource name so the message is readable; getResourceName
    // throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException at bind time rather than later, when a field
    // would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
