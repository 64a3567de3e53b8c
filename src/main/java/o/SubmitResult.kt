package o

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** Answer of a form submit (no caller reads its fields yet). */
@JsonIgnoreProperties(ignoreUnknown = true)
class SubmitResult
