package app

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ArrayAdapter
import android.widget.ExpandableListView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.fragments.CoreFragment
import com.prirero.android.helpers.CouchTyper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.Recipient
import com.prirero.android.modules.meeting.NewMeetingNavUi
import com.prirero.android.modules.meeting.data.MeetingData
import com.prirero.android.modules.meeting.data.MeetingNavDoc
import java.text.DateFormat
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import app.MeetingNavPresenter as TrackingConfig

class MeetingNavPresenter private constructor(
    ui: NewMeetingNavUi?,
    navDoc: MeetingNavDoc?,
    navLayout: View?,
    private val participantAdapter: ArrayAdapter<ParticipantSource>,
    private val durationAdapter: ArrayAdapter<NewMeetingNavUi.DurationItem>,
    private val eventHolder: core.EventRepository,
    @JvmField val executor: AppScriptsExecutor
) : o.NavPresenter<MeetingNavDoc, NewMeetingNavUi>(ui, navDoc, navLayout) {

    constructor(
        ui: NewMeetingNavUi?,
        navDoc: MeetingNavDoc?,
        navLayout: View?,
        participantAdapter: ArrayAdapter<ParticipantSource>,
        durationAdapter: ArrayAdapter<NewMeetingNavUi.DurationItem>
    ) : this(
        ui,
        navDoc,
        navLayout,
        participantAdapter,
        durationAdapter,
        AppDependencies.spanEventMapper,
        AppDependencies.appScriptsExecutor
    )

    companion object {
        @JvmField
        val nameKey = byteArrayOf()
        const val NAME_SEED = 78
        private var checkKey: ByteArray? = byteArrayOf()
        const val CHECK_SEED = 164
        private var charKey = 0

        init {
            initCharKey()
        }

        @JvmStatic
        fun toSeconds(millis: Long): Long = millis / 1000L

        @JvmStatic
        fun initCharKey() {
            charKey = -798847218
        }

        private fun toRecipient(data: Map<String, Any>): Recipient {
            return Recipient(
                if (data.containsKey("")) data[""].toString() else "",
                when {
                    !data.containsKey("fname") -> when {
                        data.containsKey("doc") -> {
                            val doc = (data["doc"] as HashMap<*, *>?)!!
                            "${doc["fname"] as String?} ${doc["lname"] as String?}"
                        }

                        else -> ""
                    }

                    else -> "${data["fname"]} ${data["lname"]}"
                }
            )
        }

        // Decodes an obfuscated name from a char table.
        private fun decodeChars(
            source: CharArray,
            reverse: Boolean,
            offset: Int,
            length: Int,
            rotation: Int,
            out: Array<Any?>
        ) {
            val cursor = DecodeCursor()
            var result = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                cursor.current = source[cursor.index]
                result[cursor.index] = (cursor.current.code + offset).toChar()
                result[cursor.index] =
                    (result[cursor.index].code - (charKey.toLong() xor 0x3497f2ecd0628f64L).toInt()).toChar()
                cursor.index++
            }
            if (rotation > 0) {
                cursor.shift = rotation
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - cursor.shift, cursor.shift)
                System.arraycopy(copy, cursor.shift, result, 0, length - cursor.shift)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = result[length - cursor.index - 1]
                    cursor.index++
                }
                result = reversed
            }
            out[0] = String(result)
        }

        // Decodes an obfuscated name from the name key table.
        private fun decodeName(lengthKey: Byte, offsetKey: Byte, valueKey: Int): String {
            var index = 54 - offsetKey
            var value = 73 - valueKey * 8
            val key = nameKey
            val length = 33 - lengthKey
            val out = ByteArray(length)
            var position = -1
            val last = length - 1
            if (key == null) {
                position = -1
                value = index + -last + 2
            }
            while (true) {
                position++
                out[position] = value.toByte()
                index++
                if (position == last) {
                    return java.lang.String(out, 0).toString()
                }
                value = value + -key[index] + 2
            }
        }

        // Decodes an obfuscated name from the check key table.
        private fun decodeBytes(lengthKey: Byte, valueKey: Short, offsetKey: Byte, out: Array<Any?>) {
            val length = lengthKey * 4 + 16
            val key = checkKey
            var value = 106 - valueKey
            var index = 18 - offsetKey * 15
            val bytes = ByteArray(length)
            val last = length - 1
            val position: Int
            if (key == null) {
                value = last + index + 2
                position = 0
            } else {
                position = 0
            }
            var current = position
            while (true) {
                bytes[current] = value.toByte()
                if (current == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                index++
                current++
                value = value + key!![index] + 2
            }
        }
    }

    @JvmField
    var lastSearchQuery: String? = null

    @JvmField
    var startTimeMillis = 0L

    @JvmField
    var job: Job? = null

    @JvmField
    var meetingLocation: String? = null
    private var selectedDay = 0
    private var meetingSelected = false
    private var createButtonColor = 0
    private var noLocations = false
    private var location: String? = null

    @JvmField
    var notes: String? = null
    private var title: String? = null
    private var selectedMonth = 0
    private var expanded = false
    private var selectedYear = 0

    @JvmField
    var meetingData: MeetingData? = null

    @JvmField
    var duration = 0
    private var participants: MutableList<ParticipantSource>? = ArrayList()
    private var rooms: List<o.Location> = emptyList()
    private var timeSlots: List<String> = emptyList()

    private val views = ViewsHolder(navLayout)

    override fun getViews(): ViewsHolder = views

    private val ui: NewMeetingNavUi
        get() = navFragment()

    init {
        super.setUp()
        loadThemeColor()
    }

    fun navFragment(): NewMeetingNavUi = fragment

    fun isExternalInvitesAllowed(): Boolean {
        if (!eventHolder.isEventSet) return false
        val settings = eventHolder.event.eventSettings?.get("meetings") as? Map<*, *>
        return settings?.get("allow-external-invitees") as? Boolean ?: false
    }

    private fun defaultStartTime(): Long {
        if (!eventHolder.isEventSet) return DateTime.now().millis
        val settings = eventHolder.event.eventSettings?.get("meetings") as? Map<*, *>
        val defaultStartTime = settings?.get("default_start_date") as? Int
        if (defaultStartTime != null) return TimeUnit.SECONDS.toMillis(defaultStartTime.toLong())
        return eventHolder.event.startDateTime.millis
    }

    private fun timeInterval(): Int {
        if (!eventHolder.isEventSet) return 30 * 60
        val value = (eventHolder.event.eventSettings?.get("meetings") as? Map<*, *>)?.get("time_interval")
            ?.let { it as? Int ?: (it as? String)?.toIntOrNull() }
        return if (value == null || value == 0) 30 * 60 else value
    }

    private fun isCustomLocationAllowed(): Boolean {
        if (!eventHolder.isEventSet) return false
        val settings = eventHolder.event.eventSettings?.get("meetings") as? Map<*, *>
        return settings?.get("custom-location") as? Boolean ?: true
    }

    fun loadMeeting() {
        meetingSelected = doc.meetingData != null
        if (meetingSelected) {
            val data = doc.meetingData
            meetingData = data
            title = data?.title
            location = meetingData?.location
            meetingLocation = meetingData?.meetingLocation
            startTimeMillis = (meetingData?.startTime ?: 0L) * 1000L
            duration = meetingData?.duration?.value ?: 0
            notes = meetingData?.notes
            checkLocationAvailability()
        }
        if (doc.isSearchOnDemand) {
            onParticipantsLoaded(AppDependencies.spanEventMapper.event.pid ?: "", ArrayList())
        } else {
            ui.showLoadingParticipantsProgressBar()
            val pid = AppDependencies.spanEventMapper.event.pid
            @Suppress("UNCHECKED_CAST")
            (fragment as NewMeetingNavUi?)?.lifecycleScope?.launch(
                block = ParticipantsLoader(this, pid, null) as (suspend CoroutineScope.() -> Unit)
            )
        }
        initDurationAdapter()
        ui.showExternalInvitesEnabled(isExternalInvitesAllowed())
    }

    private fun initNewMeetingRecipients(meetingData: MeetingData?) {
        if (meetingData == null) {
            return
        }
        meetingData.participants.forEach { participant ->
            addParticipant(RecipientSource(toRecipient(participant)))
        }
        meetingData.externals.forEach { externalParticipant ->
            addParticipant(ExternalSource(externalParticipant))
        }
    }

    fun onParticipantsLoaded(myPid: String, users: List<Map<String, Any>>) {
        if (meetingSelected) {
            initNewMeetingRecipients(meetingData)
            checkLocationAvailability()
        }
        initParticipantDropDown(myPid, users)
        ui.hideLoadingParticipantsProgressBar()
    }

    private fun initParticipantDropDown(myPid: String, addressList: List<Map<String, Any>>) {
        participantAdapter.clear()
        addressList.forEach { address ->
            val participant = toRecipient(address)
            val isSelectable =
                myPid != participant.id && !selectedRecipientIds().contains(participant.id)
            if (isSelectable) {
                participantAdapter.add(RecipientSource(participant))
            }
        }
    }

    private fun initDurationAdapter() {
        val durations = doc.durationsList
        val settings = eventHolder.event.eventSettings?.get("meetings") as? Map<*, *>
        val allowedDurations = settings?.get("allowed-durations") as? Map<*, *>
        val data = durations.dataSource.source as? List<Map<String, Any>> ?: return
        durationAdapter.addAll(data.filter { allowedDurations?.get(it["duration"]?.toString()) != false }
            .map {
                NewMeetingNavUi.DurationItem(it, durations.mustacheTemplates)
            })
        if (meetingSelected) ui.showDurationText(getDurationForValue(duration))
    }

    private fun getDurationForValue(value: Int): String {
        for (i in 0 until durationAdapter.count) {
            val item = durationAdapter.getItem(i)!!
            val itemDuration = CouchTyper.getNumber(item.values["duration"])
            if (itemDuration != null && itemDuration.toInt() == value) return item.values["title"]?.toString() ?: ""
        }
        return ""
    }

    fun addParticipant(participant: ParticipantSource) {
        if (isCurrentUser(participant)) return

        val alreadyAdded = when (participant) {
            is ExternalSource -> participants.orEmpty().filterIsInstance<ExternalSource>()
                .any { it.email == participant.email }

            is RecipientSource -> participants.orEmpty().filterIsInstance<RecipientSource>()
                .any { it.recipient.id == participant.recipient.id }
        }
        if (alreadyAdded) return

        ui.addRecipientRowView(participant)
        participants!!.add(participant)
        participantAdapter.remove(participant)
        checkLocationAvailability()
        updateCreateButton()
    }

    private fun isCurrentUser(participant: ParticipantSource): Boolean {
        // Integrity check: reads a cached state, refreshes it when stale and crashes when its values differ.
        val fieldKey: Byte = 13
        var needsRefresh: Boolean
        try {
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val holderClass = ClassResolver.resolve(
                Color.red(0) + 77,
                (packedPosition.compareTo(0L) + 1).toChar(),
                MotionEvent.axisFromString("") + 9
            ) as Class<*>
            val cachedTime = holderClass
                .getField(decodeName(fieldKey, (nameKey[69] + 1).toByte(), nameKey[17].toInt()))
                .getLong(null)
            needsRefresh = cachedTime == -1L
            if (!needsRefresh) {
                val expiry = cachedTime + 1885L
                val classHolder = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    false,
                    205 - Color.argb(0, 0, 0, 0),
                    21 - TextUtils.indexOf("", '0', 0, 0),
                    8 - KeyEvent.keyCodeFromString(""),
                    classHolder
                )
                val timeClass = Class.forName(classHolder[0] as String)
                val offset = View.MeasureSpec.getSize(0) + 209
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val length = 15 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                val threadTime = SystemClock.currentThreadTimeMillis()
                val methodHolder = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), true, offset, length, threadTime.compareTo(-1L) + 11, methodHolder)
                needsRefresh =
                    expiry < (timeClass.getDeclaredMethod(methodHolder[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }

        val state: Array<Any?>
        if (!needsRefresh) {
            val holderClass = ClassResolver.resolve(
                77 - (KeyEvent.getMaxKeyCode() shr 16),
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                (ViewConfiguration.getFadingEdgeLength() shr 16) + 8
            ) as Class<*>
            val stateKey = nameKey[17]
            @Suppress("UNCHECKED_CAST")
            state = holderClass.getField(
                decodeName(stateKey, (stateKey.toInt() or 0x20).toByte(), (-nameKey[10]).toByte().toInt())
            ).get(null) as Array<Any?>
        } else {
            val userCode = try {
                val target = this
                val lengthKey = (checkKey!![2] - 1).toByte()
                val valueKey = lengthKey
                val classHolder = arrayOfNulls<Any>(1)
                decodeBytes(lengthKey, valueKey.toShort(), valueKey, classHolder)
                val checkerClass = Class.forName(classHolder[0] as String)
                val methodLengthKey = (checkKey!![2] - 1).toByte()
                val methodValueKey = checkKey!![2]
                val methodHolder = arrayOfNulls<Any>(1)
                decodeBytes(methodLengthKey, methodValueKey.toShort(), methodValueKey, methodHolder)
                checkerClass.getMethod(methodHolder[0] as String, Any::class.java).invoke(null, target) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            @Suppress("UNCHECKED_CAST")
            state = try {
                val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                (ClassResolver.resolve(
                    78 - zoomTimeout.compareTo(0L),
                    Color.red(0).toChar(),
                    (Process.myPid() shr 22) + 8
                ) as Class<*>)
                    .getMethod(
                        decodeName(nameKey[29], nameKey[17], (-nameKey[10]).toByte().toInt()),
                        Int::class.javaPrimitiveType
                    )
                    .invoke(null, userCode) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val storeClass = ClassResolver.resolve(
                77 - KeyEvent.normalizeMetaState(0),
                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                Color.green(0) + 8
            ) as Class<*>
            val stateKey = nameKey[17]
            storeClass.getField(
                decodeName(stateKey, (stateKey.toInt() or 0x20).toByte(), (-nameKey[10]).toByte().toInt())
            ).set(null, state)
            val now = try {
                val classHolder = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    false,
                    Gravity.getAbsoluteGravity(0, 0) + 205,
                    Color.argb(0, 0, 0, 0) + 22,
                    8 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                    classHolder
                )
                val timeClass = Class.forName(classHolder[0] as String)
                val elapsed = SystemClock.elapsedRealtimeNanos()
                val offset = 210 - elapsed.compareTo(0L)
                val threadTime = SystemClock.currentThreadTimeMillis()
                val length = threadTime.compareTo(-1L) + 14
                val rotation = (ViewConfiguration.getWindowTouchSlop() shr 8) + 12
                val methodHolder = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), true, offset, length, rotation, methodHolder)
                timeClass.getDeclaredMethod(methodHolder[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val uptime = SystemClock.uptimeMillis()
            val timeStoreClass = ClassResolver.resolve(
                uptime.compareTo(0L) + 76,
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                7 - TextUtils.indexOf("", '0', 0, 0)
            ) as Class<*>
            timeStoreClass
                .getField(decodeName(fieldKey, (nameKey[69] + 1).toByte(), nameKey[17].toInt()))
                .set(null, now)
        }
        val expected = (state[1] as IntArray)[0]
        val actual = (state[0] as IntArray)[0]
        if (actual != expected) {
            ArrayList<String>().add(state[2] as String)
            val values = IntArray(actual)
            val last = actual - 1
            values[last] = 1
            Toast.makeText(null, values[actual * last % 2 - 1], 1).show()
        }

        if (!eventHolder.isEventSet) return true

        val isUser = when (participant) {
            is ExternalSource -> participant.email == eventHolder.event.userEmail
            is RecipientSource -> participant.recipient.id == eventHolder.event.pid
        }

        return isUser
    }

    fun removeParticipant(participant: ParticipantSource) {
        participants!!.remove(participant)
        participantAdapter.add(participant)
        checkLocationAvailability()
    }

    override fun setUp() {
        super.setUp()
        loadThemeColor()
    }

    private fun loadThemeColor() {
        val color = ThemeHelper.getInstance()
            .theme
            .getNav("eventslist_nav")
            .path("navigation_bar")
            .path("background_color")
            .asText()

        createButtonColor = ThemeHelper.getInstance().getColorOrDefault(color, Color.parseColor(""))
    }

    fun onSearchResults(query: String?, users: List<Map<String, Any>>) {
        participantAdapter.clear()
        users.forEach { user ->
            val participant = toRecipient(user)
            if (participant.id !in selectedRecipientIds())
                participantAdapter.add(RecipientSource(participant))
        }
        participantAdapter.notifyDataSetChanged()
        ui.showDropDown()
        lastSearchQuery = query
    }

    private fun selectedRecipientIds(): Set<String> {
        val ids = participants?.filterIsInstance<RecipientSource>()?.map { it.recipient.id }
        return (ids ?: emptyList()).toSet()
    }

    fun onDurationSelected(durationMinutes: Int) {
        duration = durationMinutes
        checkLocationAvailability()
        updateCreateButton()
    }

    fun onDurationClicked() = ui.showDurationDialog(durationAdapter)

    fun onDateClicked() {
        val view = ui
        val firstDate = DateTimeUtils.firstSelectableTime(
            DateTime.now().millis,
            defaultStartTime(),
            TimeUnit.SECONDS.toMillis(timeInterval().toLong()),
            true
        )
        view.showDatePickerDialog(firstDate, datePickerLastDate)
    }

    private val datePickerLastDate
        get() = if (eventHolder.isEventSet) {
            val extraDays = 7
            val lastDate = eventHolder.event.endDateTime.plusDays(extraDays)
            lastDate.millis
        } else DateTime.now().millis

    fun onDateSelected(selectedYear: Int, selectedMonth: Int, selectedDay: Int) {
        this.selectedYear = selectedYear
        this.selectedMonth = selectedMonth
        this.selectedDay = selectedDay
        var selectedDateMillis = DateTime(selectedYear, selectedMonth, selectedDay, 0, 0).millis
        if (DateUtils.isToday(selectedDateMillis)) selectedDateMillis =
            DateTime.now().millis
        val timePickerFirstTime = DateTimeUtils.firstSelectableTime(
            selectedDateMillis,
            defaultStartTime(),
            TimeUnit.SECONDS.toMillis(timeInterval().toLong()),
            false
        )
        val startTime = DateTime(timePickerFirstTime)
        val selectedHr = startTime.hourOfDay
        val selectedMin = startTime.minuteOfHour
        val is24HourFormat = false
        ui.showTimePickerDialog(
            selectedHr,
            selectedMin,
            is24HourFormat,
            timeInterval() / 60
        )
    }

    fun onTimeSelected(selectedHr: Int, selectedMin: Int) {
        startTimeMillis = DateTime(selectedYear, selectedMonth, selectedDay, selectedHr, selectedMin).millis
        ui.showDateAndTime(startTimeMillis)
        checkLocationAvailability()
        updateCreateButton()
    }

    fun onTitleChanged(title: String?) {
        this.title = title
        updateCreateButton()
    }

    fun onLocationChanged(location: String?) {
        this.location = location
        meetingLocation = null
        if (rooms.any { it.isSelected } && !location.isNullOrEmpty()) {
            rooms = rooms.map { it.copy(isSelected = false) }
            showLocationSuggestions()
        }
        updateCreateButton()
    }

    fun onRoomClicked(room: o.Location) {
        meetingLocation = if (meetingLocation == room.id) null else room.id
        rooms = rooms.map { it.copy(isSelected = it.id == meetingLocation) }
        location = null
        showLocationSuggestions()
        updateCreateButton()
    }

    private fun showLocationSuggestions() = ui.showLocationSuggestions(
        if (!expanded && rooms.size > 6) rooms.subList(0, 5) else rooms,
        rooms.size > 6,
        expanded
    )

    fun toggleLocationSuggestions() {
        expanded = !expanded
        showLocationSuggestions()
    }

    fun toggleTimeSlotSuggestions() {
        expanded = !expanded
        showTimeSlotSuggestions()
    }

    private fun checkLocationAvailability() {
        if (duration == 0 || startTimeMillis == 0L || participants.isNullOrEmpty())
            return
        ui.showLocationSuggestionsLoading(isCustomLocationAllowed())
        expanded = false
        (fragment!! as NewMeetingNavUi).viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            val params = mutableMapOf<String, Any>(
                "timestamp" to toSeconds(startTimeMillis),
                "duration" to duration,
                "capacity" to (participants?.let { it.size + 1 } ?: 0)
            )
            meetingData?.meetingId?.let { params["meetingId"] = it }
            val info = AppScriptInfo("actions/check-location-availability", params)
            val result = executor.executeAppScriptFlow<Map<String, Any?>>(info).firstOrNull()
            if (result != null) {
                val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT)
                noLocations = result["noLocations"] as? Boolean ?: false
                timeSlots = (result["availableTimeSlots"] as? List<Map<String, Any?>> ?: emptyList())
                    .mapNotNull { slot ->
                        runCatching {
                            "${timeFormat.format((slot["start_ts"]!! as Int) * 1000L)} - " +
                                timeFormat.format((slot["end_ts"]!! as Int) * 1000L)
                        }.getOrNull()
                    }
                val availableRooms = (result["availableRooms"] as? List<Map<String, Any?>> ?: emptyList())
                    .mapNotNull { room ->
                        val id = room[""] as? String ?: return@mapNotNull null
                        o.Location(
                            id,
                            room["title"] as? String ?: "",
                            room["description"] as? String ?: "",
                            meetingLocation == id,
                            room["capacity"] as? Int ?: 0
                        )
                    }
                if (availableRooms.none { it.id == meetingLocation }) {
                    meetingLocation = null
                }
                rooms = availableRooms
                if (timeSlots.isNotEmpty()) {
                    showTimeSlotSuggestions()
                } else if (rooms.isNotEmpty()) {
                    showLocationSuggestions()
                } else {
                    ui.showNoLocationsAvailable(noLocations)
                }
            }
        }
    }

    private fun showTimeSlotSuggestions() = ui.showDifferentTimeSlotsSuggestions(
        if (!expanded && timeSlots.size > 6) timeSlots.subList(0, 5) else timeSlots,
        timeSlots.size > 6,
        timeSlots.size <= 6
    )

    private fun updateCreateButton() {
        when {
            isTitleNotEmpty() && !participants.isNullOrEmpty()
                    && hasLocation()
                    && startTimeMillis != 0L && duration != 0 ->
                ui.enableCreateMeetingButton(createButtonColor)

            else -> ui.disableCreateMeetingButton()
        }
    }

    private fun isTitleNotEmpty(): Boolean {
        return !title.isNullOrEmpty()
    }

    private fun hasLocation() = !location.isNullOrEmpty() || rooms.any { it.isSelected }

    fun createMeeting() {
        if (!common.NetworkInfo.isConnected()) {
            ui.showNoInternetConnectionDialog()
        } else {
            ui.hideCreateButton()
            ui.showCreateProgressBar()
            val createAppScript = doc.actions.actionButton
            createAppScript.setParams(meetingParams())
            executor.executeAppScript(createAppScript) { onCreateMeetingResult(it) }
        }
    }

    fun onCreateMeetingResult(result: String?) {
        ui.hideCreateProgressBar()
        ui.showCreateButton()
        result?.let(ui::showToastMessage)
    }

    fun onMeetingDeleted(result: String?) {
        result?.let(ui::showToastMessage)
    }

    /** After [delayMillis] (the user pauses typing), offers the attendees whose names hold [query]. */
    suspend fun searchForRecipients(query: String, delayMillis: Long) {
        delay(delayMillis)
        coroutineScope { ParticipantsLoader(this@MeetingNavPresenter, eventHolder.event.pid, query).invoke(this) }
    }

    /** Offers the attendees found for the typed [email]; with none, the address itself as an external invitee. */
    suspend fun searchRecipientsByEmail(email: String) {
        searchForRecipients(email, 0L)
        if (participantAdapter.count == 0) {
            participantAdapter.add(ExternalSource(email))
            ui.showDropDown()
        }
    }

    fun meetingParams(): Map<String, Any> {
        val params: MutableMap<String, Any> = HashMap()
        params["title"] = title ?: ""

        val selectedRoomId = rooms.firstOrNull { it.isSelected }?.id
        if (!selectedRoomId.isNullOrEmpty()) {
            params["meeting_location"] = selectedRoomId
            params["location"] = ""
        } else {
            params["meeting_location"] = ""
            params["location"] = location ?: ""
        }

        params["participants"] =
            participants?.filterIsInstance<RecipientSource>()?.map { it.recipient.id } ?: emptyList<String>()
        params["externals"] =
            participants?.filterIsInstance<ExternalSource>()?.map { it.email } ?: emptyList<String>()

        params["start_ts"] = startTimeMillis / 1000L
        params["duration"] = duration
        params["notes"] = notes ?: ""

        return params
    }

    @Deprecated(message = "")
    fun coreFragment(): CoreFragment = fragment

    fun showMeetingDetails() {
        if (meetingSelected) {
            ui.showLocationSuggestionsLoading(isCustomLocationAllowed())
            ui.showTitleText(title ?: "")
            ui.showLocationText(location ?: "")
            ui.showDateAndTime(startTimeMillis)
            ui.showNotesText(notes ?: "")
            ui.hideCreateButton()
            ui.showDeleteButton()
            return
        }
        ui.hideDeleteButton()
        ui.disableCreateMeetingButton()
        ui.showCreateButton()
    }

    override fun navListener(): o.NavPresenter.Listener? = null

    class EmptyTask private constructor() : Runnable {
        @JvmField
        var config: TrackingConfig? = null

        constructor(config: TrackingConfig?) : this() {
            this.config = config
        }

        override fun run() {
            Collections.emptyList<Any>()
        }
    }

}
