/*
 * Empty class carrying only the data binding BindingBuildInfo annotation.
 */
package com.ralnefen.englishdictionary;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
