/*
 * Reacts to a connector-type choice by refilling the paired kW spinner with that type's options,
 * storing the type in the activity's listOfSelectedType at the spinner's 1-based tag slot, and
 * letting the activity reapply an existing kW value for that slot. After each change it rechecks
 * the whole type list. It enables the add-connector button only while fewer than two "Type 2"
 * entries exist and the configured count differs from the connector-number spinner. It also shows
 * the configuration error text for certain mixes of Bharat AC and Type 2.
 */
package com.lansatec.ecargar

import android.view.View
import android.widget.AdapterView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.AppCompatTextView

class ConnectorTypeItemSelectedListener(
    private val spnConnectorType: AppCompatSpinner,
    private val spnKWCap: AppCompatSpinner,
    private val activity: EVSEConfiguration2Activity
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Swapped first, so the kW options match the newly chosen type before the slot's kW value
        // is restored below.
        spnKWCap.adapter =
            activity.connectorKWAdapter(spnConnectorType.selectedItem.toString())

        // A slot that already exists is overwritten in place; otherwise the type is appended, so
        // tag "1" on an empty list becomes index 0.
        if (activity.listOfSelectedType.size >= Integer.parseInt(adapterView!!.tag.toString())) {
            activity.listOfSelectedType.removeAt(Integer.parseInt(adapterView.tag.toString()) - 1)
            activity.listOfSelectedType.add(
                Integer.parseInt(adapterView.tag.toString()) - 1,
                spnConnectorType.selectedItem.toString()
            )
        } else {
            activity.listOfSelectedType.add(spnConnectorType.selectedItem.toString())
        }

        activity.existingPropOfConnectorKW(
            spnKWCap,
            Integer.parseInt(adapterView.tag.toString())
        )


        val countType2 = activity.listOfSelectedType.count { it == "Type 2" }


        // Example: one Type 2 entry, noOfConnectorConf 1 and "2" chosen in the number spinner
        // enables the button; equal counts or two Type 2 entries disable it.
        if (countType2 < 2 && activity.noOfConnectorConf != Integer.parseInt(
                activity.findViewById<AppCompatSpinner>(R.id.spn_evse_conf_connector_number).selectedItem.toString()
            )
        ) {
            activity.findViewById<AppCompatImageButton>(R.id.btn_add_connector_conf).isEnabled =
                true
            activity.findViewById<AppCompatImageButton>(R.id.btn_add_connector_conf)
                .setImageResource(R.drawable.ic_add)
        } else {
            activity.findViewById<AppCompatImageButton>(R.id.btn_add_connector_conf).isEnabled =
                false
            activity.findViewById<AppCompatImageButton>(R.id.btn_add_connector_conf)
                .setImageResource(R.drawable.ic_add_disable)

        }


        //check for error message
        if ((activity.listOfSelectedType.contains(
                "Bharat AC"
            ) && activity.listOfSelectedType.contains("Type 2") && activity.listOfSelectedType.indexOf(
                "Bharat AC"
            ) < activity.listOfSelectedType.lastIndexOf(
                "Type 2"
            )) || (countType2 >= 2 && activity.listOfSelectedType.contains("Bharat AC"))
        ) {
            // Shown for [Bharat AC, Type 2], where Bharat AC comes before the last Type 2, or
            // whenever two or more Type 2 entries coexist with any Bharat AC.
            activity.findViewById<AppCompatTextView>(R.id.config_error).visibility =
                View.VISIBLE
        } else {
            activity.findViewById<AppCompatTextView>(R.id.config_error).visibility =
                View.GONE
        }


    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {
    }

}
