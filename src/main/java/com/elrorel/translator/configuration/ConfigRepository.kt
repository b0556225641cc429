/*
 * Lookup contract that each configuration source implements to turn a key into a typed value.
 */
package com.elrorel.translator.configuration

interface ConfigRepository {
    fun <T : Any> resolve(repository: ConfigRepository, key: String, defaultValue: T?): T?
}
