/*
 * Keeps the activity's listOfSelectedKW in step with one kW spinner, using the spinner's tag as a
 * 1-based connector slot number.
 */
package com.lansatec.ecargar

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatSpinner

class ConnectorKWItemSelectedListener(
    private val activity: EVSEConfiguration2Activity,
    private val spnKWCap: AppCompatSpinner
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // With tag "2" and three stored entries, index 1 is replaced; with only one stored entry,
        // the choice is appended at the end instead.
        if (activity.listOfSelectedKW.size >= Integer.parseInt(adapterView!!.tag.toString())) {
            activity.listOfSelectedKW.removeAt(Integer.parseInt(adapterView.tag.toString()) - 1)
            activity.listOfSelectedKW.add(
                Integer.parseInt(adapterView.tag.toString()) - 1,
                spnKWCap.selectedItem.toString()
            )
        } else {
            activity.listOfSelectedKW.add(spnKWCap.selectedItem.toString())
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

}
