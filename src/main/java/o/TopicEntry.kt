/*
 * Declares an empty marker type with no members.
 */
package o

interface TopicEntry
