/*
 * Declares an empty internal singleton object with no members.
 */
package com.telriro.proxysdk.data

internal object Constants
