/*
 * Keeps an optional ProxySetupProvider in a public property and defines no behaviour.
 */
package com.telriro.proxysdk.domain.usecase

import com.telriro.proxysdk.ProxySetupProvider

internal class CheckProxyEnabledUseCase(val setupProvider: ProxySetupProvider?)
