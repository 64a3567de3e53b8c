/*
 * Shows a conversation's details screen, with a rename field and a toolbar Save action.
 * onCreateView builds the presenter over navDoc and the inflated layout, connects its rename
 * listener to the Save item, and starts loading participants. setNavMenu builds the Save item with
 * a custom tinted action view; a tap writes the typed name into the doc, runs the rename action
 * and dismisses the keyboard. The Save item is shared between menu building and the listener, so
 * the listener touches it only after it is initialized.
 */
package com.prirero.android.fragments.conversation

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.honda.hondaevents.R
import com.prirero.android.fragments.BaseConversationNavFragment
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.navdoc.MessageNavDoc

import kotlinx.coroutines.launch

import androidx.lifecycle.lifecycleScope
import app.App
import app.AppDependencies
import o.ConversationDetailsPresenter as ConversationNavView
import o.hideKeyboard

class ConversationDetailsNavFragment : BaseConversationNavFragment<MessageNavDoc, ConversationNavView>() {
    /**
     * Assigned only in setNavMenu, which may run after the presenter's rename callbacks start
     * firing.
     */
    private lateinit var saveDetailsMenuItem: MenuItem

    private val contrastModeHelper = AppDependencies.contrastModeHelper

    override fun setTitle() {
        super.setTitle(trHelper.read("conversation_nav.details.title"))
    }

    override fun setNavMenu() {
        // Group, id and order are all 0; the text is never drawn because the action view set below
        // replaces it.
        saveDetailsMenuItem = toolbar!!.menu.add(0, 0, 0, "Save")
        val saveDetailsMenuView = LayoutInflater.from(context).inflate(R.layout.widget_save_details_action_view, null)
        val settingsIcon = saveDetailsMenuView.findViewById<ImageView>(R.id.navIcon)!!

        // Make it appear clickable
        val outValue = TypedValue()
        val appContext = App.appContext()
        appContext.theme.resolveAttribute(
                android.R.attr.selectableItemBackgroundBorderless,
                outValue, true
        )

        // The borderless selectable background resolved above gives the icon touch feedback
        // without a visible box.
        saveDetailsMenuView.setBackgroundResource(outValue.resourceId)
        // Any non-default contrast appearance overrides the theme, tinting the icon with the
        // contrast Primary colour.
        if (contrastModeHelper.appearance != ContrastModeHelper.Appearance.Default) {
            settingsIcon.setColorFilter(
                    contrastModeHelper.getColor(ContrastModeColor.Primary),
                    PorterDuff.Mode.SRC_ATOP)
        } else {
            // The default appearance uses the navigation bar title font colour from the theme
            // directives, with white passed to parseColor as its fallback.
            settingsIcon.setColorFilter(
                ThemeHelper.getInstance().parseColor(
                    navThemeDirectives.path("navigation_bar").path("title").path("font_color").asText(),
                    Color.WHITE
                ),
                PorterDuff.Mode.SRC_ATOP
            )
        }
        settingsIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_check))
        saveDetailsMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        saveDetailsMenuItem.actionView = saveDetailsMenuView
        saveDetailsMenuItem.actionView?.setOnClickListener {
            val newName = navView.getViews().rename.editText.text.toString()
            // The doc's name is updated before the action runs; the !! calls throw if the doc or
            // its rename action is null.
            navView.doc!!.chatName = newName
            navView.executeAction(navView.doc!!.actions.renameChatRoom!!, "chat_name", newName)

            navView.getViews().rename.setText(newName)
            hideKeyboard(navView.getViews().rename.context, navView.getViews().rename)
            navView.getViews().rename.clearFocus()
        }

        // Hidden until a name is typed or the presenter forces it visible.
        saveDetailsMenuItem.isVisible = false
        // Built again after a turn, whose restored field may hold a new name already: Save shows for it.
        navView?.let { v -> saveDetailsMenuItem.isVisible = v.getViews().rename.editText.text.toString().let { it.isNotBlank() && it != v.doc?.chatName } }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflateFragmentView(inflater, container, R.layout.fragment_conversation_details) as ViewGroup
        navView = ConversationNavView(this, navDoc, rootView)
        navView.renameListener = object : ConversationNavView.RenameListener {
            override fun onRenameVisibility(forceShow: Boolean) {
                // The participants may bind before setNavMenu builds the Save item (then there is none yet).
                // Visible when forced, otherwise only while the name input holds non-whitespace text.
                if (::saveDetailsMenuItem.isInitialized) saveDetailsMenuItem.isVisible = forceShow || navView.getViews().rename.editText.text.toString().isNotBlank()
            }
        }
        // Bound to the view's lifecycle, so the load is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            navView.loadParticipants()
        }
        return rootView
    }


    override fun onReloadTriggered() {
        navView.loadParticipants()
    }

    /**
     * Returning true is what gets the toolbar menu, and so setNavMenu's Save item, built.
     */
    override fun providesOptionsMenu(): Boolean = true


    /**
     * Appends to the parent name, e.g. "chat" becomes "chat/details".
     */
    override val viewName: String
        get() = "${super.viewName}/details"

    companion object {
        private const val EXTRA_NAV_DOC = "ConversationDetailsNavFragment#NavDoc"
    }
}
