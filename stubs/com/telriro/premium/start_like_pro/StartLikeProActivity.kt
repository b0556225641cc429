// Stand-in for the helper SDK's start-like-pro paywall (see premium/PremiumActivity.kt).
package com.telriro.premium.start_like_pro

import com.telriro.premium.PremiumActivity

class StartLikeProActivity : PremiumActivity()
