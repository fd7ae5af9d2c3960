package com.brimeto.base.function

/**
 * Used by invokeFunc(funcName, param, result). A null param fails with NullPointerException before
 * function() runs.
 */
abstract class FunctionWithParamAndResult<Params,Result> : Function {
    /**
     * 定义一个需要参数并有返回值的抽象方法
     * 使用时需要赋值到匿名内部类
     * 例: mFunction = object :FunctionWithParamAndResult<Boolean,String>("mFunction"){
     *      override fun function(params: Boolean): String {
     *          //You code here
     *      }
     * }
     */
    abstract fun function(params: Params): Result
    constructor(mFunctionName: String) : super(mFunctionName)

}
