/*
 * Declares an empty public class that has no fields or methods.
 */
package com.ralnefen.englishdictionary.alarms;

public class AlarmCalss {

}
