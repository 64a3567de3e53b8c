package com.prirero.android.ui.inflaters.rowinfo;

public class MessageRowInfo extends BaseRowInfo {

    public String date;
    public String messageId;
    public String sender;
    public String text;
    /**
     * count stays 0 until set.
     */
    public int count;
    /** The message's status ("read" hides the unread orb). */
    public String status;
    public String body;
    public String time;
    public String level;
    public int levelColor;
    public int textColor;
}
