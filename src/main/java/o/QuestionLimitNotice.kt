package o

/** A notice among the Q&A's questions (the limit of questions a minute, posted, failed). */
data class QuestionLimitNotice(val message: String)
