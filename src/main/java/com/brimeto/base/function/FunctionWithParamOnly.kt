package com.brimeto.base.function

/**
 * Used by invokeFunc(funcName, params). A null params is rejected with NullPointerException.
 */
abstract class FunctionWithParamOnly<Params> : Function {
    /**
     * 定义一个需要参数但无返回值的抽象方法
     * 使用时需要赋值到匿名内部类
     * 例: mFunction = object :FunctionWithParamOnly<Boolean>("mFunction"){
     *      override fun function(params: Boolean) {
     *          //You code here
     *      }
     * }
     */
    abstract fun function(params: Params)
    constructor(mFunctionName: String) : super(mFunctionName)

}
