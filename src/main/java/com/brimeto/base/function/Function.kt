/*
 * Abstract base that gives each registrable callback the name it is looked up by.
 */
package com.brimeto.base.function

abstract class Function{
    constructor(mFunctionName: String) {
        functionName = mFunctionName
    }

    var functionName: String
}
