package com.telriro.proxysdk.module

/**
 * Built by ProxyDependencyFactory; it takes no arguments and holds nothing.
 */
class AiModule
