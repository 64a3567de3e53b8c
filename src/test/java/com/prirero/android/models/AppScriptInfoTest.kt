package com.prirero.android.models

import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AppScriptInfoTest {

    @Test
    fun readsPathOrTargetAndClonesItsParams() {
        val mapper = ObjectMapperFactory.getMapper()
        val info = mapper.readValue("""{"path":"chats/x","params":{"a":1},"label":"ignored"}""", AppScriptInfo::class.java)
        assertEquals("chats/x", info.path)
        val navBar = mapper.readValue("""{"target":"actions/scan-bcx"}""", AppScriptInfo::class.java)
        assertEquals("actions/scan-bcx", navBar.path)
        assertNull(navBar.params)

        val copy = AppScriptInfo.clone(info)
        copy.params["metadata"] = "m"
        assertEquals(mapOf("a" to 1), info.params)
        assertEquals(mapOf("a" to 1, "metadata" to "m"), copy.params)
    }
}
