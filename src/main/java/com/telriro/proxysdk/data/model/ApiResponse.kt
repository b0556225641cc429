/*
 * Gson-mapped response envelope pairing a meta block with a typed payload.
 */
package com.telriro.proxysdk.data.model

import com.google.gson.annotations.SerializedName

data class ApiResponse<T>(
    @SerializedName("meta")
    val meta: Meta,
    @SerializedName("data")
    val data: T,
)
