package com.prirero.android.bottombar

import androidx.fragment.app.Fragment

/** The bottom-navigation host fragment (tag "bottom_navigation"); the callers built so far use only its type. */
class BottomNavigationNavFragment : Fragment()
