package com.prirero.android.ui.inflaters.rowinfo;

/**
 * Row info for a sponsor
 */
public class SponsorRowInfo extends BaseRowInfo {

    /**
     * order stays 0 until set.
     */
    public int order;
    /** The sponsor level's name, upper case. */
    public String level;
    public int levelColor;
    public int textColor;
    public String sponsorId;
}
