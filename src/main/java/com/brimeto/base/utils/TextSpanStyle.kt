/*
 * Holds a text fragment with optional styling attributes; a null field means that attribute is not
 * specified, while text is always required.
 */
package com.brimeto.base.utils

data class TextSpanStyle(var text: String,
                         var fontSize: Int?= null,
                         var fontColor: Int?=null,
                         var typeface: Int?=null,
                         var backgroundColor: Int?=null,
                         var strikeThrough: Boolean? = null,
                         var underline: Boolean? = null,
                         var subscript: Boolean? = null,
                         var superscript: Boolean? = null)
