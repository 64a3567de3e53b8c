package com.prirero.android.homefeed

import android.graphics.Color
import app.AppDependencies
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import app.ImageLoader
import kotlin.math.roundToInt
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import coil.compose.rememberAsyncImagePainter
import coil.memory.MemoryCache
import coil.request.ImageRequest
import com.fasterxml.jackson.databind.JsonNode
import com.prirero.android.fragments.utils.NavFrg
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.helpers.ThemeHelper
import com.prirero.android.models.AppScriptInfo
import com.prirero.android.models.actions.NavigationBarAction
import com.prirero.android.models.navdoc.BlocksListNavDoc
import com.prirero.android.utils.analytics.events.LiveStreamEvent
import common.ClassLookup
import common.DecoderState
import app.BlocksListViewModel
import common.ContrastColors
import common.LocalNavTheme
import common.LocalContrastColors
import common.TitleBar
import java.io.Serializable
import o.BlockItem
import o.ButtonBlock
import o.CommentBlock
import o.DividerBlock
import o.FooterBlock
import o.ListHeaderBlock
import o.ListHeaderComposable
import o.HomeFeedUiState
import o.ImageBlock
import o.LinkBlock
import o.SpacerBlock
import app.TextBlock
import o.VideoBlock
import o.renderButton
import o.renderComment
import o.renderImage
import o.renderText
import o.renderVideo
import org.joda.time.DateTime
import shared.ListInsets
import shared.StateSupport
import shared.StreamComponent
import shared.VideoComponent
import shared.VideoPolicy
import shared.VisibleVideoTracker
import androidx.compose.ui.graphics.Color as ComposeColor


/**
 * The Compose based Home Feed screen. Home feed fragment: the collapsing toolbar, either with its
 * search field or as a plain title bar with an optional back navigation.
 * Typed on BlocksListNavDoc, so the navigation document this fragment receives is always a
 * blocks-list document.
 */
