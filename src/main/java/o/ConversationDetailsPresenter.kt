/*
 * Drives the conversation details screen, which has a rename field, an add-participant field with
 * search suggestions, a leave button and a member list drawn from the participants map. The views
 * are looked up as a field, and init then calls bindViews, which wires the listeners and redraws
 * the member list from whatever the map holds at that moment. loadParticipants empties the map and
 * hands the loader's flow to ConversationDetailsCollector. Each user action (add, leave, kick,
 * view profile) becomes an app-script call through sendParticipantAction and executeAction, keyed
 * by the action name. ImagePool separately adapts Glide's bitmap and array pools to the GIF
 * decoder's provider interface.
 */
package o

import android.graphics.Bitmap
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.honda.hondaevents.R
import com.prirero.android.fragments.conversation.ConversationDetailsNavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.Recipient
import com.prirero.android.models.navdoc.MessageNavDoc
import com.prirero.android.ui.views.PrireRoEditText
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.io.IOException
import android.app.AlertDialog.Builder as ConfirmDialogBuilder
import android.widget.Button
import app.AppDependencies
import app.ImageLoader
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import common.Logger
import common.ViewVisibility as ViewUtils
import common.watchText
import java.util.ArrayList
import java.util.HashMap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as BitmapCache
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ArrayCache

/**
 * Presenter for one conversation's details. The view lookups and the first bindViews run during
 * construction, so the fragment, doc and view must already be usable when it is created.
 */
