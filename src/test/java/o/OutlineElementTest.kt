/*
 * Equality of outline elements counts their children: two elements equal in every other field
 * differ when one has a child.
 */
package o

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OutlineElementTest {

    @Test
    fun elementsThatDifferOnlyInTheirNumberOfChildrenAreNotEqual() {
        val leaf = OutlineElement("Day 1", 0, 0, true, null, null, emptyList(), 0)
        val empty = OutlineElement("Agenda", 0, 0, true, null, null, emptyList(), 0)
        val withChild = OutlineElement("Agenda", 0, 0, true, null, null, listOf(leaf), 0)
        assertFalse(empty == withChild)
        // With the same title, numbers, flags and an empty child list, two separate instances are
        // equal.
        assertTrue(empty == OutlineElement("Agenda", 0, 0, true, null, null, emptyList(), 0))
    }
}
