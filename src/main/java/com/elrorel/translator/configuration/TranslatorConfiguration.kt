package com.elrorel.translator.configuration

/**
 * Configuration to override remote config values.
 */
data class TranslatorConfiguration(
    val configMap: Map<String, String>,
) {
    /**
     * A simple builder that lets you specify config properties which are used instead of
     * remote config values
     */
    data class Builder(
        val configMap: HashMap<String, String> = hashMapOf(),
    ) {

    }

    /**
     * An empty map makes every lookup fall back to its default.
     */
    constructor() : this(hashMapOf())
}
