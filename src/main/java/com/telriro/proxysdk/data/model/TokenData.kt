/*
 * Payload holding the single token string, read from the JSON "token" field.
 */
package com.telriro.proxysdk.data.model

import com.google.gson.annotations.SerializedName

data class TokenData(
    @SerializedName("token")
    val token: String,
)
