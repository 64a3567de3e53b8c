package com.prirero.android.adapters.recyclerviews

import com.prirero.android.ui.inflaters.rowinfo.ConversationRowInfo
import com.prirero.android.utils.RenderValues
import com.prirero.android.models.navdoc.RenderableNavDoc
import com.prirero.android.models.navdoc.RowRenderType
import o.RowPreparer

/**
 * One message of a conversation as ConversationAdapter shows it: its id, sender, kind, text and time; "last" marks
 * the latest call start, the one row with a join button.
 */
class ConversationRowInfoCalculator : RowPreparer<ConversationRowInfo> {

    /** The conversation rows use no templates of the doc. */
    override fun init(doc: RenderableNavDoc, type: RowRenderType) {}

    override fun preCalculateRow(values: RenderValues): ConversationRowInfo = ConversationRowInfo().apply {
        rawData = values
        messageId = values["_id"]?.toString()
        conversationId = values["conversation_id"]?.toString()
        pid = values["pid"]?.toString()
        type = values["type"]?.toString()
        text = values["body"]?.toString()
        time = (values["creation_formatted_time"] ?: values["time"])?.toString()
        status = values["status"]?.toString()
        dateText = values["date_text"]?.toString()
        systemText = values["system_text"]?.toString()
        sortKey = values["creation_time"]?.toString() ?: ""
        hasCallButton = values["last"] == true
    }
}
