/*
 * Session row with sessionId and favorite from its base, plus display strings for place, time,
 * speaker, track and tag colours; every added field is a String defaulting to null.
 */
package com.prirero.android.ui.inflaters.rowinfo;

/**
 * Row info for a session
 */
public class SessionRowInfo extends BaseSessionRowInfo {

    private static final long serialVersionUID = -7715658411919219621L;
    public String room;
    public String date;
    public String time;
    public String speaker;
    public String track;
    public String description;
    public String extra;
    public String tag;
    public String tagColor;
    public String tagTitleColor;
    public String tagBorderColor;
    public String trackIndicatorColor;
    public String start;
    public String registered;
}
