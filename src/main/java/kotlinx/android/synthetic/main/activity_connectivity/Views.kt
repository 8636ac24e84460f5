// Views of activity_connectivity that its activity reads as synthetic properties, as the kotlin-android-extensions
// plugin (gone after Kotlin 1.7) would give them: each finds the view with the layout's id.
package kotlinx.android.synthetic.main.activity_connectivity

import android.app.Activity
import com.lansatec.ecargar.R

/**
 * Each property runs findViewById on every read, with no caching. It only finds its view after
 * setContentView has installed activity_connectivity. Code that reads one often can keep a local
 * copy to save repeated tree walks.
 */
val Activity.btn_done: androidx.appcompat.widget.AppCompatImageButton get() = findViewById(R.id.btn_done)
val Activity.chkEthernet: com.google.android.material.checkbox.MaterialCheckBox get() = findViewById(R.id.chkEthernet)
val Activity.chkGSM: com.google.android.material.checkbox.MaterialCheckBox get() = findViewById(R.id.chkGSM)
val Activity.chkWiFi: com.google.android.material.checkbox.MaterialCheckBox get() = findViewById(R.id.chkWiFi)
/**
 * The declared type sets findViewById's type argument. If it differs from the view class in the
 * layout, the cast fails when the property is read.
 */
val Activity.edt_apn_name: androidx.appcompat.widget.AppCompatEditText get() = findViewById(R.id.edt_apn_name)
val Activity.edt_apn_password: androidx.appcompat.widget.AppCompatEditText get() = findViewById(R.id.edt_apn_password)
val Activity.edt_apn_username: androidx.appcompat.widget.AppCompatEditText get() = findViewById(R.id.edt_apn_username)
val Activity.edt_eth_dns: androidx.appcompat.widget.AppCompatEditText get() = findViewById(R.id.edt_eth_dns)
val Activity.edt_eth_gateway: androidx.appcompat.widget.AppCompatEditText get() = findViewById(R.id.edt_eth_gateway)
val Activity.edt_eth_ip: androidx.appcompat.widget.AppCompatEditText get() = findViewById(R.id.edt_eth_ip)
val Activity.edt_eth_subnet: androidx.appcompat.widget.AppCompatEditText get() = findViewById(R.id.edt_eth_subnet)
val Activity.edt_password: androidx.appcompat.widget.AppCompatEditText get() = findViewById(R.id.edt_password)
val Activity.edt_ssid: androidx.appcompat.widget.AppCompatEditText get() = findViewById(R.id.edt_ssid)
/**
 * A plain LinearLayout, unlike the AppCompat and Material widgets around it. Its property type has
 * to match the layout's tag.
 */
val Activity.eth_static_layout: android.widget.LinearLayout get() = findViewById(R.id.eth_static_layout)
val Activity.rbn_dhcp: com.google.android.material.radiobutton.MaterialRadioButton get() = findViewById(R.id.rbn_dhcp)
val Activity.rbn_static: com.google.android.material.radiobutton.MaterialRadioButton get() = findViewById(R.id.rbn_static)
