/*
 * Holds the player screen's UI flags, its input text and the chosen answers as Compose observable
 * state, so composables that read them recompose when they change. Each constructor parameter only
 * seeds one holder. After that, the holders are the source of truth and callers change them
 * directly. The companion saver flattens every holder into a 20-element list and builds a new
 * instance from it, so the state can be kept across recreation when passed to a saveable remember.
 * Adding a field means updating the constructor, the save list and the restore indices together.
 */
package player

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

/**
 * The defaults describe a fresh screen: top bar visible, portrait, highlighted question expanded
 * and the poll tab forced when a poll exists. Every other flag starts false and the text starts
 * empty.
 */
internal class PlayerScreenState(
    initialTapToUnMuteClicked: Boolean = false,
    initialFullScreen: Boolean = false,
    initialTopBarVisible: Boolean = true,
    initialInputText: String = "",
    initialInputTextFocused: Boolean = false,
    initialPictureInPicture: Boolean = false,
    initialShowSubtitles: Boolean = false,
    initialPortrait: Boolean = true,
    initialShowSubtitlesButton: Boolean = false,
    initialForceShowCountdown: Boolean = false,
    initialThirdPartyOpened: Boolean = false,
    initialShowPollAnswerButton: Boolean = false,
    initialShowHighlighted: Boolean = false,
    initialShowPoll: Boolean = false,
    initialShowSubtitlesSheet: Boolean = false,
    initialSelectedAnswers: ArrayList<String> = arrayListOf(),
    initialSubmitLoading: Boolean = false,
    initialShowWordCloudAnswerBar: Boolean = false,
    initialHighlightedQuestionExpanded: Boolean = true,
    initialForcePollTabIfPollAvailable: Boolean = true,
) {
    /**
     * Each holder is a public MutableState that any caller can write. Nothing here checks or links
     * the flags, so setting fullScreen, for example, leaves portrait and topBarVisible unchanged.
     */
    val tapToUnMuteClicked = mutableStateOf(initialTapToUnMuteClicked)
    val fullScreen = mutableStateOf(initialFullScreen)
    val topBarVisible = mutableStateOf(initialTopBarVisible)
    val inputText = mutableStateOf(initialInputText)
    val inputTextFocused = mutableStateOf(initialInputTextFocused)
    val pictureInPicture = mutableStateOf(initialPictureInPicture)
    val showSubtitles = mutableStateOf(initialShowSubtitles)
    val portrait = mutableStateOf(initialPortrait)
    val showSubtitlesButton = mutableStateOf(initialShowSubtitlesButton)
    val forceShowCountdown = mutableStateOf(initialForceShowCountdown)
    val thirdPartyOpened = mutableStateOf(initialThirdPartyOpened)
    val showPollAnswerButton = mutableStateOf(initialShowPollAnswerButton)
    val showHighlighted = mutableStateOf(initialShowHighlighted)
    val showPoll = mutableStateOf(initialShowPoll)
    val showSubtitlesSheet = mutableStateOf(initialShowSubtitlesSheet)
    /**
     * The initial answers are copied into a snapshot state list rather than wrapping the given
     * ArrayList. Later edits to either list therefore don't affect the other, and adds or removes
     * trigger recomposition. Duplicates and order are kept as given.
     */
    val selectedAnswers = mutableStateListOf<String>().apply {
        addAll(initialSelectedAnswers)
    }
    val submitLoading = mutableStateOf(initialSubmitLoading)
    val showWordCloudAnswerBar = mutableStateOf(initialShowWordCloudAnswerBar)
    val highlightedQuestionExpanded = mutableStateOf(initialHighlightedQuestionExpanded)
    val forcePollTabIfPollAvailable = mutableStateOf(initialForcePollTabIfPollAvailable)
    /**
     * Restore reads values by position, so the save list and the restore indices must stay
     * aligned. For example, inserting a Boolean before inputText would move the text to index 4,
     * and casting it[3] as String would then throw a ClassCastException. The answers are saved as
     * a plain ArrayList copy to match the ArrayList<String> cast on restore. That cast is
     * unchecked, so element types are not verified when restoring.
     */
    companion object {
        // Saved as a list in constructor-parameter order.
        val saver: Saver<PlayerScreenState, *> = listSaver(
            save = {
                listOf(
                    it.tapToUnMuteClicked.value,
                    it.fullScreen.value,
                    it.topBarVisible.value,
                    it.inputText.value,
                    it.inputTextFocused.value,
                    it.pictureInPicture.value,
                    it.showSubtitles.value,
                    it.portrait.value,
                    it.showSubtitlesButton.value,
                    it.forceShowCountdown.value,
                    it.thirdPartyOpened.value,
                    it.showPollAnswerButton.value,
                    it.showHighlighted.value,
                    it.showPoll.value,
                    it.showSubtitlesSheet.value,
                    ArrayList(it.selectedAnswers),
                    it.submitLoading.value,
                    it.showWordCloudAnswerBar.value,
                    it.highlightedQuestionExpanded.value,
                    it.forcePollTabIfPollAvailable.value,
                )
            },
            restore = {
                @Suppress("UNCHECKED_CAST")
                PlayerScreenState(
                    initialTapToUnMuteClicked = it[0] as Boolean,
                    initialFullScreen = it[1] as Boolean,
                    initialTopBarVisible = it[2] as Boolean,
                    initialInputText = it[3] as String,
                    initialInputTextFocused = it[4] as Boolean,
                    initialPictureInPicture = it[5] as Boolean,
                    initialShowSubtitles = it[6] as Boolean,
                    initialPortrait = it[7] as Boolean,
                    initialShowSubtitlesButton = it[8] as Boolean,
                    initialForceShowCountdown = it[9] as Boolean,
                    initialThirdPartyOpened = it[10] as Boolean,
                    initialShowPollAnswerButton = it[11] as Boolean,
                    initialShowHighlighted = it[12] as Boolean,
                    initialShowPoll = it[13] as Boolean,
                    initialShowSubtitlesSheet = it[14] as Boolean,
                    initialSelectedAnswers = it[15] as ArrayList<String>,
                    initialSubmitLoading = it[16] as Boolean,
                    initialShowWordCloudAnswerBar = it[17] as Boolean,
                    initialHighlightedQuestionExpanded = it[18] as Boolean,
                    initialForcePollTabIfPollAvailable = it[19] as Boolean,
                )
            },
        )
    }
}
