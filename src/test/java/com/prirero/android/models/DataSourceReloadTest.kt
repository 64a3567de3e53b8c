package com.prirero.android.models

import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Test

class DataSourceReloadTest {

    @Test
    fun sourceReloadsOnTheDocumentsTimersAndNoticesItNames() {
        val ds = ObjectMapperFactory.getMapper().readValue(
            """{"type":"remote","reload_triggers":{"fp_types":["badge"],"doc_ids":["d1"],"timers":["t"],"in_app_notifications":["n"]}}""",
            DataSource::class.java
        )
        assertEquals(setOf("badge", "d1", "t", "n"), ds.reloadTriggers.actions())
        assertEquals(emptySet<String>(), DataSource().reloadTriggers.actions())
    }
}
