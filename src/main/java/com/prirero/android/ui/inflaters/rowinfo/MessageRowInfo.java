package com.prirero.android.ui.inflaters.rowinfo;

public class MessageRowInfo extends BaseRowInfo {

    public String date;
    public String messageId;
    public String sender;
    public String text;
    /**
     * count and status stay 0 until set.
     */
    public int count;
    public int status;
}
