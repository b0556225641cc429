/*
 * Base for channel flows built on an upstream flow e, whose subclasses implement j to collect into
 * a given collector. When c is -3, collection may skip the channel and run j directly in the
 * current or combined context. Otherwise the base class path is used. As a producer, f feeds j
 * through a SendingCollector into the scope.
 */
package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.a_2
import kotlin.coroutines.coroutineContext
import kotlin.jvm.JvmField
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

abstract class ChannelFlowOperator<S, T>(
    @JvmField val e: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {
    abstract suspend fun j(collector: FlowCollector<T>)

    @Suppress("UNCHECKED_CAST")
    final override suspend fun c(collector: FlowCollector<T>) {
        if (c == -3) {
            val collectContext = coroutineContext
            val newContext =
                if (!b.fold(false, a_2(3) as (Boolean, CoroutineContext.Element) -> Boolean)) collectContext + b
                else kotlinx.coroutines.a(collectContext, b, false)
            // An unchanged context means j can collect straight into the caller's collector.
            if (newContext == collectContext) {
                return j(collector)
            } else {
                val interceptorKey = ContinuationInterceptor.Key
                // With the same interceptor, j runs under newContext via a. Collectors other than
                // SendingCollector or NopCollector are wrapped with the original collect context.
                if (newContext[interceptorKey] == collectContext[interceptorKey]) {
                    val safeCollector =
                        if (collector is SendingCollector || collector is NopCollector) collector else UndispatchedContextCollector(collector, collectContext)
                    return a(newContext, safeCollector, kotlinx.coroutines.internal.b(newContext)) {
                        j(it)
                    }
                }
            }
        }
        super.c(collector)
    }

    final override suspend fun f(scope: ProducerScope<T>) =
        j(SendingCollector(scope))

    final override fun toString(): String = "$e -> ${super.toString()}"
}
