/*
 * Holds typed references to the views of the change-password layout so screen code can reach them
 * without doing its own lookups. Callers either call inflate, which passes the new root to bind,
 * or hand an already inflated root to bind directly; both routes end in the private constructor.
 * bind checks all nine child views by id in a fixed order and throws on the first one that is
 * absent, so it never returns a half-filled binding.
 */
package com.lansatec.ecargar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lansatec.ecargar.R;

public final class ActivityChangePasswordBinding implements ViewBinding {
  /**
   * Root of the layout and the value that getRoot returns; bind casts the given view to
   * LinearLayout, so a root of any other type throws a ClassCastException instead of producing a
   * binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton btnBack;

  @NonNull
  public final CircularProgressButton btnSubmit;

  @NonNull
  public final TextInputEditText edtConfirmPassword;

  @NonNull
  public final TextInputEditText edtCurrentPassword;

  @NonNull
  public final TextInputEditText edtNewPassword;

  @NonNull
  public final TextInputLayout inputConfirmPassword;

  @NonNull
  public final TextInputLayout inputCurrentPassword;

  @NonNull
  public final TextInputLayout inputNewPassword;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * The constructor is private, so bind is the only way to create a binding, and bind calls it
   * only after every lookup has returned a view; that is what keeps the NonNull fields true.
   */
  private ActivityChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton btnBack, @NonNull CircularProgressButton btnSubmit,
      @NonNull TextInputEditText edtConfirmPassword, @NonNull TextInputEditText edtCurrentPassword,
      @NonNull TextInputEditText edtNewPassword, @NonNull TextInputLayout inputConfirmPassword,
      @NonNull TextInputLayout inputCurrentPassword, @NonNull TextInputLayout inputNewPassword,
      @NonNull AppCompatTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnSubmit = btnSubmit;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtCurrentPassword = edtCurrentPassword;
    this.edtNewPassword = edtNewPassword;
    this.inputConfirmPassword = inputConfirmPassword;
    this.inputCurrentPassword = inputCurrentPassword;
    this.inputNewPassword = inputNewPassword;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attaching it would return the parent
    // rather than the inflated view; the view is attached by hand below instead. With
    // attachToParent true the parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view
    int id;
    // id is reassigned before every lookup, so at a break it still names the view that failed; the
    // return inside the block runs only when all nine lookups succeed.
    missingId: {
      id = R.id.btn_back;
      AppCompatImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      CircularProgressButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtConfirmPassword;
      TextInputEditText edtConfirmPassword = rootView.findViewById(id);
      if (edtConfirmPassword == null) {
        break missingId;
      }

      id = R.id.edtCurrentPassword;
      TextInputEditText edtCurrentPassword = rootView.findViewById(id);
      if (edtCurrentPassword == null) {
        break missingId;
      }

      id = R.id.edtNewPassword;
      TextInputEditText edtNewPassword = rootView.findViewById(id);
      if (edtNewPassword == null) {
        break missingId;
      }

      id = R.id.inputConfirmPassword;
      TextInputLayout inputConfirmPassword = rootView.findViewById(id);
      if (inputConfirmPassword == null) {
        break missingId;
      }

      id = R.id.inputCurrentPassword;
      TextInputLayout inputCurrentPassword = rootView.findViewById(id);
      if (inputCurrentPassword == null) {
        break missingId;
      }

      id = R.id.inputNewPassword;
      TextInputLayout inputNewPassword = rootView.findViewById(id);
      if (inputNewPassword == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      AppCompatTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ActivityChangePasswordBinding((LinearLayout) rootView, btnBack, btnSubmit,
          edtConfirmPassword, edtCurrentPassword, edtNewPassword, inputConfirmPassword,
          inputCurrentPassword, inputNewPassword, txtTitle);
    }
    // Turns the numeric id into its full resource name so the message says which view the layout
    // lacks; for example, a layout without txtTitle gives a message ending in id/txtTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
