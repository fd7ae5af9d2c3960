/*
 * Kotlin extensions for View click handling plus a try-with-default helper, exposed to Java under
 * the class name ViewClick.
 */
@file:JvmName("ViewClick")

package com.brimeto.base.utils

import android.view.View

fun <T: View> T.onClick(block:T.()->Unit) {
    setOnClickListener {
        @Suppress("UNCHECKED_CAST")
        block(it as T)
    }
}

fun <T: View> T.onClickSingle(block: T.()->Unit){
    setOnClickListener(object :OnSingleClickListener(){
        override fun onSingleClick(v: View?) {
            block()
        }
    })
}

/**
 * Runs block and returns its value, or prints the stack trace and returns def for any Exception;
 * Errors still propagate.
 */
inline fun <T> tryDef(def:T, block:()->T):T{
    return try {
        block()
    }catch (e:Exception){
        e.printStackTrace()
        def
    }
}