class HomeFeedComposeFragment :
    NavFrg<BlocksListNavDoc>() {
    private val viewModel: BlocksListViewModel by viewModels { BlocksListViewModel.ViewModelFactory(this, arguments) }

    // Previous and current avatar cache keys, rotated each time the view is created
    private var cacheKeys = Pair("", "")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        cacheKeys = Pair(cacheKeys.second, "AVATAR_${DateTime.now()}")

        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)

        setContent {
            val nav: JsonNode = ThemeHelper.getInstance().currentTheme().getNav(navDoc)
            CompositionLocalProvider(
                LocalContrastColors provides ContrastColors(AppDependencies.contrastModeHelper),
                LocalNavTheme provides nav
            ) {
                HomeFeedContent(viewModel.state().collectAsState().value, remember { BlocksListStateHolder(navDoc) })
            }
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.start()
    }

    override fun onStop() {
        super.onStop()
        if (activity?.isChangingConfigurations == false) viewModel.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.onStop()
    }

    /**
     * The feed screen: the block list under the collapsing toolbar, in one top-start box.
     */
    @Composable
    internal fun HomeFeedContent(state: HomeFeedUiState, holder: BlocksListStateHolder) {
        val toolbarHeight = 56.dp
        val toolbarHeightPx = with(LocalDensity.current) { toolbarHeight.toPx() }
        // Created once on the first composition and kept across recompositions, so the toolbar
        // offset starts at 0 and keeps its value while scrolling.
        val toolbarOffset = remember { mutableStateOf(0.0f) }
        // Nav doc ids for which the toolbar collapses on scroll.
        val docIds = arrayOfNulls<String>(2)
        val firstOffset = TextUtils.indexOf("", "", 0, 0) - 2
        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
        val firstBase = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 55711232
        val firstByte = (42 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte()
        val firstShort = (ViewConfiguration.getDoubleTapTimeout() shr 16).toShort()
        val firstSeed = 2016550359 - Color.blue(0)
        val firstOut = arrayOfNulls<Any>(1)
        decodeString(firstOffset, firstBase, firstByte, firstShort, firstSeed, firstOut)
        // The decoded value is cast to String and interned. A non-String result would throw
        // ClassCastException here.
        docIds[0] = (firstOut[0] as String).intern()
        val secondOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) - 2
        val secondBase = -55711218 - ((Process.getThreadPriority(0) + 20) shr 6)
        val secondByte = (TextUtils.lastIndexOf("", '0') + 115).toByte()
        val secondShort = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toShort()
        val secondSeed = (ViewConfiguration.getEdgeSlop() shr 16) + 2016550359
        val secondOut = arrayOfNulls<Any>(1)
        decodeString(secondOffset, secondBase, secondByte, secondShort, secondSeed, secondOut)
        docIds[1] = (secondOut[0] as String).intern()
        // Only listed nav docs get a collapsing toolbar. For any other id the connection stays
        // null and the list gets no nested-scroll modifier.
        val toolbarConnection: NestedScrollConnection? = if (listOf(*docIds).contains(navDoc.id)) {
            collapsingToolbarConnection(toolbarOffset, toolbarHeightPx)
        } else {
            null
        }
        val listState = rememberLazyListState()
        val scrollModifier = if (toolbarConnection != null) Modifier.nestedScroll(toolbarConnection) else Modifier
        Box(Modifier.fillMaxSize().then(scrollModifier), contentAlignment = Alignment.TopStart) {
            // A missing block list is treated as empty, so the scan below sees no playable items.
            val blocks: List<BlockItem> = state.data ?: emptyList()
            val playableItemId = remember { mutableStateOf<String?>(null) }
            // While playback is disabled, the playable id is cleared on every composition, so no item
            // is marked as playing.
            if (VideoPolicy.playbackDisabled()) {
                playableItemId.value = null
            }
            // Blocks holding at least one component with a video or stream source. A component
            // counts as playable when it has a non-empty video URL, or failing that a non-empty
            // stream URL. The break adds each block at most once.
            val playableBlocks: MutableCollection<BlockItem> = ArrayList()
            for (block in blocks) {
                for (component in block.data) {
                    val videoUrl = (component as? VideoComponent)?.videoUrl
                    var playable = true
                    if (videoUrl == null || videoUrl.isEmpty()) {
                        val streamUrl: CharSequence? = (component as? StreamComponent)?.streamUrl
                        playable = streamUrl != null && streamUrl.length != 0
                    }
                    if (playable) {
                        playableBlocks.add(block)
                        break
                    }
                }
            }
            // Ids keep the order of playableBlocks, which follows the feed order.
            val playableIds: List<Any?> = playableBlocks.map { it.id }
            LaunchedEffect(listState, blocks, block = VisibleVideoTracker(listState, playableItemId, playableIds))
            // With no playable id, the shared playback tracker is cleared and stopped unless it is
            // disabled.
            if (playableItemId.value == null) {
                if (!StateSupport.playbackTracker().disabled) {
                    val tracker = StateSupport.playbackTracker()
                    tracker.activeId = null
                    tracker.stop()
                }
            }
            LazyColumn(
                state = listState,
                contentPadding = PaddingValues(top = toolbarHeight, bottom = ListInsets.bottom()),
            ) {
                parallaxHeaderImage(state)
                // The header and write-a-post entries come before the blocks. The loading
                // indicator comes after them.
                writeAPostBlock(holder, state)
                val items = state.data
                if (items != null) {
                    // Items are keyed by each block's own key, so keys must be unique within one list.
                    // Every item reads the same playable-id state to decide whether it is the one
                    // playing.
                    items(items.size, key = { index -> items[index].key()!! }, contentType = { null }) { index ->
                        toComposable(items[index], playableItemId.value)
                    }
                }
                if (state.loading) {
                    loadingIndicator()
                }
            }
            // Composed after the list inside the same top-start box, so the toolbar is drawn over the
            // list.
            // The toolbar moves up with the collapsing offset; its laid-out height goes to its own state.
            Box(Modifier.offset { IntOffset(0, toolbarOffset.value.roundToInt()) }) {
                CollapsingToolbar(toolbarHeight, remember { mutableStateOf(toolbarHeightPx) }, holder, viewModel)
            }
            // Without a write-post script, no button is shown.
            holder.writeAPostAction?.let { script -> WritePostFab(script, Modifier.align(Alignment.BottomEnd)) }
        }
    }

    /** Round button on the navigation bar colour with a filled "Add" icon; a tap runs the write_a_post_fab script. */
    @Composable
    private fun WritePostFab(script: AppScriptInfo, modifier: Modifier) {
        val addIcon = remember {
            ImageVector.Builder("Filled.Add", 24.dp, 24.dp, 24f, 24f).addPath(
                PathBuilder().moveTo(19f, 13f).horizontalLineToRelative(-6f).verticalLineToRelative(6f)
                    .horizontalLineToRelative(-2f).verticalLineToRelative(-6f).horizontalLineTo(5f)
                    .verticalLineToRelative(-2f).horizontalLineToRelative(6f).verticalLineTo(5f)
                    .horizontalLineToRelative(2f).verticalLineToRelative(6f).horizontalLineToRelative(6f)
                    .verticalLineToRelative(2f).close().nodes,
                fill = SolidColor(ComposeColor.Black),
            ).build()
        }
        Box(
            modifier
                .padding(16.dp)
                .size(56.dp)
                .shadow(6.dp, CircleShape)
                .background(navigationBarColor(), CircleShape)
                .clickable { viewModel.runAppScript("write_a_post_fab", "write_a_post_fab", script) },
            contentAlignment = Alignment.Center,
        ) {
            Icon(rememberVectorPainter(addIcon), null, tint = ComposeColor(navigationTitleColor()))
        }
    }

    // Remembered once for the composition; later argument changes do not recreate the connection.
    @Composable
    private fun collapsingToolbarConnection(
        collapsingTitleState: MutableState<Float>,
        collapsingToolbarMinHeight: Float,
    ) = remember { CollapsingOffsetConnection(collapsingTitleState, collapsingToolbarMinHeight) }

    /**
     * Composes the toolbar for the current search mode. height is the row height applied to the
     * search row, measuredHeight receives the laid-out height in pixels.
     */
    @Composable
    private fun CollapsingToolbar(
        height: Dp,
        measuredHeight: MutableState<Float>,
        holder: BlocksListStateHolder,
        searchHandler: BlocksListViewModel,
    ) {
        if (holder.hasSearch) {
            // Search field: search icon, query box and an animated clear action.
            val keyboardController = LocalSoftwareKeyboardController.current
            val focusManager = LocalFocusManager.current
            // The focus flag starts as false and is stored once. Later passes reuse the same state
            // object.
            val isFocusedState = remember { mutableStateOf(false) }
            // The provider is rebuilt only when the focus state object changes. Because it reads
            // that state, the derived colour follows focus changes without rebuilding.
            val colorProvider = remember(isFocusedState) {
                {
                    val argb = if (isFocusedState.value) 0xFF000000.toInt() else navigationTitleColor()
                    ComposeColor(argb)
                }
            }
            val elementsColor = derivedStateOf(colorProvider)
            // Back is intercepted only while the field has focus, and there it clears focus
            // instead of leaving the screen. When the field is unfocused, back behaves normally.
            BackHandler(isFocusedState.value) { focusManager.clearFocus() }
            // Writes the positioned height in pixels into measuredHeight on every layout pass.
            val heightCallback: (LayoutCoordinates) -> Unit = remember(measuredHeight) {
                { coordinates -> measuredHeight.value = coordinates.size.height.toFloat() }
            }
            // Toolbar background comes from the theme's navigation_bar.background_color, -1
            // (0xFFFFFFFF) when missing. The rounded search box is fully opaque while focused and 40%
            // opaque otherwise.
            val rowModifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned(heightCallback)
                .height(height)
                .background(navigationBarColor(), RectangleShape)
                .padding(16.dp, 8.dp)
                .background(ComposeColor.White.copy(alpha = if (isFocusedState.value) 1.0F else 0.4F), RoundedCornerShape(4.dp))
            Row(rowModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painterResource(com.honda.hondaevents.R.drawable.ic_search),
                    null, Modifier.padding(start = 8.dp), elementsColor.value
                )
                // Weight 1.0 with fill set lets the text box take all row width left over by the
                // search icon and the clear action.
                Box(Modifier.fillMaxHeight().padding(8.dp, 0.dp).weight(1.0F, true), contentAlignment = Alignment.CenterStart) {
                    val textStyle = LocalTextStyle.current.copy(color = elementsColor.value)
                    // The field may shrink to zero height but never grows beyond 56dp. The focus
                    // callback keeps the remembered focus flag in step with the field.
                    val focusCallback: (FocusState) -> Unit = remember(isFocusedState) {
                        { status -> isFocusedState.value = status.isFocused }
                    }
                    // The field shows the holder's query, and edits write straight back into that
                    // state. The keyboard's search action hides the keyboard, when a controller
                    // exists, and then runs the search for the current holder.
                    BasicTextField(
                        value = holder.searchQuery.value,
                        onValueChange = { value -> holder.searchQuery.value = value },
                        modifier = Modifier.fillMaxHeight().heightIn(0.dp, 56.dp).onFocusChanged(focusCallback),
                        textStyle = textStyle,
                        keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
                        keyboardActions = KeyboardActions(onSearch = {
                            keyboardController?.hide()
                            // An empty query clears the search instead of submitting it.
                            if (holder.searchQuery.value.isEmpty()) searchHandler.clearSearch()
                            else searchHandler.search(holder.searchQuery.value, true)
                        }),
                        singleLine = true,
                        cursorBrush = SolidColor(elementsColor.value),
                    )
                    // The "Search" placeholder is drawn over the field only while the query is empty
                    // and the field is unfocused, so it never overlaps typed text or the cursor.
                    if (holder.searchQuery.value.isEmpty() && !isFocusedState.value) {
                        Text("Search", color = elementsColor.value)
                    }
                }
                // The clear action fades in and out with a non-empty query. A tap empties the query,
                // hides the keyboard and runs the search again with the empty query.
                AnimatedVisibility(holder.searchQuery.value.isNotEmpty(), enter = fadeIn(), exit = fadeOut()) {
                    Icon(
                        painterResource(com.honda.hondaevents.R.drawable.ic_close),
                        null,
                        Modifier.clickable {
                            holder.searchQuery.value = ""
                            keyboardController?.hide()
                            searchHandler.search(holder.searchQuery.value)
                        },
                        elementsColor.value
                    )
                }
            }
        } else {
            // Plain title bar with an optional back navigation, on the same navigation bar
            // background as the search row. The back action is passed only when hasNavIcon is set.
            TitleBar(
                trHelper.translate(navDoc.title),
                color = ComposeColor(navigationTitleColor()),
                background = navigationBarColor(),
                onBack = if (hasNavIcon) ({
                    // Navigates via this fragment's NavHostFragment controller.
                    NavHostFragment.findNavController(this).navigateUp()
                    Unit
                }) else null,
            )
        }
    }

    /** The theme's navigation_bar title font_color, white (-1) when it does not parse. */
    private fun navigationTitleColor(): Int =
        themeHelper.parseColor(themeHelper.themeConfig().getDefault().path("navigation_bar").path("title").path("font_color").asText(), -1)

    /** The theme's navigation_bar background_color, white (-1) when it does not parse. */
    private fun navigationBarColor(): ComposeColor = ComposeColor(
        themeHelper.parseColor(themeHelper.themeConfig().getDefault().path("navigation_bar").path("background_color").asText(), -1)
    )

    // Item content: a box padded vertically by 64dp that shows a progress indicator tinted with
    // the navigation bar background color of the theme.
    private fun LazyListScope.loadingIndicator() {
        item {
            Box(Modifier.fillMaxSize().padding(0.dp, 64.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = navigationBarColor())
            }
        }
    }

    /** Renders the "write a Post" block when an app script is available */
    private fun LazyListScope.writeAPostBlock(holder: BlocksListStateHolder, profile: HomeFeedUiState) {
        // Captured once so every lambda below sees the same non-null value.
        val scriptInfo = holder.writeAPostAction ?: return
        item {
            val contrastColors = LocalContrastColors.current
            val cardModifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .clickable { viewModel.runAppScript("write_a_post", "write_a_post", scriptInfo) }
                .shadow(8.dp, RoundedCornerShape(8.dp), false, ComposeColor.Black.copy(alpha = 0.15f), ComposeColor.Black.copy(alpha = 0.15f))
            val rowModifier = cardModifier
                .background(contrastColors.colorFor(ComposeColor.White, ContrastModeColor.Background3, false), RectangleShape)
                .padding(16.dp, 12.dp)
            Row(rowModifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // Avatar url, remembered per url; the image request skips the memory cache keys of
                // the previous and current view. A photo that does not load falls back to the
                // no-photo icon.
                val imageUrl = remember(profile.avatarUrl) { mutableStateOf(ImageLoader.resolveImageUrl(profile.avatarUrl ?: "")) }
                val context = LocalContext.current
                val request = ImageRequest.Builder(context)
                    .data(imageUrl.value)
                    .listener(onError = { _, _ ->
                        if (!imageUrl.value.contains(NO_PHOTO_ICON)) imageUrl.value = ImageLoader.resolveImageUrl(NO_PHOTO_ICON)
                    })
                    .placeholderMemoryCacheKey(cacheKeys.first.let { MemoryCache.Key(it) })
                    .memoryCacheKey(cacheKeys.second.let { MemoryCache.Key(it) })
                    .crossfade(100)
                    .build()
                val avatarPainter = rememberAsyncImagePainter(request)
                // A null profile name is passed as an empty string.
                UserAvatar(40.dp, avatarPainter, profile.initials ?: "", profile.avatarUrl)

                Text(
                    trHelper.translate("feed.write_a_post"),
                    Modifier.weight(1.0f, true).padding(start = 8.dp),
                    color = contrastColors.colorFor(ComposeColor(0xFF7D8082.toInt()), ContrastModeColor.Foreground2, false),
                    fontSize = 14.sp,
                )

                // Post button, colored like the navigation bar
                Button(
                    onClick = { viewModel.runAppScript("write_a_post", "write_a_post", scriptInfo) },
                    shape = RoundedCornerShape(4.dp),
                    colors = ButtonDefaults.buttonColors(navigationBarColor()),
                ) {
                    Text(trHelper.translate("feed.post"))
                }
            }
        }
    }


    /**
     * Companion fields are shared by every instance of this fragment, not held per fragment.
     */

    // Adds the header image item only when the state carries an image URL.
    private fun LazyListScope.parallaxHeaderImage(state: HomeFeedUiState) {
        val imageUrl = state.parallaxHeader ?: return
        item {
            // The image keeps a fixed aspect ratio, so the header's height follows its width.
            BlurImage(
                    modifier = Modifier.aspectRatio(DEFAULT_BANNER_IMAGE_RATIO),
                    imageUrl = imageUrl,
                    blurRadius = HOME_FEED_ITEM_BACKGROUND_IMAGE_BLUR_RADIUS_DP.dp)
        }
    }

    @Composable
    fun toComposable(block: BlockItem, imagesDomain: String?) {
        // Keyed on the block id, so loadMore runs once when this block enters composition and
        // again only if the id changes, not on every recomposition.
        LaunchedEffect(block.id) {
            viewModel.loadMore(block.id)
        }

        // Keyed only on viewModel, so the same lambda instance survives recompositions and keeps
        // the block id it captured when it was first created.
        val onExecute: (String, AppScriptInfo?) -> Unit = remember(viewModel) {
            { code, script ->
                viewModel.runBlockScript(block.id, code, script)
            }
        }
        val onVideoAnalyticsRequest: (LiveStreamEvent) -> Unit = remember(viewModel) {
            { event ->
                viewModel.trackLiveStreamEvent(event)
            }
        }

        // Block kinds with no matching branch fall through to else and render nothing.
        when (block) {
            is TextBlock -> renderText(block = block, onScriptExecute = onExecute)
            is CommentBlock -> {
                // A one-slot array receives decodeString's result as an out-parameter.
                val first = arrayOfNulls<Any>(1)
                decodeString(
                        KeyEvent.getModifierMetaStateMask().toByte() - 1,
                        -55711232 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        (ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L) + 43).toByte(),
                        CdmaCellLocation.convertQuartSecToDecDegrees(0).let { if (it > 0.0) 1 else if (it == 0.0) 0 else -1 }.toShort(),
                        TextUtils.indexOf("", "", 0, 0) + 2016550359,
                        first)
                // The cast throws if decodeString leaves the slot null or puts a non-String in it.
                // intern() gives the canonical instance of the decoded text.
                val firstId = (first[0] as String).intern()
                val second = arrayOfNulls<Any>(1)
                decodeString(
                        -2 - View.MeasureSpec.getMode(0),
                        -55711218 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        (ExpandableListView.getPackedPositionType(0L) + 114).toByte(),
                        TextUtils.indexOf("", "").toShort(),
                        AudioTrack.getMinVolume().let { if (it > 0.0F) 1 else if (it == 0.0F) 0 else -1 } + 2016550359,
                        second)
                val secondId = (second[0] as String).intern()
                // isExpanded is true only when navDoc.id equals one of the two decoded ids, so a
                // single nav document can expand comment blocks.
                renderComment(
                        block = block,
                        onScriptExecute = onExecute,
                        onLiveStreamTrack = onVideoAnalyticsRequest,
                        sessionId = imagesDomain,
                        isExpanded = listOf(firstId, secondId).contains(navDoc.id),
                        homeFeedState = viewModel.state().value)
            }
            is ImageBlock -> {
                // The same out-parameter pattern as the comment branch, with its own pair of
                // decoded ids for image blocks.
                val first = arrayOfNulls<Any>(1)
                decodeString(
                        -2 - View.combineMeasuredStates(0, 0),
                        -55711232 - ExpandableListView.getPackedPositionChild(0L),
                        (42 - KeyEvent.getDeadChar(0, 0)).toByte(),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toShort(),
                        2016550358 - ImageFormat.getBitsPerPixel(0),
                        first)
                val firstId = (first[0] as String).intern()
                val second = arrayOfNulls<Any>(1)
                decodeString(
                        -1 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                        (ViewConfiguration.getScrollBarFadeDuration() shr 16) - 55711218,
                        (114 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte(),
                        (ViewConfiguration.getTapTimeout() shr 16).toShort(),
                        2016550358 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        second)
                val secondId = (second[0] as String).intern()
                renderImage(
                        block = block,
                        onScriptExecute = onExecute,
                        onLiveStreamTrack = onVideoAnalyticsRequest,
                        sessionId = imagesDomain,
                        isExpanded = listOf(firstId, secondId).contains(navDoc.id),
                        homeFeedState = viewModel.state().value)
            }
            is VideoBlock -> renderVideo(block = block, onScriptExecute = onExecute)
            is ButtonBlock -> renderButton(block = block, onScriptExecute = onExecute)
            // The remaining block kinds render nothing here.
            is SpacerBlock -> {}
            is DividerBlock -> {}
            is ListHeaderBlock -> ListHeaderComposable.ListHeader(block, onExecute)
            is FooterBlock -> {}
            is LinkBlock -> {}
            else -> {}
        }
    }

    class BlocksListStateHolder(
        private val navDoc: BlocksListNavDoc,
        internal val swipeRefreshEnabled: Boolean,
        private val hasToolbar: Boolean,
        internal val hasSearch: Boolean,
        internal val writeAPostAction: AppScriptInfo?,
        private val navigationActions: List<NavigationBarAction>,
    ) : Parcelable {
        internal val searchQuery: MutableState<String> = mutableStateOf("")

        constructor(
            navDoc: BlocksListNavDoc,
        ) : this(
            navDoc,
            navDoc.isPullToRefreshEnabled,
            navDoc.toolbar.isNotEmpty(),
            navDoc.isSearchable,
            navDoc.navigationBarActions.find { it.path == ACTION_COMPOSE_POST } as AppScriptInfo?,
            navDoc.navigationBarActions ?: emptyList(),
        )

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeSerializable(navDoc as Serializable)
                writeInt(if(swipeRefreshEnabled) 1 else 0)
                writeInt(if(hasToolbar) 1 else 0)
                writeInt(if(hasSearch) 1 else 0)
                writeSerializable(writeAPostAction as Serializable?)
                writeInt(navigationActions.size)
                navigationActions.forEach { writeSerializable(it as Serializable) }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BlocksListStateHolder) return false

            if (navDoc != other.navDoc) return false
            if (swipeRefreshEnabled != other.swipeRefreshEnabled) return false
            if (hasToolbar != other.hasToolbar) return false
            if (hasSearch != other.hasSearch) return false
            if (writeAPostAction != other.writeAPostAction) return false
            if (navigationActions != other.navigationActions) return false

            return true
        }

        override fun hashCode(): Int {
            var result = navDoc.hashCode()
            result = 31 * result + (if (swipeRefreshEnabled) 1 else 0)
            result = 31 * result + (if (hasToolbar) 1 else 0)
            result = 31 * result + (if (hasSearch) 1 else 0)
            result = 31 * result + (writeAPostAction?.hashCode() ?: 0)
            result = 31 * result + navigationActions.hashCode()
            return result
        }

        override fun toString(): String {
            return "BlocksListStateHolder(navDoc=$navDoc, swipeRefreshEnabled=$swipeRefreshEnabled, hasToolbar=$hasToolbar, hasSearch=$hasSearch, writeAPostAction=$writeAPostAction, navigationActions=$navigationActions)"
        }

        class BlocksListStateHolderCreator : Parcelable.Creator<BlocksListStateHolder> {

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel) = BlocksListStateHolder(
                (parcel.readSerializable() as BlocksListNavDoc),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                (parcel.readSerializable() as AppScriptInfo?),
                run {
                    val count = parcel.readInt()
                    ArrayList<Any?>(count).apply {
                        for (i in 0 until count) {
                            add(parcel.readSerializable())
                        }
                    }
                } as List<NavigationBarAction>,
            )

            override fun newArray(size: Int) = arrayOfNulls<BlocksListStateHolder>(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<BlocksListStateHolder> = BlocksListStateHolderCreator()
        }
    }

    private fun superHashCode(): Int {
        return super.hashCode()
    }

    companion object {
        const val BANNER_MIN_HEIGHT = 45

        // With ratio 2.15, the height for device with width 1080dp is about 500dp
        const val DEFAULT_BANNER_IMAGE_RATIO = 2.15f

        private var decodeKey = 0

        private var decodeBytes: ByteArray? = null

        private var decodeShorts: ShortArray? = null

        // Branch bookkeeping counters; the alternate parity paths fail on purpose.
        @JvmField
        internal var controlCounter = 0

        @JvmField
        internal var controlSeed = 0

        private var tableSeed: Int = 0

        private var byteTable: ByteArray? = null

        private var shortTable: ShortArray? = null

        /**
         * switchCounter and switchSeed are only ever assigned values taken modulo 128 from
         * non-negative sums, so both stay within 0..127.
         */
        @JvmField
        internal var switchCounter = 0

        @JvmField
        internal var switchSeed = 0

        // Control-flow counters updated alongside the members of this class.
        internal var flowCounter: Int = 0

        internal var flowState: Int = 0


    private var decodeSeed = 0

    @JvmField
    var itemReceiverIndex = 0

    @JvmField
    var resultReceiverIndex = 0

        private var tableOffset = 0

        internal var branchCounter = 0

        internal var branchParity = 0

        private const val ACTION_COMPOSE_POST = "actions/compose-post"

        private const val NO_PHOTO_ICON = "icon.nophoto/file.png"

        private const val XOR_KEY = -0x1c080e90de1555a5L




        /** Rebuilds an obfuscated string from the cipher tables and stores it in [out] at index 0. */
        private fun decodeString(
            lookupKey: Int,
            start: Int,
            xorMask: Byte,
            addend: Short,
            extra: Int,
            out: Array<Any?>,
        ) {
            val state = DecoderState()
            val builder = StringBuilder()
            val base = cipherBase
            val b1: Byte = 1
            val b2 = (b1 - 1).toByte()
            val b3 = b2
            var length = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = base
                args[0] = lookupKey
                val c = ClassLookup.read(
                    View.resolveSizeAndState(0, 0, 0) + 341,
                    Color.green(0).toChar(),
                    (ViewConfiguration.getJumpTapTimeout() shr 16) + 28,
                ) as Class<*>
                c.getMethod(methodName(b1, b2.toInt(), b3.toShort()), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val marker = if (length == -1) 20 else 36
            val hasTable = if (marker != 20) 0 else 1
            if (hasTable != 0) {
                var bytes = cipherBytes
                if (bytes != null) {
                    val next = decodeCounterA + 75
                    decodeCounterB = next % 128
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val raw = bytes[index]
                        val converted = try {
                            val args = arrayOf<Any?>(raw.toInt())
                            val kind = 16 - TextUtils.indexOf("", '0', 0)
                            val packed = ExpandableListView.getPackedPositionForGroup(0)
                            (ClassLookup.read(
                                kind,
                                (if (packed < 0L) -1 else if (packed == 0L) 0 else 1).toChar(),
                                23 - TextUtils.indexOf("", '0', 0),
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType).invoke(null, *args) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        decoded[index] = converted
                    }
                    val after = decodeCounterA + 25
                    decodeCounterB = after % 128
                    bytes = decoded
                }
                if (bytes != null) {
                    val table = cipherBytes
                    val offset = cipherOffset
                    val index = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = offset
                        args[0] = start
                        val maxVolume = AudioTrack.getMaxVolume()
                        val kind = 342 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        val marker2 = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        (ClassLookup.read(
                            kind,
                            marker2,
                            28 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        ) as Class<*>).getMethod(methodName(b1, b2.toInt(), b3.toShort()), Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            .invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    length = ((table!![index].toLong() xor XOR_KEY).toInt().toByte()
                            + (cipherBase.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                } else {
                    length = ((cipherShorts!![start + (cipherOffset.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY)
                        .toInt().toShort() + (cipherBase.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                }
            }
            if (length > 0) {
                state.write = start + length - 2 + (cipherOffset.toLong() xor XOR_KEY).toInt() + (if (hasTable != 0) 1 else 0)
                val seed = cipherSeed
                val appended = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = builder
                    args[2] = seed
                    args[1] = extra
                    args[0] = state
                    val c = ClassLookup.read(
                        View.resolveSizeAndState(0, 0, 0) + 271,
                        View.resolveSizeAndState(0, 0, 0).toChar(),
                        24 - (ViewConfiguration.getKeyRepeatTimeout() shr 16),
                    ) as Class<*>
                    val b4: Byte = 0
                    val b5 = b4
                    c.getMethod(
                        methodName(b4, b5.toInt(), b5.toShort()),
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                    ).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (appended as StringBuilder).append(state.current)
                state.read = state.current
                var bytes = cipherBytes
                if (bytes != null) {
                    val size = bytes.size
                    val decoded = ByteArray(size)
                    for (index in 0 until size) {
                        val next = decodeCounterB + 87
                        decodeCounterA = next % 128
                        decoded[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = decoded
                }
                val useBytes: Int
                if (bytes != null) {
                    val next = decodeCounterA + 89
                    decodeCounterB = next % 128
                    useBytes = 1
                } else {
                    useBytes = 0
                }
                state.position = 1
                while (state.position < length) {
                    val next = decodeCounterB + 77
                    decodeCounterA = next % 128
                    if (useBytes != 0) {
                        val step = decodeCounterA + 117
                        decodeCounterB = step % 128
                        val value = (cipherBytes!![state.write--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.read.code + ((value + addend).toByte().toInt() xor xorMask.toInt())).toChar()
                        val last = decodeCounterB + 111
                        decodeCounterA = last % 128
                    } else {
                        val value = (cipherShorts!![state.write--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.read.code + ((value + addend).toShort().toInt() xor xorMask.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.read = state.current
                    state.position++
                }
            }
            out[0] = builder.toString()
        }

        /** Builds a reflective method name from [methodNameBytes]. */
        private fun methodName(b: Byte, i: Int, s: Short): String {
            var value = 105 - b
            val table = methodNameBytes
            var pos = i * 4 + 4
            val size = 1 - s * 2
            val result = ByteArray(size)
            var count: Int
            if (table == null) {
                value = pos + -size
                pos++
                count = 0
            } else {
                count = 0
            }
            while (true) {
                val next = count + 1
                result[count] = value.toByte()
                if (next == size) {
                    // Each byte maps to the char with the same low eight bits.
                    return String(result, Charsets.ISO_8859_1)
                }
                val delta = table[pos]
                pos++
                count = next
                value += -delta
            }
        }

        internal fun initCipher() {
            cipherOffset = 582533028
            cipherSeed = -1507374900
            cipherBytes = byteArrayOf()
            cipherBase = 569027162
        }

        internal var customActionState = 0

        internal var itemReceiverState = 0

        private var cipherBase = 0

        private var cipherBytes: ByteArray? = null

        private var cipherShorts: ShortArray? = null

        private var cipherSeed = 0

        private var cipherOffset = 0

        private var decodeCounterA = 0

        private var decodeCounterB = 0

        @JvmField
        val methodNameBytes = byteArrayOf()

    }
}
