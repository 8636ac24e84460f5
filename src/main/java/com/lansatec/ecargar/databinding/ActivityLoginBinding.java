/*
 * Holds typed references to the login layout's views so screen code can reach the username and
 * password fields, the login button and the other controls without doing its own lookups. inflate
 * builds the view tree detached and passes it to bind. bind resolves seven child views by id in a
 * fixed order and calls the private constructor only when every one is found, so a returned
 * binding never holds a null view.
 */
package com.lansatec.ecargar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.lansatec.ecargar.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The value returned by getRoot; bind casts the passed view to LinearLayout, so a layout with a
   * different root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressButton btnLogin;

  @NonNull
  public final MaterialCardView cardEvseConfiguration;

  @NonNull
  public final AppCompatEditText edtLoginPassword;

  @NonNull
  public final AppCompatEditText edtLoginUsername;

  @NonNull
  public final TextInputLayout inputLayoutPassword;

  @NonNull
  public final TextInputLayout inputLayoutUsername;

  @NonNull
  public final AppCompatTextView txtForgotPassword;

  private ActivityLoginBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressButton btnLogin,
      @NonNull MaterialCardView cardEvseConfiguration, @NonNull AppCompatEditText edtLoginPassword,
      @NonNull AppCompatEditText edtLoginUsername,
      @NonNull TextInputLayout inputLayoutPassword,
      @NonNull TextInputLayout inputLayoutUsername,
      @NonNull AppCompatTextView txtForgotPassword) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cardEvseConfiguration = cardEvseConfiguration;
    this.edtLoginPassword = edtLoginPassword;
    this.edtLoginUsername = edtLoginUsername;
    this.inputLayoutPassword = inputLayoutPassword;
    this.inputLayoutUsername = inputLayoutUsername;
    this.txtForgotPassword = txtForgotPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view, not the parent, comes back; if attachToParent is
    // true the view is added below, and the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view
    int id;
    // Lookups run in this order and stop at the first null, so when several views are missing only
    // the first, for example btn_login, is reported.
    missingId: {
      id = R.id.btn_login;
      CircularProgressButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.card_evse_configuration;
      MaterialCardView cardEvseConfiguration = rootView.findViewById(id);
      if (cardEvseConfiguration == null) {
        break missingId;
      }

      id = R.id.edt_login_password;
      AppCompatEditText edtLoginPassword = rootView.findViewById(id);
      if (edtLoginPassword == null) {
        break missingId;
      }

      id = R.id.edt_login_username;
      AppCompatEditText edtLoginUsername = rootView.findViewById(id);
      if (edtLoginUsername == null) {
        break missingId;
      }

      id = R.id.input_layout_password;
      TextInputLayout inputLayoutPassword = rootView.findViewById(id);
      if (inputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.input_layout_username;
      TextInputLayout inputLayoutUsername = rootView.findViewById(id);
      if (inputLayoutUsername == null) {
        break missingId;
      }

      // Ids here follow the layout as written, so this one is camelCase while the ids above are
      // snake_case.
      id = R.id.txtForgotPassword;
      AppCompatTextView txtForgotPassword = rootView.findViewById(id);
      if (txtForgotPassword == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, btnLogin, cardEvseConfiguration,
          edtLoginPassword, edtLoginUsername, inputLayoutPassword, inputLayoutUsername,
          txtForgotPassword);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing password
    // field gives a name ending in id/edt_login_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
