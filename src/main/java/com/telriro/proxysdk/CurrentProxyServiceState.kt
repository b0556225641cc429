/*
 * Keeps one process-wide state that starts as INITIALIZING and changes only through updateState;
 * @Volatile makes each write visible to other threads.
 */
package com.telriro.proxysdk

/**
 * The SDK's latest state, set as each step of the token and proxy calls completes.
 */
object CurrentProxyServiceState {
    @Volatile
    var state: ProxyServiceState = ProxyServiceState.INITIALIZING
        private set

    fun updateState(state: ProxyServiceState) {
        this.state = state
    }
}
