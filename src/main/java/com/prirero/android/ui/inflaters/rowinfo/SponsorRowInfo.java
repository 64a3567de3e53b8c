package com.prirero.android.ui.inflaters.rowinfo;

/**
 * Row info for a sponsor
 */
public class SponsorRowInfo extends BaseRowInfo {

    /**
     * level and order stay 0 until set.
     */
    public int level;
    public String sponsorId;
    public int order;
}
