/*
 * Single error callback that receives a message string.
 */
package com.ralnefen.englishdictionary.repo;

public interface ResponseListener {
    void onError(String message);
}
