package com.telriro.premiumhelper.consent

/**
 * Sealed class representing the possible results of a consent request.
 *
 * Each state has a property `hasConsent`, which is true when consent was obtained
 * or was not required.
 */
public sealed class ConsentResult(public val hasConsent: Boolean) {
    /**
     * Represents a scenario where consent wasn't required.
     */
    public data object NotRequired : ConsentResult(true)

    /**
     * Represents a scenario where consent was required and obtained.
     */
    public data object Obtained : ConsentResult(true)

    /**
     * Represents a scenario where consent was needed but not obtained.
     */
    public data object Required : ConsentResult(false)

    /**
     * Represents an unknown consent state.
     */
    public data object Unknown : ConsentResult(false)
}
