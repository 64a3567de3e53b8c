package com.prirero.android.models.block.common

import android.content.Context
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.databinding.BlockHintEditTextBinding
import com.prirero.android.models.block.BlockContent
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.BlockData
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.NewBlockCreator
import o.SuggestionCache

/** An edit-text block (block_common_edit_text): a text field with a hint; its text is the input value. */
class HintEditTextBlockInfo : BlockInfo<HintEditTextContent, Any?>() {
    @field:JsonProperty("data")
    private var data: BlockData<HintEditTextContent, Any?>? = null

    override fun getEmbeddedBlockData(): BlockData<HintEditTextContent, Any?>? = data

    override fun getLazyDataType(): TypeReference<out BlockData<HintEditTextContent, Any?>> =
        object : TypeReference<BlockData<HintEditTextContent, Any?>>() {}

    override fun getBlockCreatorInner(): BlockCreator<HintEditTextContent, Any?, *> = HintEditTextBlockCreator()
}

@JsonIgnoreProperties(ignoreUnknown = true)
data class HintEditTextContent(
    @field:JsonProperty("hint") var hint: String? = null,
    @field:JsonProperty("text") var text: String? = null,
) : BlockContent

class HintEditTextBlockCreator :
    NewBlockCreator<HintEditTextContent, HintEditTextBlockCreator.HintEditTextViewHolder>() {

    /** Whether the field was filled: a reload of the same block keeps what the user typed since. */
    private var filled = false

    override fun setupBlockView(): BlockCreator<HintEditTextContent, Any?, HintEditTextViewHolder> {
        val binding = viewHolder.binding
        binding.editTextInput.hint = blockContent.hint
        // Text typed earlier into a block of the same input key comes back, else the block's own.
        val earlier = blockInfo?.blockInputKey?.let { SuggestionCache.getInstance().suggestions[it] }
        if (!filled) binding.editText.setText(earlier?.text ?: blockContent.text)
        filled = true
        return this
    }

    override fun unregisterFromChanges() {
        blockInfo?.blockInputKey?.let {
            SuggestionCache.getInstance().suggestions[it] = SuggestionData(viewHolder.binding.editText.text?.toString())
        }
        super.unregisterFromChanges()
    }

    /** Gives the text field the focus and opens the soft keyboard on it. */
    fun focusEditTextAndShowSoftKeyboard() {
        val editText = viewHolder.binding.editText
        editText.requestFocus()
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    /** The text last typed into a block of one input key. */
    data class SuggestionData(val text: String?)

    class HintEditTextViewHolder(blockView: ViewGroup) : BlockViewHolder(blockView) {
        val binding: BlockHintEditTextBinding = BlockHintEditTextBinding.bind(blockView)

        override fun getInputValue(): Any? = binding.editText.text?.toString()
    }
}
