package com.prirero.android.ui.inflaters.rowinfo;

/**
 * Extends RowInfo directly, so title, badge and images are declared here rather than inherited.
 */
public class ConversationRowInfo extends RowInfo {

    private static final long serialVersionUID = -5615889567293919111L;
    public String conversationId;
    public String title;
    public String subtitle;
    public String date;
    public String badge;
    public String avatarUrl;
    public String img;
    public String lastMessage;
    public boolean unread;
    public String backgroundImage;
    public boolean online;
    public long timestamp;
}
