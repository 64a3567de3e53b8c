package app

/** The [ResourceStarter] that AppDependencies creates. */
class DefaultResourceStarter : ResourceStarter
