/*
 * Nav fragment base that reads conversation data from the nav document's data-source context: the
 * conversation id as a string, or "" when absent, and the participants as a string map.
 */
package com.prirero.android.fragments;

import com.prirero.android.helpers.CouchTyper;
import com.prirero.android.models.navdoc.NavDoc;

import java.util.Collections;
import java.util.Map;

import o.NavPresenter;

public abstract class BaseConversationNavFragment<ND extends NavDoc, V extends NavPresenter> extends NavFragment<ND, V> {

    public String getConversationId() {
        Object cId = navDoc.getDsContext().get("conversation_id");
        return cId == null ? "" : cId.toString();
    }

    public Map<String, String> getAllParticipants() {
        Map<String, String> participants = CouchTyper.asMap(navDoc.getDsContext().get("participants"), CouchTyper.FAIL.LOG);
        // A null result becomes an empty, immutable map, so callers never get null.
        return participants == null ? Collections.emptyMap() : participants;
    }
}
