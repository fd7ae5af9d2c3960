/*
 * Empty class carrying only the data binding @BindingBuildInfo annotation.
 */
package com.norlavio.reader;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
