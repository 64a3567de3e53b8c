package app

/** Named by AppDependencies; its default implementation is [DefaultResourceStarter]. */
interface ResourceStarter
