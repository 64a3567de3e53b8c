package app

/** Named by AppDependencies; its default implementation is [DefaultResourceConnectivity]. */
interface ResourceConnectivity
