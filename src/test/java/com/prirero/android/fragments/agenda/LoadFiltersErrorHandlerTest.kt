package com.prirero.android.fragments.agenda

import app.AppDependencies
import core.EventRepository
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import o.DBCachedResponse
import o.ViewEventMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoadFiltersErrorHandlerTest {

    private val db = AppDependencies.requirePrireRoDb()
    private val repository = EventRepository(AppDependencies.retrofit.create(ViewEventMapper::class.java), db)

    private suspend fun filtersAfterFailedLoad(endpoint: String): List<List<FilterCategory>?> {
        val emitted = mutableListOf<List<FilterCategory>?>()
        LoadFiltersErrorHandler(repository, endpoint).handle(FlowCollector { emitted += it }, IOException("offline"))
        return emitted
    }

    @Test
    fun failedFilterLoadShowsTheStoredFilters() = runBlocking {
        db.prireRoDao().insertResponse(DBCachedResponse("agenda/filters", "", 0,
            """[{"field":"track","options":[{"label":"Design","value":"design","selected":true},{"label":"Code","value":"code"}]}]"""))

        val category = filtersAfterFailedLoad("agenda/filters").single()!!.single()

        assertEquals("track", category.field)
        assertEquals(listOf("design"), category.options!!.filter { it!!.isSelected }.map { it!!.value })
    }
}
