package app

/** An event of the content-update flow, such as [NewContentAvailable] (new content under a label). */
abstract class ContentEvent
