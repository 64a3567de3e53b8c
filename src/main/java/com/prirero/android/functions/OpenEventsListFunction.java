package com.prirero.android.functions;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.prirero.android.eventlist.EventListFragment;

import java.util.LinkedHashMap;

import androidx.navigation.NavDirections;

/**
 * Handles action intent to open event list fragment. Passes parameters inside fragment arguments
 */
public class OpenEventsListFunction extends PrireRoFunction {

    @Override
    public void execute(Fragment fragment) {
        //create event list navigation direction
        NavDirections navDirection = EventListFragment.navDirection();
        //if there are parameters insert them into fragment arguments
        if (getParameters() != null) {
            navDirection.getArguments().putSerializable("params", new LinkedHashMap<>(getParameters()));
        }
        //start up new fragment
        NavHostFragment.findNavController(fragment).navigate(navDirection);
    }
}
