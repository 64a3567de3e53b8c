package o

import com.prirero.android.ui.livestream.model.Question

/** The Q&A panel's state: the question in view (the live session's Q&A tab shows a dot while there is one). */
data class QnaUiState(val question: Question? = null)
