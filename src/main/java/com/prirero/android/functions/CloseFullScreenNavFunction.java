/*
 * Closes the current navigation screen by popping the back stack, then sends the nav events
 * configured under "on". Success events are sent whenever popBackStack returns without throwing,
 * whatever its boolean result. Fail events are sent after an exception, which is logged with this
 * class's tag.
 */
package com.prirero.android.functions;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.models.NavEvent;
import com.prirero.android.utils.RenderValues;

import java.util.List;

import common.Logger;
import common.NavEventSender;

public class CloseFullScreenNavFunction extends PrireRoFunction {
    protected static final String TAG = CloseFullScreenNavFunction.class.getSimpleName();

    @Override
    public void execute(Fragment fragment) {
        CloseParams params = getParameters(CloseParams.class);

        // Missing or unparsable parameters give a null event list, which is passed on to
        // NavEventSender as it is.
        List<NavEvent> navEvents = params != null ? params.getNavEventSpecs() : null;
        RenderValues render = new RenderValues();

        try {
            NavHostFragment.findNavController(fragment).popBackStack();
            NavEventSender.send(navEvents, NavEvent.NavEventType.Success, render,
                    fragment.getContext());
        } catch (Exception ex) {
            Logger.logTaggedError(TAG, "Unable to pop backstack!", ex);
            NavEventSender.send(navEvents, NavEvent.NavEventType.Fail, render,
                    fragment.getContext());
        }
    }

    /**
     * Parameter shape read from JSON: the "on" array maps to the list of NavEvent specs sent after
     * the pop.
     */
    public static class CloseParams {
        @JsonProperty("on")
        List<NavEvent> mNavEventSpecs;

        public List<NavEvent> getNavEventSpecs() {
            return mNavEventSpecs;
        }
    }

}
