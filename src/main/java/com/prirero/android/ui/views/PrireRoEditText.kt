package com.prirero.android.ui.views

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar

import com.honda.hondaevents.R

class PrireRoEditText : FrameLayout {

    private var normalColor = 0xDE000000.toInt()
    private var hintColor = 0xFF9B9B9B.toInt()
    private var iconColor = 0xFF4A4A4A.toInt()
    private var dividerColor = 0xFFE6E6E6.toInt()
    private var progressColor = 0xFFFB4F15.toInt()
    private var maxLines = 1
    private var focusable = true
    private var imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_DONE
    private var inputType = InputType.TYPE_CLASS_TEXT
    private var mode = Mode.EDIT_TEXT

    private var text: String? = null
    private var hint: String? = null
    private var iconRes: Int = 0

    @JvmField
    val editText: AutoCompleteTextView
    private val icon: ImageView
    private val divider: View
    @JvmField
    val container: LinearLayout
    /** Holds the chips of the picked entries, above the text field. */
    val chipsContainer: ViewGroup
    private val progressBar: ProgressBar

    private var textState = TextState.UNCHANGED
    private var textListener: TextStateListener? = null

    interface TextStateListener {
        fun onModified()
        fun onUnchanged()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, 2131624051, this)

        editText = findViewById<AutoCompleteTextView>(R.id.edit_text)!!
        icon = findViewById<ImageView>(R.id.icon)!!
        divider = findViewById<View>(R.id.divider)!!
        container = findViewById<LinearLayout>(R.id.container)!!
        chipsContainer = findViewById<ViewGroup>(R.id.chips_container)!!
        progressBar = findViewById<ProgressBar>(R.id.progressBar)!!

        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.PrireRoEditText, 0, 0)
        try {
            text = attributes.getString(10)
            hint = attributes.getString(3)
            iconRes = attributes.getResourceId(5, 0)
            normalColor = attributes.getColor(11, normalColor)
            hintColor = attributes.getColor(4, hintColor)
            iconColor = attributes.getColor(6, iconColor)
            dividerColor = attributes.getColor(9, dividerColor)
            maxLines = attributes.getInt(7, maxLines)
            focusable = attributes.getBoolean(2, true)
            imeOptions = attributes.getInt(1, imeOptions)
            inputType = attributes.getInt(0, inputType)
            if (attributes.hasValue(8)) {
                val value = attributes.getInt(8, 0)
                mode = Mode.values().firstOrNull { it.value == value } ?: Mode.EDIT_TEXT
            }
        } finally {
            attributes.recycle()
        }

        editText.setText(text)
        editText.setHint(hint)
        editText.setTextColor(normalColor)
        editText.setHintTextColor(hintColor)
        editText.setMaxLines(maxLines)
        editText.setFocusableInTouchMode(focusable)
        editText.setImeOptions(imeOptions)
        editText.setInputType(inputType)

        if (iconRes != 0) {
            icon.setVisibility(View.VISIBLE)
            icon.setImageResource(iconRes)
            icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
        } else {
            icon.setVisibility(View.GONE)
        }
        divider.setBackgroundColor(dividerColor)

        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                when (textState) {
                    TextState.UNCHANGED -> {
                        if (editable.toString() != text) {
                            textState = TextState.MODIFIED
                            textListener?.onModified()
                        }
                    }
                    TextState.MODIFIED -> {
                        if (editable.toString() == text) {
                            textState = TextState.UNCHANGED
                            textListener?.onUnchanged()
                        }
                    }
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
                // Not used
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Not used
            }
        })

        progressBar.indeterminateTintList = ColorStateList.valueOf(progressColor)

        if (mode == Mode.PICKER) {
            container.visibility = View.VISIBLE
        }
    }

    fun setText(text: String?) {
        this.text = text
        editText.setText(text)
        textState = TextState.UNCHANGED
        textListener?.onUnchanged()
    }

    fun setHint(hint: String?) {
        this.hint = hint
        editText.setHint(hint)
    }

    fun setMaxLines(maxLines: Int) {
        this.maxLines = maxLines
        editText.setMaxLines(maxLines)
    }

    fun setIconRes(iconRes: Int) {
        this.iconRes = iconRes
        if (iconRes != 0) {
            icon.setVisibility(View.VISIBLE)
            icon.setImageResource(iconRes)
        } else {
            icon.setVisibility(View.GONE)
        }
    }

    fun setTextColor(color: Int) {
        this.normalColor = color
        editText.setTextColor(normalColor)
    }

    fun setHintColor(color: Int) {
        this.hintColor = color
        editText.setHintTextColor(hintColor)
    }

    fun setIconColor(color: Int) {
        this.iconColor = color
        icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_ATOP)
    }

    fun setDividerColor(color: Int) {
        this.dividerColor = color
        divider.setBackgroundColor(dividerColor)
    }

    fun setProgressBarColor(color: Int) {
        this.progressColor = color
        progressBar.indeterminateTintList = ColorStateList.valueOf(progressColor)
    }

    fun setTextStateListener(listener: TextStateListener) {
        this.textListener = listener
    }

    fun setDropDownAnchor(anchor: Int) {
        editText.dropDownAnchor = anchor
    }

    fun setAdapter(adapter: ArrayAdapter<*>) {
        editText.setAdapter(adapter)
    }

    fun setThreshold(threshold: Int) {
        editText.threshold = threshold
    }

    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) {
        editText.onItemClickListener = onItemClickListener
    }

    fun setContentDescription(contentDescription: String) {
        editText.contentDescription = contentDescription
    }

    fun setContainerVisibility(visibility: Int) {
        container.visibility = visibility
    }

    // Every PrireRoEditText's field has the id edit_text, so a screen with two kept one field's text for both over a turn:
    // the field's state is kept under this view's own id.
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = dispatchFreezeSelfOnly(container)

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) = dispatchThawSelfOnly(container)

    override fun onSaveInstanceState(): Parcelable = Bundle().apply {
        putParcelable("view", super.onSaveInstanceState())
        putParcelable("field", editText.onSaveInstanceState())
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        super.onRestoreInstanceState((state as Bundle).getParcelable("view"))
        editText.onRestoreInstanceState(state.getParcelable("field"))
    }

    private enum class TextState {
        MODIFIED,
        UNCHANGED
    }

    enum class Mode constructor(val value: Int) {
        EDIT_TEXT(0), SUGGESTIONS(1), PICKER(2)
    }

}
