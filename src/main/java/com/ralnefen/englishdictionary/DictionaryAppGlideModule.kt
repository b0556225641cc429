/*
 * Registers an app-wide Glide module that swaps Glide's loader for GlideUrl to InputStream for an
 * OkHttp-backed one. As a result, network image loads go through OkHttpClientFactory.client.
 */
package com.ralnefen.englishdictionary

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.module.AppGlideModule
import com.ralnefen.englishdictionary.helper.OkHttpClientFactory

@GlideModule
class DictionaryAppGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Load Glide's network images through the app's shared OkHttpClient.
        val okHttpFactory = OkHttpUrlLoader.Factory(OkHttpClientFactory.client)
        // replace drops any loaders already registered for this model and data pair, so Glide's
        // default URL loader is not used.
        registry.replace(
            com.bumptech.glide.load.model.GlideUrl::class.java,
            java.io.InputStream::class.java,
            okHttpFactory
        )
    }
}
