/*
 * Holds the server's invitation reply as bound by Jackson through the public annotated fields. The
 * lists start out empty and url starts as "", so properties missing from the JSON leave usable
 * defaults. Category names arrive either as a plain string or as a map that TranslationHelper
 * reduces to one string.
 */
package com.prirero.android.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.prirero.android.helpers.CouchTyper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import common.TranslationHelper;

/**
 * Model for Invitation response received from server
 */
public class InvitationResponse {
    @JsonProperty("invitations")
    public List<Invitation> invitations = new ArrayList<>();

    @JsonProperty("categories")
    public List<Category> categories = new ArrayList<>();

    @JsonProperty("account")
    public String account;

    @JsonProperty("landing_event")
    public String landingEvent;

    @JsonProperty("url")
    public String url = "";

    @JsonProperty("sso_token")
    public String ssoToken;

    /**
     * Helper class for category parsing
     */
    public static class Category implements Comparable<Category> {
        @JsonProperty("id")
        public String id;

        @JsonProperty("name")
        public Object name;

        @JsonProperty("order")
        public int order;

        /**
         * Chooses by runtime type: a String is returned as is, a Map is passed to the translator
         * with a false flag, and null or any other type gives "".
         */
        public String getName() {
            if (name instanceof String) {
                return CouchTyper.asString(name);
            }

            if (name instanceof Map) {
                TranslationHelper mapper = TranslationHelper.getInstance();
                return mapper.translate(CouchTyper.asMapOrEmpty(name), false);
            }

            return "";
        }

        @Override
        public boolean equals(Object o) {
            if (o == null) {
                return false;
            } else if (o instanceof Category) {
                Category other = (Category) o;
                // Equality uses only id, so two categories with the same id but different name or
                // order are equal even though compareTo may rank them apart.
                return id.equals(other.id);
            }
            return false;
        }

        @Override
        public int compareTo(Category another) {
            // Sorting puts lower order first; Integer.compare avoids the overflow that subtracting
            // the two orders could cause.
            return Integer.compare(order, another.order);
        }
    }
}
