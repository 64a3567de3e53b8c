package com.prirero.android.notes

import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.models.navdoc.NavDoc

/**
 * The note screen (nav `note_nav`, destination fragment_note). Its nav doc comes in the "nav_doc"
 * argument.
 */
class NoteNavUi : NavFrg<NavDoc>()
