/*
 * Shows a poll's word cloud in Compose: the user's own answers as a list, the poll question in a
 * tinted box, and the cloud's words below it. The cloud's words are merged with the user's answers
 * once per poll. Whether that merged list is empty drives several animations together: the
 * question's padding and background fade, the box's alignment sliding from start to end, and the
 * cloud's fade-in. The question's measured height is fed back as top padding so the cloud sits
 * under it.
 */
package o

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.prirero.android.ui.livestream.model.WordCloudEntry
import shared.LiveStreamColors as PollColors

/** A word cloud poll's cloud: its title, the user's words and the cloud's words. */
object PollWordCloud {
        /**
         * JvmStatic lets Java callers use this as a static method on PollWordCloud.
         */
        @JvmStatic
        @Composable
        fun showWordCloud(
            poll: PollUiState,
            actionDropped: PollColors,
        ) {
            // This is null until the poll carries a cloud state, and then the merged list below
            // also stays null and the cloud stays hidden.
            val cloudWords = poll.wordCloudState?.words
            val texts = poll.userAnswers
            // The list is recomputed only when poll changes. Answers are matched against the
            // cloud's words ignoring case: a cloud of ["Cat"] with answers ["cat", "dog"] gives
            // Cat plus dog with a count of 1.
            val wordCloudEntries = remember(poll) {
                cloudWords?.let { entries ->
                    entries.toMutableList().apply {
                        // The user's own words that the cloud does not hold yet are counted once
                        addAll(texts.filter { text ->
                            entries.none { it.text.equals(text, ignoreCase = true) }
                        }.map { WordCloudEntry(it, 1) })
                    }
                }
            }
            val hasWordCloudItems = remember(wordCloudEntries) { !wordCloudEntries.isNullOrEmpty() }
            // Both values animate over 1000 ms. Once there are items, the question's padding
            // shrinks from 8 dp to 0 and its background alpha drops from 1 to 0, so the box fades
            // out as the cloud arrives.
            val padding by animateDpAsState(targetValue = if (hasWordCloudItems) 0.dp else 8.dp, tween(1000))
            val hideEntryItemProgress by animateFloatAsState(targetValue = if (hasWordCloudItems) 0f else 1f, tween(1000))
            // Moving from CenterStart to CenterEnd slides the horizontal bias from -1 to 1 while
            // the vertical bias stays 0.
            val alignment = remember(hasWordCloudItems) {
                if (!hasWordCloudItems) Alignment.CenterStart else Alignment.CenterEnd
            }
            val animatedAlignment by animateAlignmentAsState(alignment)

            // The answer list is hidden when the user gave no answers.
            AnimatedVisibility(visible = texts.isNotEmpty()) {
                Column {
                    texts.forEach { Text(text = it, color = actionDropped.textColor) }
                }
            }

            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = animatedAlignment) {
                val density = LocalDensity.current
                // Each poll's own: stays 0 dp until its title is first measured, or for good if it has
                // no title, so the cloud starts at the top.
                val titleHeight = remember(poll.id) { mutableStateOf(0.dp) }
                // Without a question no title box is drawn, so nothing ever writes titleHeight.
                poll.question?.let {
                    // The height is written after layout, so the cloud's top padding only catches
                    // up on the recomposition that this state write triggers.
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = 12.dp)
                            .background(
                                color = actionDropped.backgroundColor.copy(alpha = hideEntryItemProgress),
                                shape = RoundedCornerShape(8.dp)
                            )
                            .onGloballyPositioned { coordinates ->
                                titleHeight.value = with(density) { coordinates.size.height.toDp() }
                            },
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        Text(
                            text = it,
                            modifier = Modifier.padding(padding),
                            color = actionDropped.textColor,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
                // The cloud is laid out below the measured title
                AnimatedVisibility(
                    visible = hasWordCloudItems,
                    modifier = Modifier.padding(top = titleHeight.value).fillMaxWidth(),
                    enter = fadeIn(animationSpec = tween(1000)),
                    exit = fadeOut(animationSpec = tween(1000))
                ) {
                    Column {
                        // Words the user also gave, matched ignoring case, are shown in bold.
                        wordCloudEntries?.forEach { entry ->
                            Text(
                                text = entry.text,
                                fontWeight = if (texts.any { it.equals(entry.text, ignoreCase = true) }) FontWeight.Bold else null
                            )
                        }
                    }
                }
            }
        }

        @Composable
        private fun animateAlignmentAsState(targetAlignment: Alignment): State<Alignment> {
            // Only BiasAlignment values work here, and any other Alignment throws
            // ClassCastException. Each bias animates separately over 1000 ms, and the derived
            // state rebuilds the alignment from both.
            val biased = targetAlignment as BiasAlignment
            val horizontal by animateFloatAsState(biased.horizontalBias, tween(1000))
            val vertical by animateFloatAsState(biased.verticalBias, tween(1000))
            return derivedStateOf { BiasAlignment(horizontal, vertical) }
        }
    }
