package com.brimeto.base.function

/**
 * Used by invokeFunc(funcName, clazz). A null result is returned as is.
 */
abstract class FunctionWithResultOnly<Result> : Function {
    /**
     * 定义一个不需要参数但有返回值的抽象方法
     * 使用时需要赋值到匿名内部类
     * 例: mFunction = object :FunctionWithResultOnly<String>("mFunction"){
     *      override fun function(): String {
     *          //You code here
     *      }
     * }
     */
    abstract fun function(): Result
    constructor(mFunctionName: String) : super(mFunctionName)
}
