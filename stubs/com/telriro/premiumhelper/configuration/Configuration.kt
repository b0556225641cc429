// Stand-in for the helper SDK's configuration (see PremiumHelper.kt): no remote values, defaults only.
package com.telriro.premiumhelper.configuration

import com.telriro.premiumhelper.configuration.appconfig.PremiumHelperConfiguration

class Configuration(@JvmField val b: PremiumHelperConfiguration) {
    fun <T> f(entry: ConfigurationEntry<T>): T = entry.b
}
