/*
 * Keeps a process-wide registry of named callbacks and invokes them by name. Every caller shares
 * the single FunctionManager from the holder object, which has four maps, one per callback shape.
 * addFunction files a callback under its functionName in the map that its overload selects, and
 * returns the manager so registrations can be chained. Each invokeFunc overload reads only its
 * matching map, and each remove method deletes from one map. A name must be registered before it
 * is invoked, and the same name can exist separately in all four maps.
 */
package com.brimeto.base.function

import android.text.TextUtils
import me.goldze.mvvmhabit.utils.KLog

/**
 * 用于管理方法 可注册相应法发, 调用制定类型
 * * @FunctionNoParamNoResult 无参无返回值方法
 * * @FunctionWithParamOnly 有参数无返回值方法
 * * @FunctionWithResultOnly 无参数有返回值
 * * @FunctionWithParamAndResult 有参数有返回值
 */
class FunctionManager {
    /**
     * The nested object is initialized on first access to instance, and that creates the manager
     * exactly once.
     */
    private object FunctionManagerHolder{
        private val manager = FunctionManager()
        val instance:FunctionManager
            get() = manager
    }
    companion object{
        private const val logTag = "FunctionsManager"
        val instance : FunctionManager
            get() = FunctionManagerHolder.instance
    }

    /**
     * Private, so the holder's manager stays the only instance.
     */
    private constructor() : super()


    /**
     * Registering a callback under a name that already exists replaces the earlier callback in
     * that map.
     */
    private val noParamNoResultFunctions = LinkedHashMap<String, FunctionNoParamNoResult>()
    private val paramOnlyFunctions = LinkedHashMap<String, FunctionWithParamOnly<*>>()
    private val resultOnlyFunctions = LinkedHashMap<String, FunctionWithResultOnly<*>>()
    private val paramAndResultFunctions = LinkedHashMap<String, FunctionWithParamAndResult<*, *>>()


    fun addFunction(function: FunctionNoParamNoResult): FunctionManager {
        noParamNoResultFunctions[function.functionName] = function
        return this
    }

    fun addFunction(function: FunctionWithParamOnly<*>): FunctionManager {
        paramOnlyFunctions[function.functionName] = function
        return this
    }

    fun addFunction(function: FunctionWithResultOnly<*>): FunctionManager {
        resultOnlyFunctions[function.functionName] = function
        return this
    }

    fun addFunction(function: FunctionWithParamAndResult<*, *>): FunctionManager {
        paramAndResultFunctions[function.functionName] = function
        return this
    }


    /**
     * 调用指定方法
     * @param funcName 指定方法的标识 会在此处进行标识匹配已经注册的方法
     */
    fun invokeFunc(funcName: String) {
        // An empty name returns before any lookup, so nothing runs and nothing is reported.
        if(TextUtils.isEmpty(funcName))
            return
        val function = noParamNoResultFunctions[funcName]
        // Only this overload throws when the name is missing; the other three print or log, then
        // return normally or return null.
        if(null == function){
            KLog.d(logTag, "The method was not found==>$funcName")
            throw Exception("The method was not found:$funcName")
        }
        function.function()
    }

    fun <Params> invokeFunc(funcName: String, params: Params) {
        if(TextUtils.isEmpty(funcName))
            return
        // Unchecked cast: a callback registered with a different parameter type fails only when it
        // runs, with a ClassCastException.
        val function = paramOnlyFunctions[funcName] as FunctionWithParamOnly<Params>?
        if(null != function){
            // params must be non-null, because a null value fails at the !! with a
            // NullPointerException.
            function.function(params!!)
        }else{
            try {
                throw Exception(" has no this function:" + funcName)
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun <Result> invokeFunc(funcName: String, clazz: Class<Result>?): Result? {
        if(TextUtils.isEmpty(funcName))
            return null
        val function = resultOnlyFunctions[funcName] as FunctionWithResultOnly<Result>?
        if(null != function){
            // With a Class, the result goes through cast, which throws ClassCastException for a
            // mismatched non-null value and passes null through; without a Class, the result is
            // returned unchecked.
            return if (clazz != null) clazz.cast(function.function()) else function.function()
        }else{
            try {
                throw Exception("The method was not found:$funcName")
            }catch (e:Exception){
                KLog.e(logTag, "The method was not found" + e.message)
                return null
            }
        }
    }

    fun <Result, Param> invokeFunc(funcName: String, param: Param, result: Class<Result>?): Result? {
        if(TextUtils.isEmpty(funcName))
            return null
        val function = paramAndResultFunctions[funcName] as FunctionWithParamAndResult<Param, Result>?
        if(null != function){
            // param must be non-null, as in the param-only overload; the result is checked against
            // the result class in the same way as above.
            return if (result != null) result.cast(function.function(param!!)) else function.function(param!!)
        }else{
            try {
                throw Exception("function not found")
            }catch (e:Exception){
                e.printStackTrace()
                return null
            }
        }
    }

    /**
     * Removing an unregistered name changes nothing, and each remove method touches only its own
     * map.
     */
    fun removeNoParamNoResultFunction(funcName: String){
        noParamNoResultFunctions.remove(funcName)
    }

    fun removeWithParamOnlyFunction(funcName: String){
        paramOnlyFunctions.remove(funcName)
    }

    fun removeWithResultOnlyFunction(funcName: String){
        resultOnlyFunctions.remove(funcName)
    }

    fun removeWithParamAndResultFunction(funcName: String){
        paramAndResultFunctions.remove(funcName)
    }

}
