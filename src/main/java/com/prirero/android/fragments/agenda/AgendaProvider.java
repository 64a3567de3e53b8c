package com.prirero.android.fragments.agenda;

import androidx.annotation.Nullable;

import com.prirero.android.models.navdoc.AgendaNavDoc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What the agenda screen gives its day pages: its document, each day's first page, search and filters. */
public interface AgendaProvider {
    long getLastNarrowingTimestamp();

    int getNumberOfDays();

    ArrayList<Integer> getCalendarIndices();

    @Nullable
    AgendaNavDoc.EmptyStateData getEmptyStateData();

    String getSimpleDayInfo(int position);

    AgendaNavDoc getAgendaNavDoc();

    Map<String, Object> getFirstPage(int position);

    @Nullable
    List<Map<String, Object>> getFilters();

    @Nullable
    String getSearchText();
}
