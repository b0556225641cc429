// Stand-in for the helper SDK's configuration entry (see PremiumHelper.kt): key and default.
package com.telriro.premiumhelper.configuration

class ConfigurationEntry<T>(@JvmField val a: String, @JvmField val b: T)
