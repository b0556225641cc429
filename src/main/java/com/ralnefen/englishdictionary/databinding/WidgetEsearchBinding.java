/*
 * Declares a final ViewBinding type whose body declares no members.
 */
package com.ralnefen.englishdictionary.databinding;

import androidx.viewbinding.ViewBinding;

public final class WidgetEsearchBinding implements ViewBinding {
}
