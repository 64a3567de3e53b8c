package com.prirero.android.ui.inflaters.rowinfo;

import java.io.Serializable;
import java.util.Map;

/**
 * What a row inflater computed for one row of a list, ahead of binding it. rawData is the row's
 * source data as the nav doc's data source gave it.
 */
public class RowInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public Map<String, Object> rawData;

    /** rawData under the name the row renderers and inflaters give it (info.renderValues). */
    public Map<String, Object> getRenderValues() {
        return rawData;
    }

    public void setRenderValues(Map<String, Object> renderValues) {
        rawData = renderValues;
    }
}
