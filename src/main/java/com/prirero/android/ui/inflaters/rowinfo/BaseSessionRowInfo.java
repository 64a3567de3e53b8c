package com.prirero.android.ui.inflaters.rowinfo;

/**
 * Base class for all session rows
 */
public class BaseSessionRowInfo extends BaseRowInfo {

    /**
     * Shared by SessionRowInfo and Session2RowInfo, which add their own fields.
     */
    private static final long serialVersionUID = -2293825547664004228L;
    public String sessionId;
    public boolean favorite;
}
