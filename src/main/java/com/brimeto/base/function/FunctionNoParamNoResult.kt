/*
 * Base for named callbacks that take no argument and return nothing.
 */
package com.brimeto.base.function

abstract class FunctionNoParamNoResult : Function {
    abstract fun function()
    constructor(mFunctionName: String) : super(mFunctionName)
}
