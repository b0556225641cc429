package app.proxy

import com.telriro.proxysdk.data.api.ProxyApiService
import com.telriro.proxysdk.data.api.ProxyApiServiceProvider
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each call builds a new object whose type depends on variant, so callers must cast: 0 gives
 * ProxyApiService, any other value the proxy URL.
 */
class ProxyApiFactory(
    private val baseUrl: String,
    private val variant: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (variant) {
            // Retrofit rejects a base URL whose path does not end in "/".
            0 ->
                Retrofit
                    .Builder()
                    .baseUrl(baseUrl)
                    .client(ProxyApiServiceProvider.client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ProxyApiService::class.java)
            // baseUrl ends in "/", as Retrofit requires above.
            else -> "${baseUrl}proxy"
        }
}
