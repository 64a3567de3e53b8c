/*
 * Flat row model shared by conversation-list rows and single message rows. A given row fills only
 * the fields its kind uses, and the rest stay null, false or zero.
 */
package com.prirero.android.ui.inflaters.rowinfo;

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
    // One message of a conversation thread, as ConversationAdapter shows it
    public String messageId;
    public String pid;
    public String senderPid;
    public String type;
    public String text;
    public String time;
    public String sentAt;
    public String status;
    public String dateText;
    public String systemText;
    /**
     * Starts empty rather than null, so string comparisons on it need no null check.
     */
    public String sortKey = "";
    public boolean isSending;
    public boolean hasCallButton;
}
