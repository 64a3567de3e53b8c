package app

/** The [ComposerHolder] that AppDependencies creates. */
class DefaultComposerHolder : ComposerHolder
