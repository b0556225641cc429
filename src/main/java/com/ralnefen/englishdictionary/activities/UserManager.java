/*
 * Empty class with only a no-argument constructor and no state.
 */
package com.ralnefen.englishdictionary.activities;

public class UserManager {

    public UserManager() {
    }
}
