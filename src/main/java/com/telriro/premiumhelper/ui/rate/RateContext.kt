/*
 * Where a rate prompt came from, each case with its string value.
 */
package com.telriro.premiumhelper.ui.rate

sealed class RateContext(val value: String) {
    data object FromHappyMoment : RateContext("happy_moment")

    data object FromRelaunch : RateContext("relaunch")
}
