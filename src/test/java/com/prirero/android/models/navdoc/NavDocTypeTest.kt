package com.prirero.android.models.navdoc

import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class NavDocTypeTest {

    @Test
    fun typePicksTheDocClassAndASubclassReadsWithoutOne() {
        val mapper = ObjectMapperFactory.getMapper()
        val read = { map: Map<String, Any>, type: Class<out NavDoc> -> mapper.convertValue(map, type).javaClass }
        assertSame(AgendaNavDoc::class.java, read(mapOf("id" to "a", "type" to "agenda_nav"), NavDoc::class.java))
        assertSame(MessageNavDoc::class.java, read(mapOf("id" to "c", "type" to "newmessage_nav"), NavDoc::class.java))
        assertSame(NavDoc::class.java, read(mapOf("id" to "x", "type" to "unknown_nav"), NavDoc::class.java))
        assertSame(DocumentNavDoc::class.java, read(mapOf("id" to "d"), DocumentNavDoc::class.java))
        // one source loader per doc, so a reload reaches the flow its screen collects
        val doc = mapper.convertValue(mapOf("id" to "x"), NavDoc::class.java)
        assertSame(doc.sourceLoader, doc.sourceLoader)
        assertEquals("x", doc.sourceLoader.docId)
    }
}
