/*
 * Centered input popup whose onCreate fills the title, text field and buttons from the constructor
 * values and the two input settings. A confirm click hands the field's current text to the
 * listener, but the click itself does not dismiss the popup; cancel dismisses it. The length limit
 * is read only in onCreate, so setInputLength must be called before the popup is created.
 * setInputType also updates a field that is already built.
 */
package me.goldze.mvvmhabit.dialog

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.widget.EditText
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnInputConfirmListener

import me.goldze.mvvmhabit.R

class InputDialog(context: Context,
                  val title: String = "",
                  val content: String? = "",
                  val hint: String = "",
                  val confirm: String = "确认",
                  val listener: OnInputConfirmListener?) : CenterPopupView(context) {

    var defaultInputType: Int = InputType.TYPE_CLASS_TEXT
    /**
     * Int.MAX_VALUE gives the length filter no practical limit until setInputLength lowers it.
     */
    var defaultMaxLength: Int = Int.MAX_VALUE

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_input_layout
    }

    override fun onCreate() {
        super.onCreate()
        // An empty title hides tv_title instead of leaving a blank line.
        if (title == "") {
            findViewById<TextView>(R.id.tv_title).visibility = GONE
        } else {
            findViewById<TextView>(R.id.tv_title).visibility = VISIBLE
            findViewById<TextView>(R.id.tv_title).text = title
        }

        findViewById<EditText>(R.id.et_input).hint = hint
        findViewById<EditText>(R.id.et_input).inputType = defaultInputType
        findViewById<EditText>(R.id.et_input).setText(content)
        // Puts the cursor after the prefilled text; a null content yields empty text and position
        // 0.
        findViewById<EditText>(R.id.et_input).setSelection(content?.length ?: 0)

        // Assigning this one-element array replaces any filters the field already had.
        val filterArr = arrayOfNulls<InputFilter>(1)
        filterArr[0] = InputFilter.LengthFilter(defaultMaxLength)
        findViewById<EditText>(R.id.et_input).filters = filterArr
        findViewById<TextView>(R.id.tv_confirm).text = confirm
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            listener?.onConfirm(findViewById<EditText>(R.id.et_input).text.toString())
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener { dismiss() }
    }

    /**
     * 设置输入限制字符长度
     */
    fun setInputLength(length: Int) {
        this.defaultMaxLength = length
    }

    /**
     * 设置输入限制类型
     */
    fun setInputType(inputType: Int) {
        defaultInputType = inputType
        // Null-checked because the field exists only once the layout has been inflated.
        findViewById<EditText>(R.id.et_input)?.inputType = inputType
    }
}
