// Stand-in for the helper SDK's paywall screens (see premiumhelper/PremiumHelper.kt): it says the
// purchase is not available here; its button returns without a purchase.
package com.telriro.premium

import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

open class PremiumActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
        }
        layout.addView(TextView(this).apply { text = "Premium" })
        layout.addView(TextView(this).apply { text = MESSAGE })
        layout.addView(Button(this).apply {
            text = "Close"
            setOnClickListener { finish() }
        })
        setContentView(layout)
    }

    companion object {
        const val MESSAGE = "The purchase is not available here."
    }
}
