package o

/**
 * Holds the "TestTagsAsResourceId" semantics key.
 */
public object AndroidSemanticsProperties {
    @JvmStatic
    public val TestTagsAsResourceId: SemanticsKey<Boolean> =
        SemanticsKey("TestTagsAsResourceId") { parentValue, _ -> parentValue }
}
