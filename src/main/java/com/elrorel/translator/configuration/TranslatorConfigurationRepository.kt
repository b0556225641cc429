/*
 * Reads override values from the TranslatorConfiguration map, parsing each stored string into the
 * type of the caller's default.
 */
package com.elrorel.translator.configuration

class TranslatorConfigurationRepository(
    private val translatorConfiguration: TranslatorConfiguration
) : ConfigRepository {

    override fun <T : Any> resolve(
        repository: ConfigRepository,
        key: String,
        defaultValue: T?
    ): T? {
        // A missing key or unparsable text gives null, so the default wins; for example,
        // gemini_priority set to abc yields 1. Booleans accept only the exact text true or false.
        val value: T? = when (defaultValue) {
            is String -> {
                translatorConfiguration.configMap[key] as T?
            }
            is Boolean -> {
                translatorConfiguration.configMap[key]?.toBooleanStrictOrNull() as T?
            }
            is Int -> {
                translatorConfiguration.configMap[key]?.toIntOrNull() as T?
            }
            is Long -> {
                translatorConfiguration.configMap[key]?.toLongOrNull() as T?
            }
            is Double -> {
                translatorConfiguration.configMap[key]?.toDoubleOrNull() as T?
            }
            else -> {
                throw IllegalStateException("Unsupported type")
            }
        }
        return value ?: defaultValue
    }
}