class ConversationDetailsPresenter(
    frg: ConversationDetailsNavFragment,
    navDoc: MessageNavDoc,
    view: View,
) :
    NavPresenter<MessageNavDoc, ConversationDetailsNavFragment>(frg, navDoc, view) {

    /**
     * Read on every bind; any appearance other than Default recolours the text and backgrounds.
     */
    private val contrastHelper = AppDependencies.contrastModeHelper
    /**
     * Participants keyed by pid; bindViews draws one row per entry and shows the entry count. The
     * map is still empty during the first bind from init, so the list starts empty and the count
     * reads 0.
     */
    internal val participants = mutableMapOf<String, MessageNavDoc.ParticipantDetails>()
    /**
     * Captured once when the presenter is built; it is used as the leave payload and to decide who
     * sees the kick menu.
     */
    private val currentUserPid = AppDependencies.spanEventMapper.event.pid
    /**
     * Assigned in bindViews, which init runs, so clearReferences always finds it set.
     */
    private lateinit var textWatcher: TextWatcher

    /**
     * Built as a field before init runs, so bindViews can use the views; a missing view id throws
     * here, during construction.
     */
    private val views: DetailsViews = DetailsViews(view)
    override fun getViews(): DetailsViews = views
    internal lateinit var recipientAdapter: ArrayAdapter<Recipient>
    /**
     * Last recorded search term; the watcher compares new text against it and clears it before
     * launching a fresh search.
     */
    internal var searchText: String? = null
    /**
     * The running participant search, cancelled whenever new non-empty text arrives.
     */
    private var searchJob: Job? = null

    /**
     * Drops the click and text listeners set in bindViews before the base class clears its own
     * references.
     */
    override fun clearReferences() {
        views.leave.setOnClickListener(null)
        views.addParticipant.setOnClickListener(null)
        views.addParticipant.editText.removeTextChangedListener(textWatcher)
        super.clearReferences()
    }

    var renameListener: RenameListener? = null

    init {
        bindViews()
    }

    /**
     * Rebuilds the whole screen from doc and participants. participantsContainer is emptied first,
     * so calling it again replaces the rows rather than appending duplicates.
     */
    fun bindViews() {
        views.rename.setHint(translate("conversation_nav.details.rename_hint"))
        views.rename.setContentDescription(
            fragment.getString(R.string.conversation_nav__detail__rename_instructions))
        views.rename.setText(doc!!.chatName.orEmpty())
        // Forwards the field's modified and unchanged states to renameListener as true and false;
        // with no listener set, nothing happens.
        views.rename.setTextStateListener(object : PrireRoEditText.TextStateListener {
            override fun onModified() {
                renameListener?.onRenameVisibility(true)
            }

            override fun onUnchanged() {
                renameListener?.onRenameVisibility(false)
            }
        })

        // Dark appearance picks the dark dropdown row layout; each row's text goes into R.id.text.
        recipientAdapter = ArrayAdapter<Recipient>(
            fragment.requireContext(),
            if (contrastHelper.appearance == ContrastModeHelper.Appearance.Dark) R.layout.sdgc_widget_recipients_dropdown_item_icon_textview_dark else R.layout.sdgc_widget_recipients_dropdown_item_icon_textview,
            R.id.text
        )

        // Elvis binds tighter than <, so the limit is maxUsers, or 20 when it is null. For
        // example, 20 members with no maxUsers gives 20 < 20, which is false, and the add field is
        // hidden.
        ViewUtils.setVisible(
            views.addParticipant,
            participants.size < doc.maxUsers ?: 20
        )

        // Suggestions appear from the first typed character and drop down under the field itself.
        views.addParticipant.setThreshold(1)
        views.addParticipant.setAdapter(recipientAdapter)
        views.addParticipant.setHint(translate("conversation_nav.details.add_participants"))
        views.addParticipant.setDropDownAnchor(views.addParticipant.id)
        // Picking a suggestion sends its id wrapped in a one-element list, then clears the field.
        views.addParticipant.setOnItemClickListener { view: AdapterView<*>, _: View?, i: Int, _: Long ->
            val rec = (view.getItemAtPosition(i)!! as Recipient)
            sendParticipantAction("add_participant", ArrayList(setOf(rec.id)))
            views.addParticipant.setText("")
        }
        // Empty text is ignored. Otherwise any running search is cancelled, and a new one starts
        // only when no term is recorded or the text no longer contains it. With "jo" recorded,
        // "john" starts nothing, while "mar" starts a new ParticipantSearchTask.
        textWatcher =
            views.addParticipant.editText.watchText(1000,
                { newText: String? ->
                    if (!TextUtils.isEmpty(newText)) {
                        searchJob?.cancel()
                        if (newText == null || searchText == null || (!newText.contains(searchText!!))) {
                            // Only refresh search results when the search term has changed significantly
                            // - its now a different search, or doesn't just include another character
                            searchText = null
                            // Runs in the view lifecycle scope, so the search is also cancelled
                            // when the fragment's view is destroyed.
                            searchJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                                ParticipantSearchTask(newText, this@ConversationDetailsPresenter).run()
                            }
                        }
                    }
                }
            )

        views.leave.text = translate("conversation_nav.details.leave_group")
        // Leaving needs confirmation, and dismiss does nothing. The positive button sends the
        // current pid as a plain value, not inside a list as add and kick do.
        views.leave.setOnClickListener {
            ConfirmDialogBuilder(fragment.requireContext())
                .setTitle(translate("conversation_nav.leaving_alert.title"))
                .setMessage(translate("conversation_nav.leaving_alert.message"))
                .setNegativeButton(translate("general.dismiss"), null)
                .setPositiveButton(translate("conversation_nav.details.leave")) { _, _ ->
                    sendParticipantAction("leave_conversation", currentUserPid)
                }
                .create().show()
        }
        views.membersLabel.text = translate("conversation_nav.details.members")
        views.participantsContainer.removeAllViews()
        views.membersCount.text = "${participants.size}"
        // One row per participant, in the map's iteration order; the map key is the pid sent for
        // profile views and kicks.
        participants.forEach { (pid, participant) ->
            val participantFullName = participant.fullName
            val participantView =
                ParticipantView(views.rootView.context).apply {
                    if (contrastHelper.appearance != ContrastModeHelper.Appearance.Default) {
                        title.setTextColor(
                            contrastHelper.getColor(
                                ContrastModeColor.Foreground1
                            )
                        )
                        subtitle.setTextColor(
                            contrastHelper.getColor(
                                ContrastModeColor.Foreground2
                            )
                        )
                    }

                    setName(participantFullName)
                    // An empty or null description is never passed to setDescription.
                    if (!TextUtils.isEmpty(participant.description)) {
                        setDescription(participant.description)
                    }
                    setOnClickListener {
                        sendParticipantAction("view_profile", pid)
                    }
                    // The background colour comes from the pid's hash, so the same pid gets the
                    // same colour on every bind. The initial is cut by code point, so a name that
                    // starts with a surrogate pair keeps the whole character.
                    avatar.setImageDrawable(
                        AvatarColors.colorFor(pid.hashCode())
                            .let { color ->
                                participants[pid]?.let {
                                    // The first character of fullName becomes the avatar initial;
                                    // an empty fullName gives an empty initial.
                                    AvatarPainter
                                        .builder()
                                        .buildRound(it.fullName!!.let { n -> if (n.isEmpty()) n else n.substring(0, n.offsetByCodePoints(0, 1)) }, color)
                                }
                            })

                    // Without a photo the initials stay: a load of no URL would clear them (Glide's empty placeholder).
                    if (!participant.imageUrl.isNullOrEmpty()) ImageLoader.load(participant.imageUrl, avatar)

                    setDividerVisibility(true)

                    // Only admins get a kick menu, and never on their own row; pids are compared
                    // ignoring case.
                    if (doc.adminPidList.contains(currentUserPid) && !pid.equals(
                            currentUserPid,
                            true
                        )
                    ) {
                        val popupMenu = PopupMenu(views.rootView.context, overflowAnchor)

                        // Item id 1 is the kick entry; the click listener checks for that id and
                        // returns true only for it.
                        popupMenu.menu.add(
                            0,
                            1,
                            0,
                            translate("conversation_nav.details.kick_participant")
                        )

                        popupMenu.setOnMenuItemClickListener {
                            val menuItemId = it.itemId
                            if (menuItemId == 1) {
                                // The {0} in the translated message is replaced with the full
                                // name, or removed when the name is null.
                                val participantAlertMessage = translate("conversation_nav.kick_participant_alert.message")
                                    .replace("{0}", participantFullName.orEmpty())
                                ConfirmDialogBuilder(fragment.requireContext())
                                    .setMessage(participantAlertMessage)
                                    .setNegativeButton(translate("general.dismiss"), null)
                                    .setPositiveButton(
                                        translate("conversation_nav.details.remove")
                                    ) { _, _ ->
                                        sendParticipantAction("kick_participant", ArrayList(setOf(pid)))
                                    }
                                    .create()
                                    .show()
                                true
                            } else false
                        }

                        setOverflowMenu(popupMenu)
                    }
                }
            views.participantsContainer.addView(participantView)
        }

        // Screen-level colours for any non-default appearance, applied after the rows are built.
        if (contrastHelper.appearance != ContrastModeHelper.Appearance.Default) {
            views.rootView.setBackgroundColor(contrastHelper.getColor(ContrastModeColor.Background3))
            views.rename.setTextColor(
                contrastHelper.getColor(
                    ContrastModeColor.Foreground1
                )
            )
            views.rename.setHintColor(
                contrastHelper.getColor(
                    ContrastModeColor.Foreground2
                )
            )

            views.membersLabel.setTextColor(
                contrastHelper.getColor(
                    ContrastModeColor.Foreground2
                )
            )
            views.membersCount.setTextColor(
                contrastHelper.getColor(
                    ContrastModeColor.Foreground2
                )
            )
            views.addParticipant.setTextColor(
                contrastHelper.getColor(
                    ContrastModeColor.Foreground2
                )
            )
        }
    }

    /**
     * Empties the map at once but does not redraw; entries come through
     * ConversationDetailsCollector as the loader's flow emits. Without a sourceLoader the
     * coroutine ends and the map stays empty.
     */
    fun loadParticipants() {
        participants.clear()

        fragment.viewLifecycleOwner.lifecycleScope.launch {
            val sourceLoader = doc?.details?.sourceLoader ?: return@launch
            // The consumed flag is reset before every load, and then a first load is requested.
            sourceLoader.consumed.set(false)
            // A null flow collects nothing. Errors from the loader's flow are logged, and
            // collection then ends quietly instead of failing the coroutine.
            sourceLoader.load<MessageNavDoc.ConversationDetails>(firstLoad = true)
                ?.catch { e -> Logger.error(e) }
                ?.collect(ConversationDetailsCollector(this@ConversationDetailsPresenter))
        }
    }

    /**
     * Every participant action uses the participantInteractions script, and both the doc and that
     * script must be non-null.
     */
    private fun sendParticipantAction(
        action: String,
        value: Any?,
    ) {
        executeAction(doc!!.actions.participantInteractions!!, action, value)
    }

    /**
     * Sends conversation_id plus one entry named after the action. Script params are copied in
     * first and these two entries are put over them, so a param with the same key is replaced. For
     * example, params {mode=a, conversation_id=x} with kick_participant give {mode=a,
     * conversation_id=<current id>, kick_participant=[pid]}. Only IOException is caught and
     * logged.
     */
    fun executeAction(
        script: AppScriptInfo,
        action: String,
        value: Any?
    ) {
        val conversationId = fragment!!.conversationId
        val map = HashMap<String, Any?>()
        map["conversation_id"] = conversationId
        map[action] = value
        try {
            val baseValues = HashMap<String, Any?>()
            script.params?.let { baseValues.putAll(it) }
            baseValues.putAll(map)
            AppDependencies.appScriptsExecutor.executeAppScript(
                script.path,
                baseValues
            )
        } catch (e: IOException) {
            Logger.error(e)
        }
    }

    /**
     * Lets the GIF decoder take bitmaps and arrays from Glide's pools and give them back. The
     * bitmap pool is required; without an array pool, arrays are freshly allocated and released
     * ones are simply dropped.
     */
    class ImagePool private constructor() : GifDecoder.BitmapProvider {
        /**
         * Calls the private primary constructor first, which runs the field initialisers that set
         * both pools to null. Only then are the pools assigned, so the values set here are not
         * overwritten.
         */
        constructor(pool: BitmapPool, arrayPool: ArrayPool?) : this() {
            bitmapPool = pool
            this.arrayPool = arrayPool
        }

        /**
         * The !! cannot fail after construction, because the only public constructor takes a
         * non-null pool.
         */
        override fun obtain(width: Int, height: Int, config: Bitmap.Config): Bitmap =
            bitmapPool!!.get(width, height, config)

        override fun obtainByteArray(size: Int): ByteArray {
            val pool = arrayPool ?: return ByteArray(size)
            return pool.get(size, ByteArray::class.java)
        }

        override fun obtainIntArray(size: Int): IntArray {
            val pool = arrayPool ?: return IntArray(size)
            return pool.get(size, IntArray::class.java)
        }

        override fun release(bitmap: Bitmap) {
            bitmapPool!!.put(bitmap)
        }

        override fun release(array: ByteArray) {
            arrayPool?.put(array)
        }

        override fun release(array: IntArray) {
            arrayPool?.put(array)
        }

        private var bitmapPool: BitmapCache? = null
        private var arrayPool: ArrayCache? = null
    }

    /**
     * Inner, so it belongs to this presenter. Each lookup asserts that its view exists, so a
     * layout missing one of these ids fails when the presenter is built.
     */
    inner class DetailsViews(view: View) : NavPresenter.ViewsHolder(view) {
        val rename: PrireRoEditText = view.findViewById<PrireRoEditText>(R.id.rename)!!
        val addParticipant: PrireRoEditText = view.findViewById<PrireRoEditText>(R.id.addParticipant)!!
        val leave: Button = view.findViewById<Button>(R.id.leave)!!
        val membersLabel: TextView = view.findViewById<TextView>(R.id.membersLabel)!!
        val membersCount: TextView = view.findViewById<TextView>(R.id.membersCount)!!
        val participantsContainer: LinearLayout = view.findViewById<LinearLayout>(R.id.participantsContainer)!!
    }

    /**
     * Told true when the rename text is modified, and false when it returns to unchanged.
     */
    interface RenameListener {
        fun onRenameVisibility(visibile: Boolean)
    }
}
