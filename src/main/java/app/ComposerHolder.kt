package app

/** Named by AppDependencies; its default implementation is [DefaultComposerHolder]. */
interface ComposerHolder
