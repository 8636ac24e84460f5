/*
 * Shows a bottom sheet that asks for an email address and sends a forgot-password request for it.
 * Submitting validates the address, clears the field error and starts the button's spinner before
 * callApi sends a ForgotPasswordRequest. Every callback outcome goes through showMessage, which
 * stops the spinner and shows a coloured Snackbar. On success the sheet dismisses itself two
 * seconds later.
 */
package com.lansatec.ecargar.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.lansatec.ecargar.R
import com.lansatec.ecargar.rest.ApiResponseCallback
import com.lansatec.ecargar.rest.manager.RestApiManager
import com.lansatec.ecargar.rest.manager.WebService
import com.lansatec.ecargar.rest.requests.ForgotPasswordRequest
import com.lansatec.ecargar.rest.response.MasterResponse

class ForgotPasswordDialog : BottomSheetDialogFragment() {
   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
   ): View? {
      return inflater.inflate(R.layout.forgot_password_dialog, container, false)
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // The listener is attached in onViewCreated, where requireView already returns the inflated
      // sheet.
      requireView().findViewById<CircularProgressButton>(R.id.btnSubmit)
         .setOnClickListener {
            validateData()
         }
   }

   /**
    * An empty address and a badly formed one each set their own error on the input layout and
    * return before any request is made.
    */
   private fun validateData() {
      val emailAddress = requireView().findViewById<TextInputEditText>(R.id.edtEmailAddress).text.toString()
      when {
         emailAddress.isEmpty() -> {
            requireView().findViewById<TextInputLayout>(R.id.inputEmailAddress).error =
               getString(R.string.str_error_empty_email)
            return
         }
         !Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches() -> {
            requireView().findViewById<TextInputLayout>(R.id.inputEmailAddress).error =
               getString(R.string.str_error_valid_email)
            return
         }
      }

      requireView().findViewById<TextInputLayout>(R.id.inputEmailAddress).error = null
      requireView().findViewById<CircularProgressButton>(R.id.btnSubmit).startAnimation()
      callApi(emailAddress)
   }

   private fun callApi(emailAddress: String) {
      val masterRequest = ForgotPasswordRequest(
         emailAddress
      )

      // requireContext throws if the fragment is no longer attached, so this call assumes the
      // sheet is still showing when submit is tapped.
      RestApiManager.getInstance(requireContext()).callApi(
         WebService.FORGOT_PASSWORD,
         masterRequest,
         object : ApiResponseCallback {
            override fun onSuccess(response: Any) {
               val masterResponse = response as MasterResponse
               showMessage(
                  false,
                  masterResponse.message
               )
               Log.e("SLS ", "Response : " + Gson().toJson(masterResponse))
               // The delay lets the green Snackbar be seen before dismissal. dialog?.dismiss()
               // does nothing if the dialog is already gone.
               Handler(Looper.getMainLooper()).postDelayed({
                  dialog?.dismiss()
               },2000)

            }

            // Failure and error both show a red Snackbar. showMessage also reverts the spinner, so
            // the sheet stays open for another try.
            override fun onFailure(message: String) {
               showMessage(true,
                  message
                  )
            }

            override fun onError(message: String) {
               showMessage(true,
                  message
               )
            }
         }
      )
   }

   /**
    * Stops the spinner and shows a long Snackbar anchored to the submit button, red for errors and
    * green otherwise. Nothing is shown once the sheet's view is gone.
    */
   private fun showMessage(error : Boolean,message: String) {
      if (view == null) return
      requireView().findViewById<CircularProgressButton>(R.id.btnSubmit).revertAnimation()
      val snack = Snackbar.make(requireView().findViewById(R.id.btnSubmit), message,Snackbar.LENGTH_LONG)
      // Color.RED and Color.GREEN replace the Snackbar's default background; its text colour is
      // left unchanged.
      snack.view.setBackgroundColor(if (error) Color.RED else Color.GREEN)
      snack.show()
   }
}
