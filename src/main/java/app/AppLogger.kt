package app

/** The logger instance AppDependencies hands out (the static logging calls go to common.Logger). */
interface AppLogger
