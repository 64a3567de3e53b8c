package com.prirero.android.fragments;

/** The empty screen shown for a nav of an unknown type. */
public class BlankFragment extends CoreFragment {
}
