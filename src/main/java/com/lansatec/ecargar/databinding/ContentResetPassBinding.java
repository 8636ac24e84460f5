/*
 * Binds the content_reset_pass layout to typed fields. inflate builds the view tree and hands it
 * to bind, which looks up two TextInputEditText and two TextInputLayout children by id and stores
 * them with the ConstraintLayout root. Callers can also pass an already inflated tree straight to
 * bind, and both paths run the same lookup. A tree lacking any of the four ids fails with a
 * NullPointerException naming the missing resource. All fields are final and set once, so a
 * binding stays tied to the one tree it was built from.
 */
package com.lansatec.ecargar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lansatec.ecargar.R;

public final class ContentResetPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText edtConfirmPassword;

  @NonNull
  public final TextInputEditText edtNewPassword;

  @NonNull
  public final TextInputLayout inputConfirmPassword;

  @NonNull
  public final TextInputLayout inputNewPassword;

  private ContentResetPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edtConfirmPassword, @NonNull TextInputEditText edtNewPassword,
      @NonNull TextInputLayout inputConfirmPassword, @NonNull TextInputLayout inputNewPassword) {
    this.rootView = rootView;
    this.edtConfirmPassword = edtConfirmPassword;
    this.edtNewPassword = edtNewPassword;
    this.inputConfirmPassword = inputConfirmPassword;
    this.inputNewPassword = inputNewPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentResetPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentResetPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent is used only to build the root's layout params, and the call
    // returns the layout's root rather than the parent, which is what bind expects.
    View root = inflater.inflate(R.layout.content_reset_pass, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentResetPassBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are absent the exception names
      // the first one reached here.
      id = R.id.edtConfirmPassword;
      TextInputEditText edtConfirmPassword = rootView.findViewById(id);
      if (edtConfirmPassword == null) {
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

      id = R.id.inputNewPassword;
      TextInputLayout inputNewPassword = rootView.findViewById(id);
      if (inputNewPassword == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with another root type fails with
      // ClassCastException even when all four children were found.
      return new ContentResetPassBinding((ConstraintLayout) rootView, edtConfirmPassword,
          edtNewPassword, inputConfirmPassword, inputNewPassword);
    }
    // Reached only through a break, so id still holds the lookup that returned null;
    // getResourceName turns it into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
