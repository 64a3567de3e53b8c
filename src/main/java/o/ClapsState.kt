package o

import androidx.compose.runtime.State

/** Where the clap box sits above the screen's bottom: raised most (72dp), a little (52dp), or at 12dp. */
class ClapsState(val largePaddingState: State<Boolean>, val mediumPaddingState: State<Boolean>)
