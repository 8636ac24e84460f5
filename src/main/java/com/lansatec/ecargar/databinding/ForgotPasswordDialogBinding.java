/*
 * Binds the forgot_password_dialog layout. The inflate overloads build the view tree and delegate
 * to bind, which finds a CircularProgressButton, a TextInputEditText and a TextInputLayout by id
 * and stores them with the LinearLayout root. Because both entry points share bind, any tree
 * handed in, whether inflated here or elsewhere, must contain all three ids. The first missing one
 * stops the lookup and is reported by resource name.
 */
package com.lansatec.ecargar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lansatec.ecargar.R;

public final class ForgotPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressButton btnSubmit;

  @NonNull
  public final TextInputEditText edtEmailAddress;

  @NonNull
  public final TextInputLayout inputEmailAddress;

  private ForgotPasswordDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressButton btnSubmit, @NonNull TextInputEditText edtEmailAddress,
      @NonNull TextInputLayout inputEmailAddress) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtEmailAddress = edtEmailAddress;
    this.inputEmailAddress = inputEmailAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgotPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.forgot_password_dialog, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgotPasswordDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // btnSubmit is looked up first; if several ids are missing, the exception names the earliest
      // one in this sequence.
      id = R.id.btnSubmit;
      CircularProgressButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtEmailAddress;
      TextInputEditText edtEmailAddress = rootView.findViewById(id);
      if (edtEmailAddress == null) {
        break missingId;
      }

      id = R.id.inputEmailAddress;
      TextInputLayout inputEmailAddress = rootView.findViewById(id);
      if (inputEmailAddress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException after all lookups
      // have succeeded.
      return new ForgotPasswordDialogBinding((LinearLayout) rootView, btnSubmit, edtEmailAddress,
          inputEmailAddress);
    }
    // For example, if edtEmailAddress is not found, id is R.id.edtEmailAddress here and
    // inputEmailAddress is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
