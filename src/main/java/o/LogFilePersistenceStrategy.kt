/*
 * Shows a dialog that lists the view model's accounts and installed events, and rebuilds each
 * list's rows whenever its data emits. The init block inflates the layout, sets the translated
 * titles, looks up the containers, subscribes both observers and applies the theme's navigation
 * style to the toolbar. Dismissing the dialog unsubscribes them. An account's trash icon leads to
 * a confirmation alert that removes the row, tells the view model and closes the dialog. An
 * event's trash icon opens a removal dialog instead, and its info label shows or hides its
 * details.
 */
package o

import android.content.Context
import android.content.DialogInterface
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.ViewCompat
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog as BaseDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer as DataObserver
import com.prirero.android.PrireRoActivity
import common.TranslationHelper
import common.findActivity
import common.findFragmentActivity
import com.honda.hondaevents.R
import com.prirero.android.dialogs.RemoveInstalledEventDialog
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.eventlist.EventListViewModel
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.helpers.Themer

/**
 * Acts as its own dismiss listener so that closing the dialog by any route detaches the observers
 * subscribed in init.
 */
class LogFilePersistenceStrategy(
    private val eventListViewModel: EventListViewModel,
    context: Context) : BaseDialog(context), DialogInterface.OnDismissListener {

    private lateinit var rootView: View
    private lateinit var eventsContainer: LinearLayout
    private lateinit var accountsContainer: LinearLayout
    private lateinit var toolbar: Toolbar

    /**
     * Event rows keyed by eid followed by pid, e.g. eid "a1" and pid "7" give "a17"; a later
     * emission with the same pair replaces that entry.
     */
    private val eventViews = HashMap<String, View>()

    private val pushStrings = TranslationHelper.getInstance()

    /**
     * Clears and re-inflates every account row on each emission, so an empty list leaves the
     * container empty.
     */
    private val accountsObserver = DataObserver<List<DBAccount>> { accounts ->
        accountsContainer.removeAllViews()

        accounts.forEach { account ->
            // the dialog's own context, not the constructor argument
            val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = inflater.inflate(2131624351, null)

            val accountView = ViewCompat.requireViewById<TextView>(view, R.id.account)
            val accountRemove = ViewCompat.requireViewById<ImageView>(view, R.id.trash)
            // Adding the account id gives each trash icon a distinct description for accessibility
            // services.
            accountRemove.contentDescription = "delete ${account.id}"

            accountRemove.setColorFilter(ContextCompat.getColor(this.context, 2131099794), PorterDuff.Mode.MULTIPLY)
            accountView.text = account.id

            // The listener gets the dialog, this row and the account, so a confirmed delete
            // removes exactly this row.
            accountRemove.setOnClickListener(AccountClickListener(this, view, account))

            accountsContainer.addView(view)
        }
    }

    /**
     * Same rebuild-on-every-emission pattern as the accounts, one row per event.
     */
    private val eventsObserver = DataObserver<List<PrireRoEvent>> { events ->
        eventsContainer.removeAllViews()

        events.forEach { event ->
            val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val view: View = inflater.inflate(2131624352, null)

            val eventView = ViewCompat.requireViewById<TextView>(view, R.id.event_name)
            val toggleInfo = ViewCompat.requireViewById<TextView>(view, R.id.info)
            val info = ViewCompat.requireViewById<TextView>(view, R.id.info2)
            val eventRemove = ViewCompat.requireViewById<ImageView>(view, R.id.trash)
            eventRemove.setColorFilter(ContextCompat.getColor(this.context, 2131099794), PorterDuff.Mode.MULTIPLY)

            // Falls back to the eid unless the description has a "title" key; orEmpty makes a null
            // description fall back too.
            var title = event.eid // default
            if (event.eventDescription.orEmpty().containsKey("title")) {
                title = pushStrings.getStringFrom("title", event.eventDescription)
            }

            eventView.text = title

            // The removal dialog needs a fragment manager, so a click from a view with no fragment
            // activity does nothing.
            eventRemove.setOnClickListener { clickedView ->
                val activity = clickedView.findFragmentActivity()
                activity?.also { activity ->
                    RemoveInstalledEventDialog(eventListViewModel, event)
                        .show(activity.supportFragmentManager, "remove_installed_event_dialog")
                }
            }

            // Only the hidden details label changes; the tapped label stays as it is.
            toggleInfo.setOnClickListener {
                toggleVisibility(info)
            }

            eventViews[event.eid + event.pid] = view
            eventsContainer.addView(view)
        }
    }

    /**
     * The containers are looked up before the observers subscribe, because observeForever can
     * deliver the current value at once and both observers write into the containers.
     */
    init {
        setOnDismissListener(this)
        rootView = LayoutInflater.from(context).inflate(2131624076, null, false)

        val title = ViewCompat.requireViewById<TextView>(rootView, R.id.title)
        title.text = pushStrings.getString("accounts.title")

        val installedTitle = ViewCompat.requireViewById<TextView>(rootView, R.id.installed_title)
        installedTitle.text = pushStrings.getString("accounts.installed_title")

        accountsContainer = ViewCompat.requireViewById(rootView, R.id.content)
        eventsContainer = ViewCompat.requireViewById(rootView, R.id.event_content)
        toolbar = ViewCompat.requireViewById(rootView, R.id.account_toolbar)

        // These subscriptions are not tied to a lifecycle, so onDismiss must remove them, or the
        // view model keeps notifying and referencing this dialog.
        eventListViewModel.accounts.observeForever(accountsObserver)
        eventListViewModel.events.observeForever(eventsObserver)


        val nav = ThemeHelper.getInstance().currentTheme().getNav("eventslist_nav")
        (this.context.findActivity() as? PrireRoActivity)?.applyNav(nav)
        Themer.applyToolbar("status_bar", toolbar, nav)

        setContentView(rootView)
    }

    override fun onDismiss(dialog: DialogInterface) {
        eventListViewModel.accounts.removeObserver(accountsObserver)
        eventListViewModel.events.removeObserver(eventsObserver)
    }

    /**
     * Internal so the companion's click handler can reach it; the null cancel listener just closes
     * the alert.
     */
    internal fun showDeleteConfirmation(view: View, account: DBAccount) {
        val dialog = AlertDialog.Builder(context)
            .setTitle(pushStrings.getString("account.deletion.title"))
            .setMessage(pushStrings.getString("account.deletion.text"))
            .setPositiveButton(
                pushStrings.getString("account.deletion.delete")
            ) { _, _ ->
                removeAccount(view, account)
            }
            .setNegativeButton(pushStrings.getString("account.deletion.cancel"), null)
            .create()

        dialog.show()
    }

    /**
     * Removes the row before the view model's update arrives, then dismisses, which also triggers
     * the observer cleanup in onDismiss.
     */
    private fun removeAccount(view: View, account: DBAccount) {
        accountsContainer.removeView(view)
        eventListViewModel.removeAccountClicked(account)

        dismiss()
    }

    companion object {
        /** An account row's trash icon: asks to confirm the account's removal. */
        @JvmStatic
        fun handleAccountClick(strategy: LogFilePersistenceStrategy, view: View, account: DBAccount) =
            strategy.showDeleteConfirmation(view, account)

        /**
         * Any state other than GONE, including INVISIBLE, becomes GONE; only GONE becomes VISIBLE.
         */
        private fun toggleVisibility(view: TextView) {
            view.visibility = if (view.visibility == View.GONE) View.VISIBLE else View.GONE
        }
    }
}
