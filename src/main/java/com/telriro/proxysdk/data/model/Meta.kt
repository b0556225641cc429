/*
 * Status code and message carried in a response's meta block, both strings.
 */
package com.telriro.proxysdk.data.model

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("code")
    val code: String = "",
    @SerializedName("message")
    val message: String = "",
)
