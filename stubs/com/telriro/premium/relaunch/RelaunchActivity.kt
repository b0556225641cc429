// Stand-in for the helper SDK's relaunch paywall (see premium/PremiumActivity.kt).
package com.telriro.premium.relaunch

import com.telriro.premium.PremiumActivity

class RelaunchActivity : PremiumActivity()
