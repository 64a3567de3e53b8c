package o

/** One entry of a themed sequence's data (ThemedSequence.data); its callers read no member of it. */
interface DataItem
