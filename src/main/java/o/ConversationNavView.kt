/*
 * Drives the conversation screen. It finds a bottom-anchored message list and a reply composer in
 * the given view and themes both from the nav doc. It sets `version` to 3 in the doc's data source
 * params when it is constructed. `setupComposer` sets up the hint, the contrast mode and the
 * enabling of the send button, then reapplies the theme. The owner supplies the adapter through
 * `attachAdapter` and the composer listener through `setComposerListener`. It reads and clears the
 * typed reply with `takeText`.
 */
package o

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.AppDependencies
import com.fasterxml.jackson.databind.node.NullNode
import com.honda.hondaevents.R
import com.prirero.android.adapters.recyclerviews.ConversationAdapter
import com.prirero.android.fragments.conversation.ConversationNavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.models.navdoc.MessageNavDoc
import common.ErrorDialogs
import common.Logger as ErrorReporter
import common.TranslationHelper

class ConversationNavView(
    parentActivity: ConversationNavFragment,
    navDoc: MessageNavDoc,
    view: View
) : NavPresenter<MessageNavDoc, ConversationNavFragment>(parentActivity, navDoc, view),
	MessageNavContract.Display {

	/**
	 * Set only by `attachAdapter`; reading it before that call throws
	 * `UninitializedPropertyAccessException`.
	 */
	lateinit var adapter: ConversationAdapter
	private val contrastHelper = AppDependencies.contrastModeHelper
	/**
	 * Built during construction, so a layout lacking `list` or `action_edit_text` fails at once on
	 * the `!!` lookups.
	 */
	private val viewHolder = ViewHolder(view)

    init {
        // Runs once per instance and overwrites any earlier `version` value in the shared params
        // map.
        this.doc.dataSource.params["version"] = 3
    }

	fun setupComposer() {
		viewHolder.composer.setHint(TranslationHelper.getInstance().translate("wv.mail.write_a_reply"))
		viewHolder.composer.applyContrastMode(contrastHelper)
		viewHolder.composer.editText.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(editable: Editable) {}
			override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
			override fun onTextChanged(text: CharSequence, p1: Int, p2: Int, p3: Int) {
				// The send button stays enabled while the text has at least one character, and
				// whitespace counts; it is disabled when the field is emptied.
				viewHolder.composer.setButtonEnabled(text.isNotEmpty())
			}
		})
		// Runs last, so the theme backgrounds are applied after the composer's contrast mode has
		// been set.
		applyTheme()
	}

    fun takeText(): String {
        val text = viewHolder.composer.editText.text.toString()
        // The field is cleared after it is read, so a second call with nothing typed in between
        // returns "".
        viewHolder.composer.setText("")
        return text
    }

    fun showSendError(error: Throwable) {
		ErrorReporter.report(error)
		// The error goes to the reporter first; the dialog then shows the translation key for a
		// failed send, and both trailing arguments are null.
		ErrorDialogs.show(fragment.parentFragmentManager, 1282, "conversation_nav.send_message_failed", null, null)
	}

    override fun applyTheme() {
        super.applyTheme()
        val nav = ThemeHelper.getInstance().getTheme().getNav(doc)
        Themer.applyBackground(view, nav, ContrastModeColor.Background3)
        // The composer gets `NullNode` instead of the nav's theme node, so only the contrast
        // background colour decides its look.
        Themer.applyBackground(viewHolder.composer, NullNode.instance, ContrastModeColor.Background3)
        Themer.applyBackgroundTo(
            "list",
            viewHolder.list,
			nav,
			ContrastModeColor.Background3
        )
    }

    override fun clearReferences() {
        super.clearReferences()
    }

    fun attachAdapter(adapter: ConversationAdapter) {
        this.adapter = adapter
        viewHolder.list.adapter = adapter
    }

    override fun getViews(): NavPresenter.ViewsHolder {
        return viewHolder
    }

	// views holder
    inner class ViewHolder(view: View) : NavPresenter.ViewsHolder(view) {
        /**
         * With `stackFromEnd` set, a short list sits at the bottom of the screen and a new layout
         * starts at the last item.
         */
        val list = view.findViewById<RecyclerView>(R.id.list)!!.apply {
            layoutManager = LinearLayoutManager(view.context).apply {
                stackFromEnd = true
            }
        }
        init {
            // The result is discarded and nothing is stored.
            view.findViewById<View>(R.id.image)
        }
        val composer = view.findViewById<MessageInputView>(R.id.action_edit_text)!!
    }

	fun scrollTo(position: Int) {
		// Position 0 and negative positions are ignored, so this never scrolls to the first item.
		if (position > 0) viewHolder.list.smoothScrollToPosition(position)
	}

	fun setComposerListener(listener: MessageInputView.Listener) = viewHolder.composer.setListener(listener)
}
