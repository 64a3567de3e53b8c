package app

/** The [ResourceConnectivity] that AppDependencies creates. */
class DefaultResourceConnectivity : ResourceConnectivity
