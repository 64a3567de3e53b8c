/*
 * Drives the form for creating or editing a meeting. It binds the form views, builds a
 * MeetingNavPresenter over them, and offers show and hide methods that the presenter calls back to
 * render the title, participants, date, duration, location suggestions and timeslot suggestions.
 * Views and both adapters are set up in onViewCreated, which must run before onActivityCreated
 * creates the presenter with those adapters, loads the meeting and fills the form. Text watchers
 * and click listeners are attached in onStart and forward edits and clicks to the presenter;
 * onDestroyView detaches them. Participant searches run in this fragment's view lifecycle scope,
 * and picked participants appear as rows in participantsContainerList.
 */
package com.prirero.android.modules.meeting

import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Filter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope

import com.fasterxml.jackson.databind.node.NullNode
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputLayout
import com.honda.hondaevents.R
import com.prirero.android.adapters.recyclerviews.ListRecyclerAdapter
import com.prirero.android.dialogs.DurationSelectDialog
import com.prirero.android.dialogs.NoInternetDialog
import com.prirero.android.fragments.NavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer
import com.prirero.android.modules.meeting.data.MeetingNavDoc
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo
import com.prirero.android.utils.RenderValues

import java.util.TimeZone
import java.util.concurrent.TimeUnit

import androidx.core.graphics.ColorUtils
import app.App
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.ImageViewCompat as ImageViewTintAccessor
import o.MinuteStepTimePickerDialog as IncrementTimePickerDialog
import o.Location
import com.google.android.material.card.MaterialCardView
import common.TemplateRenderer
import app.MeetingNavPresenter
import com.google.android.material.textfield.MaterialAutoCompleteTextView as ParticipantsAutoCompleteTextView
import app.ExternalSource
import app.ParticipantSource
import app.RecipientSource
import app.AppDependencies
import common.TextValueParser
import common.TranslationHelper
import common.addTextWatcher
import o.hideKeyboard
import common.setOnClickDebounced

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import app.MeetingNavPresenter as NewMeetingNavPresenter
import com.prirero.android.modules.meeting.NoOpFilter as RecipientFilter

/**
 * Implements DurationSelectListener so the dialog opened by showDurationDialog can report the
 * chosen duration back through onDurationSelected.
 */
class NewMeetingNavUi : NavFragment<MeetingNavDoc, MeetingNavPresenter>(2131624125), DurationSelectDialog.DurationSelectListener {

    companion object {
        /**
         * One second in milliseconds (1000), passed to searchForRecipients with each name query.
         */
        val SEARCH_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(1)

        /**
         * Joda pattern used by showDateAndTime: short weekday name, two-digit day of month, full
         * month name, then 24-hour hours and minutes, in the device's default locale.
         */
        const val DAYINWEEK_DAYINMONTH_MONTH_HOUR_MINUTE = "EEE dd MMMM HH:mm"
    }

    /**
     * Null until onActivityCreated. Reading presenter before then throws a NullPointerException
     * through the !! in the getter.
     */
    private var _presenter: NewMeetingNavPresenter? = null
    val presenter: NewMeetingNavPresenter
        get() = _presenter!!
    /**
     * Read once when the fragment is constructed. Every appearance check and contrast colour in
     * this class goes through this instance.
     */
    private val contrastModeHelper = AppDependencies.contrastModeHelper

    private lateinit var titleTextInput: TextInputLayout
    private lateinit var participantsContainerView: TextInputLayout
    private lateinit var participantsAutoComplete: ParticipantsAutoCompleteTextView
    private lateinit var locationTextInput: TextInputLayout
    private lateinit var dateTextInput: TextInputLayout
    private lateinit var durationTextInput: TextInputLayout
    private lateinit var notesTextInput: TextInputLayout
    private lateinit var createButton: Button
    private lateinit var createProgressBar: ProgressBar
    private lateinit var deleteMeeting: Button
    private lateinit var recipientAdapter: ArrayAdapter<ParticipantSource>
    private lateinit var durationsAdapter: ArrayAdapter<DurationItem>
    private lateinit var selectDateButton: Button
    private lateinit var selectDurationButton: Button
    private lateinit var participantsContainerList: LinearLayout
    private lateinit var participantsSearchProgress: ProgressBar
    private lateinit var showMoreChevron: ImageView
    private lateinit var showMoreLocationsTv: TextView
    private lateinit var locationsHeaderTv: TextView
    private lateinit var noLocationsErrorTv: TextView
    private lateinit var customLocationLabelTv: TextView
    private lateinit var locationsProgressBar: ProgressBar
    private lateinit var locationsBg: View
    private lateinit var locationsContainerList: LinearLayout
    private lateinit var alternativeTimeslotsLabelTv: TextView
    private lateinit var externalInvitesAllowedLabelTv: TextView

