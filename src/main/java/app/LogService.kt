package app

/** Retrofit service that AppDependencies creates on the shared Retrofit; its callers use no endpoint yet. */
interface LogService
