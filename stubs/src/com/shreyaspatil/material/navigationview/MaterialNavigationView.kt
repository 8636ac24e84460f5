// A small working replacement for com.shreyaspatil's MaterialNavigationView, which no registry
// serves: Material's NavigationView under the name the layouts and binding classes use.
package com.shreyaspatil.material.navigationview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.navigation.NavigationView

class MaterialNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NavigationView(context, attrs)