    /**
     * Kept so that onStart and onDestroyView can remove exactly the watcher that was added.
     * Without this, each later onStart would stack a second watcher on the same field.
     */
    private var titleTextWatcher: TextWatcher? = null
    private var locationTextWatcher: TextWatcher? = null
    private var notesTextWatcher: TextWatcher? = null
    private var paxTextWatcher: TextWatcher? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dropdown row layouts for the dark and the light appearance
        val contrastModeBackgroundsColors = if (contrastModeHelper.appearance == ContrastModeHelper.Appearance.Dark) {
            2131623971
        } else {
            2131623970
        }

        // Both adapters are created here, before onActivityCreated passes them to the presenter,
        // so the presenter fills the same instances that the views display.
        recipientAdapter = RecipientAdapter(requireContext(), contrastModeBackgroundsColors)
        durationsAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1)

        // Each lookup ends in !!, so a layout that lacks any of these ids fails here with a
        // NullPointerException.
        titleTextInput = view.findViewById(R.id.titleTextInputLayout)!!
        participantsContainerView = view.findViewById(R.id.participantsAutoCompleteContainerLayout)!!
        participantsAutoComplete = view.findViewById(R.id.participantsAutoCompleteContainerEdit)!!
        participantsAutoComplete.setAdapter(recipientAdapter)
        locationTextInput = view.findViewById(R.id.locationTextInputLayout)!!
        dateTextInput = view.findViewById(R.id.dateTextInputLayout)!!
        durationTextInput = view.findViewById(R.id.durationTextInputLayout)!!
        notesTextInput = view.findViewById(R.id.notesTextInputLayout)!!
        createButton = view.findViewById(R.id.createButton)!!
        createProgressBar = view.findViewById(R.id.createProgressBar)!!
        deleteMeeting = view.findViewById(R.id.deleteButton)!!
        selectDateButton = view.findViewById(R.id.selectDateButton)!!
        selectDurationButton = view.findViewById(R.id.selectDurationButton)!!
        participantsContainerList = view.findViewById(R.id.participantsContainerList)!!
        participantsSearchProgress = view.findViewById(R.id.participantsSearchProgress)!!
        locationsHeaderTv = view.findViewById(R.id.locationsHeaderTv)!!
        showMoreLocationsTv = view.findViewById(R.id.showMoreLocationsTv)!!
        showMoreChevron = view.findViewById(R.id.showMoreChevron)!!
        noLocationsErrorTv = view.findViewById(R.id.noLocationsErrorTv)!!
        customLocationLabelTv = view.findViewById(R.id.customLocationLabelTv)!!
        locationsProgressBar = view.findViewById(R.id.locationsProgressBar)!!
        locationsContainerList = view.findViewById(R.id.locationsContainerList)!!
        locationsBg = view.findViewById(R.id.locationsBg)!!
        alternativeTimeslotsLabelTv = view.findViewById(R.id.alternativeTimeslotsLabelTv)!!
        externalInvitesAllowedLabelTv = view.findViewById(R.id.externalInvitesAllowedLabelTv)!!

        // The theme's navigation bar background colour becomes the enabled colour. The fallback
        // -1, read as an ARGB int, is opaque white.
        val originalCreateButtonEnabledColor =
            themeHelper.getColorOrDefault(themeHelper.themeConfig.default.path("navigation_bar").path("background_color").asText(), -1)
        // ColorStateList uses the first state set that matches. The enabled entry must come before
        // the empty catch-all, which then covers every disabled state.
        val states = arrayOf(intArrayOf(android.R.attr.state_enabled), intArrayOf())
        // Keeps the RGB of the enabled colour and sets alpha to 50 of 255, about 20% opacity.
        val colorDisabled = Color.argb(
            50,
            Color.red(originalCreateButtonEnabledColor),
            Color.green(originalCreateButtonEnabledColor),
            Color.blue(originalCreateButtonEnabledColor),
        )
        val newColorsStateList = ColorStateList(states, intArrayOf(originalCreateButtonEnabledColor, colorDisabled))
        // Because the tint follows the enabled state, enableCreateMeetingButton and
        // disableCreateMeetingButton only need to toggle isEnabled.
        createButton.backgroundTintList = newColorsStateList
        createButton.setTextColor(themeHelper.buttonTextColor)

        // The show-more label and its chevron use the same theme colour as the create button.
        showMoreLocationsTv.setTextColor(themeHelper.getColorOrDefault(themeHelper.themeConfig.default.path("navigation_bar").path("background_color").asText(), -1))
        ImageViewTintAccessor.setImageTintList(
            showMoreChevron,
            ColorStateList.valueOf(themeHelper.getColorOrDefault(themeHelper.themeConfig.default.path("navigation_bar").path("background_color").asText(), -1)),
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs recipientAdapter and durationsAdapter from onViewCreated. loadMeeting runs before
        // showMeetingDetails, and hints and labels are set in between, so details are shown in
        // fields that already carry their labels.
        _presenter = NewMeetingNavPresenter(this, navDoc, view, recipientAdapter, durationsAdapter)
        presenter.loadMeeting()
        setFormHints(trHelper)
        setFormTexts(trHelper)
        setAutoCompleteFieldMinNumOfCharToType()
        presenter.showMeetingDetails()
        styleUIForContrastMode()
    }

    private fun styleUIForContrastMode() {
        // Grey outline for all text fields
        val textFields = listOf(titleTextInput, participantsContainerView, locationTextInput, dateTextInput, durationTextInput, notesTextInput)
        // Black at alpha 38 of 255, roughly 15% opacity.
        val grey = ColorUtils.setAlphaComponent(Color.BLACK, 38)
        // Uses the same grey for the focused state and the not-focused state (the negated
        // attribute), so focusing a field leaves its outline unchanged.
        val stroke = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf((-android.R.attr.state_focused)),
            ),
            intArrayOf(grey, grey),
        )
        textFields.forEach { it.setBoxStrokeColorStateList(stroke) }

        // The remaining colours only apply outside the default appearance
        if (contrastModeHelper.appearance == ContrastModeHelper.Appearance.Default) return

        // From here on, colours come from contrastModeHelper. The scroller gets Background3 and no
        // JSON style, which is passed as NullNode.
        Themer.applyBackground(
            requireView().findViewById<View>(R.id.scroller)!!,
            NullNode.instance,
            ContrastModeColor.Background3,
        )

        // Icons and hints use Foreground2, typed text uses Foreground1, and the inner edit text is
        // painted Background3.
        textFields.forEach {
            it.setStartIconTintList(ColorStateList.valueOf(contrastModeHelper.getColor(ContrastModeColor.Foreground2)))
            it.setHintTextColor(ColorStateList.valueOf(contrastModeHelper.getColor(ContrastModeColor.Foreground2)))
            it.editText?.also { editText ->
                editText.setTextColor(contrastModeHelper.getColor(ContrastModeColor.Foreground1))
                editText.setBackgroundColor(contrastModeHelper.getColor(ContrastModeColor.Background3))
            }
        }

        // The location field and the suggestions panel use Background1, which sets them apart from
        // the other fields.
        locationTextInput.boxBackgroundColor = contrastModeHelper.getColor(ContrastModeColor.Background1)
        locationsBg.setBackgroundColor(contrastModeHelper.getColor(ContrastModeColor.Background1))
        locationsHeaderTv.setTextColor(contrastModeHelper.getColor(ContrastModeColor.Foreground1))
        alternativeTimeslotsLabelTv.setTextColor(contrastModeHelper.getColor(ContrastModeColor.Foreground2))
        customLocationLabelTv.setTextColor(contrastModeHelper.getColor(ContrastModeColor.Foreground1))
    }

    fun showExternalInvitesEnabled(enabled: Boolean) {
        // The presenter calls this to show or hide the hint about inviting people from outside.
        externalInvitesAllowedLabelTv.isVisible = enabled
    }

    private fun setFormHints(tr: TranslationHelper) {
        // The " *" suffix marks a required field. Only notes has no suffix.
        titleTextInput.hint = tr.translate("newmeeting_nav.title_placeholder") + " *"
        participantsContainerView.hint = tr.translate("newmeeting_nav.participants_placeholder") + " *"
        locationTextInput.hint = tr.translate("newmeeting_nav.location_placeholder") + " *"
        dateTextInput.hint = tr.translate("newmeeting_nav.date") + " *"
        durationTextInput.hint = tr.translate("newmeeting_nav.duration") + " *"
        notesTextInput.hint = tr.translate("newmeeting_nav.notes_placeholder")
    }

    private fun setFormTexts(tr: TranslationHelper) {
        createButton.text = tr.translate("general.create")
        deleteMeeting.text = tr.translate("newmeeting_nav.delete")
        // The location section heading carries the same required marker as the fields above.
        locationsHeaderTv.text = tr.translate("newmeeting_nav.booking_title") + " *"
        noLocationsErrorTv.text = tr.translate("newmeeting_nav.no_locations_available")
        showMoreLocationsTv.text = tr.translate("newmeeting_nav.show_more")
        customLocationLabelTv.text = tr.translate("newmeeting_nav.booking_disclaimer")
        alternativeTimeslotsLabelTv.text = tr.translate("newmeeting_nav.time_slots_available")
        externalInvitesAllowedLabelTv.text = tr.translate("newmeeting_nav.external_invitee_suggestion")
    }

    private fun setAutoCompleteFieldMinNumOfCharToType() {
        // With a threshold of 1, the dropdown can open after the first typed character.
        participantsAutoComplete.threshold = 1
    }

    fun addRecipientRowView(newRecipient: ParticipantSource) {
        // Builds the row, wires its remove icon, then inserts it into the list and clears the
        // search text.
        val newRecipientRowView = createRecipientRowView(newRecipient)
        addRecipientRowViewListeners(newRecipientRowView, newRecipient)
        updateAutocompleteField(newRecipientRowView)
    }

    fun createRecipientRowView(newRecipient: ParticipantSource): ViewGroup {
        val layoutInflater = LayoutInflater.from(context)
        // Recipient row layout
        val recipientRowView = layoutInflater.inflate(2131624406, participantsContainerView, false) as ViewGroup
        val recipientTextView = recipientRowView.findViewById<TextView>(R.id.text)!!

        // The label shows the recipient's token for a RecipientSource and the email for an
        // ExternalSource.
        val text = when (newRecipient) {
            is RecipientSource -> newRecipient.recipient.token
            is ExternalSource -> newRecipient.email
        }
        recipientTextView.text = text
        // The row keeps its participant in the tag so callers can map a view back to its recipient.
        recipientRowView.tag = newRecipient
        return recipientRowView
    }

    fun addRecipientRowViewListeners(
        newRecipientRowView: ViewGroup,
        newRecipient: ParticipantSource,
    ) {
        // Clicking the row's icon first removes the participant from the presenter, then removes
        // the row view that the closure captured.
        with(newRecipientRowView) {
            val icon = findViewById<View>(R.id.icon)!!
            icon.setOnClickListener {
                presenter.removeParticipant(newRecipient)
                participantsContainerList.removeView(newRecipientRowView)
            }
        }
    }

    fun updateAutocompleteField(newRecipientRowView: ViewGroup) {
        // Index 0 puts the newest participant at the top of the list.
        participantsContainerList.addView(newRecipientRowView, 0)
        // Clears the query after a pick, so the field is empty for the next name.
        participantsAutoComplete.setText("")
    }

    override fun addParamsToNavigationAction(actionKey: String, params: MutableMap<String, Any?>) {
        super.addParamsToNavigationAction(actionKey, params)
        // Only the "edit_meeting" action gets the presenter's meeting parameters merged in. putAll
        // overwrites any keys that the superclass added under the same names.
        if ("edit_meeting" == actionKey) {
            params.putAll(presenter.meetingParams())
        }
    }

    override fun onStart() {
        super.onStart()
        // Removing before initListeners means a fragment that stops and starts again keeps one
        // watcher per field, not two.
        titleTextInput.editText?.removeTextChangedListener(titleTextWatcher)
        locationTextInput.editText?.removeTextChangedListener(locationTextWatcher)
        notesTextInput.editText?.removeTextChangedListener(notesTextWatcher)
        participantsContainerView.editText?.removeTextChangedListener(paxTextWatcher)
        initListeners()
    }

    private fun initListeners() {
        titleTextWatcher = titleTextInput.editText?.addTextChangedListener {
            // Null text is passed on as the empty string.
            presenter.onTitleChanged((it ?: "").toString())
        }
        locationTextWatcher = locationTextInput.editText?.addTextChangedListener {
            presenter.onLocationChanged((it ?: "").toString())
        }
        notesTextWatcher = notesTextInput.editText?.addTextChangedListener {
            // Notes are stored directly on the presenter, with no change callback.
            presenter.notes = (it ?: "").toString()
        }
        // Runs on every edit of the participants field. A query with exactly one "@" and text on
        // both sides counts as an email. An email only searches when external invitees are allowed. Any
        // other non-empty text always searches. An empty query, such as the one left by clearing
        // the field after a pick, does nothing.
        paxTextWatcher = participantsContainerView.editText?.addTextWatcher { query ->
            val currentPresenter = presenter
            // For example, "a@b" matches, while "@b", "a@", "ab" and "a@b@c" do not.
            val isEmail = query.matches(Regex("^[^@]+@[^@]+$"))
            if (!isEmail || currentPresenter.isExternalInvitesAllowed()) {
                if (isEmail) {
                    val fragment = currentPresenter.fragment!! as NewMeetingNavUi
                    // The email lookup runs only while the view is at least STARTED and is dropped
                    // with the view. It is not stored in the presenter's job, so a later keystroke does not
                    // cancel it.
                    fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        currentPresenter.searchRecipientsByEmail(query)
                    }
                } else if (!TextUtils.isEmpty(query)) {
                    // Cancelling the previous job before starting a new one means only the newest
                    // non-email query's search keeps running.
                    currentPresenter.lastSearchQuery = null
                    currentPresenter.job?.cancel()
                    val lastQuery = currentPresenter.lastSearchQuery
                    if (lastQuery == null || !query.contains(lastQuery)) {
                        currentPresenter.lastSearchQuery = null
                        val fragment = currentPresenter.fragment!! as NewMeetingNavUi
                        // The new job is stored in presenter.job, so the next non-empty, non-email
                        // edit can cancel it. SEARCH_DELAY_MILLIS goes along with the query.
                        currentPresenter.job = fragment.viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                            currentPresenter.searchForRecipients(query, SEARCH_DELAY_MILLIS)
                        }
                    }
                }
            }
        }
        // Set as the AdapterView item click listener of the participants field, so picks from the
        // dropdown arrive through the four-argument overload.
        participantsAutoComplete.onItemClickListener = object : ListRecyclerAdapter.OnItemClickListener, AdapterView.OnItemClickListener {
            override fun onItemClick(baseRowInfo: BaseRowInfo) {
            }
            override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The cast throws if the adapter view is null or the item is not a ParticipantSource.
                // Items come from recipientAdapter.
                val recipientToAdd = adapterView?.getItemAtPosition(position) as ParticipantSource
                // Hands the picked item to the presenter. This listener adds no row itself.
                presenter.addParticipant(recipientToAdd)
            }
        }
        // Each button goes through setOnClickDebounced and forwards to the presenter. Delete first
        // asks for confirmation in a dialog.
        deleteMeeting.setOnClickDebounced {
            showDeleteAlertDialog()
        }
        createButton.setOnClickDebounced {
            presenter.createMeeting()
        }
        selectDateButton.setOnClickDebounced {
            presenter.onDateClicked()
        }
        selectDurationButton.setOnClickDebounced {
            presenter.onDurationClicked()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches every watcher and listener that initListeners attached, so no later edit or
        // click on these views reaches the presenter.
        titleTextInput.editText?.removeTextChangedListener(titleTextWatcher)
        locationTextInput.editText?.removeTextChangedListener(locationTextWatcher)
        notesTextInput.editText?.removeTextChangedListener(notesTextWatcher)
        participantsContainerView.editText?.removeTextChangedListener(paxTextWatcher)
        participantsAutoComplete.onItemClickListener = null
        deleteMeeting.setOnClickListener(null)
        createButton.setOnClickListener(null)
        selectDateButton.setOnClickListener(null)
        selectDurationButton.setOnClickListener(null)
    }

    override fun onReloadTriggered() {
    }

    override fun onDurationSelected(duration: Int?, durationText: String) {
        // The field shows the translated duration text. A null duration is passed on as 0.
        durationTextInput.editText?.setText(trHelper.translate(durationText))
        presenter.onDurationSelected(duration ?: 0)
    }

    fun showDurationText(durationText: String) {
        // Shows the same text as onDurationSelected but does not notify the presenter.
        durationTextInput.editText?.setText(trHelper.translate(durationText))
    }

    override fun onStop() {
        // Hides the keyboard before super.onStop, while the activity and the view are still
        // available.
        hideKeyboard(activity, view)
        super.onStop()
    }

    fun showDateAndTime(timestamp: Long) {
        val formatter = DateTimeFormat.forPattern(DAYINWEEK_DAYINMONTH_MONTH_HOUR_MINUTE)
        // Reads the millisecond timestamp in the device's default time zone before formatting it.
        val utcTime = DateTime(timestamp, DateTimeZone.forID(TimeZone.getDefault().id))
        val result = formatter.print(utcTime)
        dateTextInput.editText?.setText(result)
    }

    fun showDurationDialog(durationsAdapter: ArrayAdapter<DurationItem>) {
        // The dialog reports back through onDurationSelected on this fragment and lists the
        // options from the given adapter.
        val durationSelectDialog = DurationSelectDialog()
        durationSelectDialog.setDurationSelectDialogListener(this)
        durationSelectDialog.setDurationsAdapter(durationsAdapter)
        durationSelectDialog.show(childFragmentManager, "duration_picker")
    }

    fun showDatePickerDialog(initialDateMillis: Long, endDateTimeMillis: Long) {
        val calendarConstraints = CalendarConstraints.Builder()

        initialDateMillis.let {
            // The calendar can page from the month that holds the initial date up to the month
            // that holds endDateTimeMillis.
            calendarConstraints.setStart(initialDateMillis)
            calendarConstraints.setEnd(endDateTimeMillis)
        }

        // Days are selectable only from today (the device's date, at UTC midnight as the picker's
        // days are) and up to endDateTimeMillis. Both validators must pass.
        val start = DateValidatorPointForward.from(DateTime.now().withZoneRetainFields(DateTimeZone.UTC).withTimeAtStartOfDay().millis)
        val end = DateValidatorPointBackward.before(endDateTimeMillis)
        val dateValidators = listOf<CalendarConstraints.DateValidator>(start, end)
        val compositeDateValidator = CompositeDateValidator.allOf(dateValidators)
        calendarConstraints.setValidator(compositeDateValidator)

        val datePicker = MaterialDatePicker.Builder.datePicker()
            .setSelection(initialDateMillis)
            .setCalendarConstraints(calendarConstraints.build())
            .setTheme(R.style.MaterialCalendarThemeNeutral)
            .build()

        datePicker.addOnPositiveButtonClickListener { timestamp ->
            // The picker returns UTC midnight, so read the date in UTC
            val utcTime = DateTime(timestamp, DateTimeZone.UTC)
            // Joda numbers months 1 to 12, so onDateSelected receives a 1-based month.
            val year = utcTime.year
            val monthOfYear = utcTime.monthOfYear
            val dayOfMonth = utcTime.dayOfMonth
            presenter.onDateSelected(year, monthOfYear, dayOfMonth)
        }
        // The picker's toString value serves as the fragment tag.
        datePicker.show(childFragmentManager, datePicker.toString())
    }

    fun showTimePickerDialog(
        hour: Int,
        minute: Int,
        is24HourView: Boolean,
        incrementSize: Int,
    ) {
        // Hour, minute, the 24-hour flag and the increment size pass through unchanged. The chosen
        // time goes to presenter.onTimeSelected.
        IncrementTimePickerDialog(
            requireContext(),
            { _, newHour, newMinute -> presenter.onTimeSelected(newHour, newMinute) },
            hour,
            minute,
            is24HourView,
            incrementSize,
        ).show()
    }

    fun showNoInternetConnectionDialog() {
        // Throws if activityFragmentManager is null.
        NoInternetDialog().show(activityFragmentManager!!, "no_internet_dialog")
    }

    fun showDeleteAlertDialog() {
        // Dismiss has no listener and only closes the dialog. Only the positive button deletes.
        AlertDialog.Builder(requireContext())
            .setMessage(trHelper.translate("newmeeting_nav.delete_alert.message"))
            .setNegativeButton(trHelper.translate("general.dismiss"), null)
            .setPositiveButton(trHelper.translate("newmeeting_nav.delete_button")) { _: DialogInterface, _: Int ->
                val currentPresenter = presenter
                // doc and meetingData must be non-null when the user confirms, or the !! throws.
                val action = (currentPresenter.doc!! as MeetingNavDoc).actions.actionButton
                // Replaces the action's params with a map that holds only the meeting id.
                action.params = hashMapOf(
                    "id" to currentPresenter.meetingData!!.meetingId,
                )
                // The app script's result goes to onMeetingDeleted.
                currentPresenter.executor.executeAppScript(action) { result ->
                    currentPresenter.onMeetingDeleted(result)
                }
            }
            .create()
            .show()
    }

    fun showLocationSuggestionsLoading(customLocationsEnabled: Boolean) {
        // Loading state: the spinner, heading, list and background show, while the timeslot label
        // and the error are hidden. The custom location field and its label follow the flag.
        locationsProgressBar.isVisible = true
        locationsHeaderTv.isVisible = true
        locationTextInput.isVisible = customLocationsEnabled
        customLocationLabelTv.isVisible = customLocationsEnabled
        locationsContainerList.isVisible = true
        locationsBg.isVisible = true
        alternativeTimeslotsLabelTv.isVisible = false
        noLocationsErrorTv.isVisible = false
    }

    fun showLocationSuggestions(
        locations: List<Location>,
        hasShowMore: Boolean,
        allElementsShown: Boolean,
    ) {
        // Clearing first stops repeated calls from stacking rows.
        locationsContainerList.removeAllViews()
        noLocationsErrorTv.isVisible = false
        locationsProgressBar.isVisible = false

        showMoreLocationsTv.isVisible = hasShowMore
        showMoreChevron.isVisible = hasShowMore
        // When every suggestion is shown, the label offers "show less" and the chevron stays at
        // 0°. Otherwise it offers "show more" and the chevron turns 180°.
        showMoreLocationsTv.text = trHelper.translate(
            when {
                allElementsShown -> "newmeeting_nav.show_less"
                else -> "newmeeting_nav.show_more"
            },
        )
        showMoreChevron.rotation = when {
            allElementsShown -> 0f
            else -> 180f
        }

        // These listeners are replaced on every call. After this call the toggle acts on locations
        // until showDifferentTimeSlotsSuggestions replaces it.
        showMoreLocationsTv.setOnClickListener {
            presenter.toggleLocationSuggestions()
        }

        showMoreChevron.setOnClickListener {
            presenter.toggleLocationSuggestions()
        }

        locations.map { createLocationRowView(it) }
            .forEach { locationsContainerList.addView(it) }

        // A selected suggested room empties the custom location field. While locationTextWatcher
        // is attached, the cleared text reaches presenter.onLocationChanged as "".
        if (locations.any { it.isSelected }) {
            locationTextInput.editText?.text?.clear()
        }
    }

    fun showDifferentTimeSlotsSuggestions(
        timeslots: List<String>,
        hasShowMore: Boolean,
        allElementsShown: Boolean,
    ) {
        // Uses the same container, toggle label and chevron as the location suggestions, but fills
        // them with plain text rows.
        locationsContainerList.removeAllViews()

        // Of the methods here, only showLocationSuggestionsLoading hides this label again.
        alternativeTimeslotsLabelTv.isVisible = true
        noLocationsErrorTv.isVisible = false
        locationsProgressBar.isVisible = false

        showMoreLocationsTv.isVisible = hasShowMore
        showMoreChevron.isVisible = hasShowMore
        showMoreLocationsTv.text = trHelper.translate(
            when {
                allElementsShown -> "newmeeting_nav.show_less"
                else -> "newmeeting_nav.show_more"
            },
        )
        showMoreChevron.rotation = when {
            allElementsShown -> 0f
            else -> 180f
        }

        // The label and the chevron get a timeslot click listener here.
        showMoreLocationsTv.setOnClickListener {
            presenter.toggleTimeSlotSuggestions()
        }

        showMoreChevron.setOnClickListener {
            presenter.toggleTimeSlotSuggestions()
        }

        timeslots.map { createTimeslotRowView(it) }
            .forEach { locationsContainerList.addView(it) }
    }

    private fun createTimeslotRowView(timeslot: String): TextView {
        val timeslotTextView = TextView(context)
        val paddingDp = 8f
        // Uses the system display density. For example, a density of 2.0 gives 16 px of padding at
        // the top and bottom.
        val density = Resources.getSystem().displayMetrics.density
        val paddingPixels = (density * paddingDp).toInt()
        val textColor = when (contrastModeHelper.appearance) {
            // Fixed dark text in the default appearance. Other appearances use Foreground1.
            ContrastModeHelper.Appearance.Default -> Color.parseColor("#18191A")
            else -> contrastModeHelper.getColor(ContrastModeColor.Foreground1)
        }
        timeslotTextView.setPadding(0, paddingPixels, 0, paddingPixels)
        timeslotTextView.setTextColor(textColor)
        timeslotTextView.text = timeslot
        // 14 sp, so the size scales with the user's font size setting.
        timeslotTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        return timeslotTextView
    }

    private fun createLocationRowView(location: Location): ViewGroup {
        val layoutInflater = LayoutInflater.from(context)
        // Location row layout
        val locationRowView = layoutInflater.inflate(2131624178, locationsContainerList, false) as ViewGroup

        // A click anywhere on the row goes to presenter.onRoomClicked.
        locationRowView.setOnClickListener {
            presenter.onRoomClicked(location)
        }

        val locationCardLayout = locationRowView.findViewById<MaterialCardView>(R.id.locationCardView)!!
        val locationNameTv = locationRowView.findViewById<TextView>(R.id.locationNameTv)!!
        val locationCapacityTv = locationRowView.findViewById<TextView>(R.id.locationCapacityTv)!!
        val locationDetailsTv = locationRowView.findViewById<TextView>(R.id.locationDetailsTv)!!
        // A selected room's card is outlined in the navigation bar colour, the same lookup the
        // create button uses. Other cards get opaque light grey.
        val locationBorderColor = when {
            location.isSelected -> {
                val helper = ThemeHelper.getInstance()
                helper.getColorOrDefault(helper.themeConfig.default.path("navigation_bar").path("background_color").asText(), -1)
            }
            else -> Color.parseColor("#FFDDDDDD")
        }

        locationCardLayout.setStrokeColor(locationBorderColor)
        locationNameTv.text = location.title
        // %1s and %2s are width specifiers, not argument indexes, so the arguments fill in order.
        // A capacity of 12 with the translated label L gives " · 12 L".
        locationCapacityTv.text = String.format(" · %1s %2s", location.capacity, trHelper.translate("newmeeting_nav.capacity"))
        locationDetailsTv.text = location.subtitle

        // Card and text colours change only outside the default appearance.
        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
            locationCardLayout.setCardBackgroundColor(contrastModeHelper.getColor(ContrastModeColor.Background3))
            locationNameTv.setTextColor(contrastModeHelper.getColor(ContrastModeColor.Foreground1))
            locationCapacityTv.setTextColor(contrastModeHelper.getColor(ContrastModeColor.Foreground2))
            locationDetailsTv.setTextColor(contrastModeHelper.getColor(ContrastModeColor.Foreground2))
        }

        return locationRowView
    }

    fun showNoLocationsAvailable(hasNoLocationsSetUp: Boolean) {
        // Both cases hide the toggle and the spinner and empty the list.
        showMoreLocationsTv.isVisible = false
        showMoreChevron.isVisible = false
        locationsProgressBar.isVisible = false
        locationsContainerList.removeAllViews()

        // true hides the whole location section and leaves the error hidden. false keeps the
        // section and shows the error.
        noLocationsErrorTv.isVisible = !hasNoLocationsSetUp
        if (hasNoLocationsSetUp) {
            listOf(
                locationsBg,
                locationsHeaderTv,
                customLocationLabelTv,
            ).forEach { it.isVisible = false }
            // The location box loses its background, so the field stands on its own without the
            // panel.
            locationTextInput.setBoxBackgroundColorResource(android.R.color.transparent)
        }
    }

    fun showToastMessage(message: String) {
        // Uses the application instance as context rather than the fragment's.
        Toast.makeText(App.instance, message, Toast.LENGTH_SHORT).show()
    }

    fun enableCreateMeetingButton(buttonBackgroundColor: Int) {
        // Only enables the button. The colour comes from the tint list set in onViewCreated.
        createButton.isEnabled = true
    }

    fun disableCreateMeetingButton() {
        createButton.isEnabled = false
    }

    fun showCreateButton() {
        createButton.isVisible = true
    }

    fun hideCreateButton() {
        createButton.isVisible = false
    }

    fun showCreateProgressBar() {
        createProgressBar.isVisible = true
    }

    fun hideCreateProgressBar() {
        createProgressBar.isVisible = false
    }

    fun showDeleteButton() {
        deleteMeeting.isVisible = true
    }

    fun hideDeleteButton() {
        deleteMeeting.isVisible = false
    }

    fun showDropDown() {
        // Opens the participants dropdown directly, without waiting for typing.
        participantsAutoComplete.showDropDown()
    }

    fun showTitleText(titleText: String) {
        // Calls made before onStart attaches the watchers do not reach presenter.onTitleChanged.
        // Later calls do, as if the user had typed.
        titleTextInput.editText?.setText(titleText)
    }

    fun showLocationText(locationText: String) {
        locationTextInput.editText?.setText(locationText)
    }

    fun showNotesText(notesText: String) {
        notesTextInput.editText?.setText(notesText)
    }

    fun showLoadingParticipantsProgressBar() {
        participantsSearchProgress.isVisible = true
    }

    fun hideLoadingParticipantsProgressBar() {
        participantsSearchProgress.isVisible = false
    }

    /**
     * A duration option. Each of its display fields is rendered from a template against the
     * original map.
     */
    class DurationItem(
        private val original: Map<String, Any>,
        private val mustacheTemplates: Map<String, Any?>,
    ) {
        val values: MutableMap<String, Any?> = HashMap()

        init {
            // Every template value must be a String, or the cast throws. Each rendered text is
            // parsed and stored under the template's key, so a "title" template fills
            // values["title"].
            val renderValues = RenderValues(original)
            mustacheTemplates.keys.forEach { key ->
                val rendered: String = TemplateRenderer.render(mustacheTemplates[key] as String, renderValues)
                values[key] = TextValueParser.parse(rendered)
            }
        }

        override fun toString(): String {
            // ArrayAdapter with simple_list_item_1 shows toString. A missing or non-string "title"
            // therefore shows as an empty row.
            return values["title"] as? String ?: ""
        }

        /**
         * Two items are equal only when the source map, the templates and the rendered values all
         * match. hashCode combines the same three fields with the factor 31.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DurationItem) return false

            if (original != other.original) return false
            if (mustacheTemplates != other.mustacheTemplates) return false
            if (values != other.values) return false

            return true
        }

        override fun hashCode(): Int {
            var result = original.hashCode()
            result = 31 * result + mustacheTemplates.hashCode()
            result = 31 * result + values.hashCode()
            return result
        }
    }

    /**
     * Rows use the given layout resource, with R.id.text inside it as the label.
     */
    private class RecipientAdapter(
        context: Context,
        contrastModeBackgroundsColors: Int,
    ) : ArrayAdapter<ParticipantSource>(context, contrastModeBackgroundsColors, R.id.text) {
        private val recipientFilter = RecipientFilter()
        /**
         * Replaces ArrayAdapter's default filter, so autocomplete matching follows
         * NoOpFilter (the presenter's search fills the list).
         */
        override fun getFilter(): Filter = recipientFilter
    }
}
