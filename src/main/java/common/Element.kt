package common

import com.prirero.android.models.AppScriptInfo

/** An element of a notification, with its id and the app script it runs. */
abstract class Element(open val id: String, open val action: AppScriptInfo?)
