/*
 * Session row carrying room, timing, speaker, track and tag styling as strings. starred and
 * endDateHidden are boxed Booleans, so null can mean unset, distinct from false.
 */
package com.prirero.android.ui.inflaters.rowinfo;

/**
 * Row info for a session
 */
public class Session2RowInfo extends BaseSessionRowInfo {

    private static final long serialVersionUID = -1204500760091969706L;
    public String room;
    public String date;
    public String time;
    public String speaker;
    public String track;
    public String location;
    public Boolean starred;
    public String description;
    public String start;
    public String end;
    public String fullLineTitle;
    public String tag;
    public String registered;
    public String tagColor;
    public String tagFontColor;
    public Boolean endDateHidden;
}
