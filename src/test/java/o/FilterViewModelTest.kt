/*
 * Builds a list NavDoc from a plain map and gives it to a FilterViewModel backed by a fresh
 * FilterRepository. It then checks that save stores the selections under the list's remote path,
 * and that cleared empties them there.
 */
package o

import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.models.navdoc.SearchableAndFilterableNavDoc
import com.prirero.android.utils.ObjectMapperFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterViewModelTest {

    @Test
    fun doneSavesTheSelectionsForTheListAndClearAllEmptiesThem() {
        // Jackson maps type list_nav to a searchable, filterable NavDoc, as the next assertion
        // checks.
        val doc = ObjectMapperFactory.getObjectMapper().convertValue(
            mapOf("type" to "list_nav", "id" to "people", "remote_ds" to mapOf("path" to "/people")), NavDoc::class.java)
        assertTrue(doc is SearchableAndFilterableNavDoc)
        val repository = FilterRepository()
        val model = FilterViewModel(doc, repository)

        model.selections["role"] = listOf("speaker")
        model.save()
        // Filters are keyed by remote_ds.path, here "/people".
        assertEquals(mapOf("role" to listOf("speaker")), repository.filters.value["/people"]!!.filters)

        model.cleared()
        // After cleared, the entry still exists but its filter map is empty.
        assertEquals(emptyMap<String, List<String>>(), repository.filters.value["/people"]!!.filters)
    }
}
