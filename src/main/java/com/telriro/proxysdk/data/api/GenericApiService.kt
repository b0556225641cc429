/*
 * Declares a public class with no constructor parameters or members.
 */
package com.telriro.proxysdk.data.api

class GenericApiService
