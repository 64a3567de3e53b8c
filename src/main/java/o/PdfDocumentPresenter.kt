package o

import android.content.Context
import android.database.sqlite.SQLiteProgram
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.RectF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import android.widget.Toast
import com.pspdfkit.annotations.AnnotationType
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException
import com.pspdfkit.internal.k5
import app.AnnotationCreationHandler as AnnotationCreationOrchestrator
import app.AnnotationEditingHandler as ConsentChange
import app.AnnotationModes
import app.App
import app.AppDependencies
import app.ShowPdfContract
import app.TextSelectionHandler
import app.TextSelectionModes
import androidx.sqlite.db.SupportSQLiteProgram as ProgramBinder
import com.prirero.android.models.navdoc.DocumentNavDoc
import common.Logger
import com.prirero.android.models.pdf.PdfAnnotation
import com.prirero.android.models.pdf.PdfAnnotationAnswer
import com.prirero.android.models.pdf.PdfAnnotationDocument
import com.prirero.android.models.pdf.PdfAnnotationType
import com.prirero.android.models.pdf.PdfRect
import com.prirero.android.models.pdf.QuadPoints
import com.prirero.android.models.result.NetworkResult
import com.prirero.android.utils.analytics.events.Event
import com.prirero.android.utils.analytics.events.ShareDocumentEvent
import java.io.IOException
import java.util.Date
import java.util.EnumSet
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.App as MainApplication

class PdfDocumentPresenter(
    private val view: DocumentPadding.DocumentController,
    internal val navDoc: DocumentNavDoc?
) : ShowPdfContract.UserActionsListener,
    DocumentEventListener,
    AnnotationModes.CreationModeListener,
    AnnotationModes.EditingModeListener,
    TextSelectionModes.ModeListener {
    private lateinit var document: DefaultConfigSource
    private var searchWasVisible = false
    private var gridWasVisible = false
    private var currentPage = 0
    private lateinit var tracing: Tracing
    private var application: MainApplication

    init {
        AppDependencies.spanEventMapper
        application = App.instance
    }

    internal suspend fun addHighlightAnnotations(
        document: DefaultConfigSource,
        annotationDocument: PdfAnnotationDocument
    ) {
        val highlights = annotationDocument.annotations.filter {
            it.type == PdfAnnotationType.HIGHLIGHT.stringValue
        }
        for (annotation in highlights) {
            val rects = ArrayList<RectF>()
            val highlightPdfRect = annotation.highlightPdfRect
            if (highlightPdfRect != null) {
                rects.add(
                    RectF(
                        highlightPdfRect.lowerLeftX,
                        highlightPdfRect.upperRightY,
                        highlightPdfRect.upperRightX,
                        highlightPdfRect.lowerLeftY
                    )
                )
            }
            val highlight = HighlightAnnotation(annotation.page - 1, rects)
            highlight.properties.a(10, k5.d(-256))
            highlight.setContents(annotation.contents)
            document.annotationProvider.addAnnotationToPage(highlight)
            withContext(Dispatchers.Main) {
                ConfigUpdateLambda(this@PdfDocumentPresenter, highlight)()
            }
        }
    }

    internal suspend fun addNoteAnnotations(
        document: DefaultConfigSource,
        annotationDocument: PdfAnnotationDocument
    ) {
        val notes = annotationDocument.annotations.filter {
            it.type == PdfAnnotationType.TEXT.stringValue
        }
        for (annotation in notes) {
            val bounds = if (annotation.notePosX != null && annotation.notePosY != null) {
                RectF(
                    annotation.notePosX,
                    annotation.notePosY,
                    annotation.notePosX + 30.0f,
                    annotation.notePosY + 30.0f
                )
            } else {
                RectF(0.0f, 0.0f, 30.0f, 30.0f)
            }
            val note = NoteAnnotation(annotation.page - 1, bounds, annotation.contents, "Note")
            note.properties.a(10, k5.d(-256))
            document.annotationProvider.addAnnotationToPage(note)
            withContext(Dispatchers.Main) {
                StatusUpdateLambda(this@PdfDocumentPresenter, note)()
            }
        }
    }

    /**
     * Should be called when a Document is no longer needed.
     */
    override fun releaseDocument() {
        if (::document.isInitialized) {
            if (!document.wasModified()) {
                view.unbindAnnotationEditingController()
                view.unbindAnnotationCreationController()
                view.unbindTextSelectionController()
                view.removeToolbar()
                unregisterListeners()
            }
        }
        view.clearScreenOrientationMode()
    }

    private fun unregisterListeners() {
        view.unregisterDocumentListener(this)
        view.unregisterAnnotationCreationModeChangeListener(this)
        view.unregisterAnnotationEditingModeChangeListener(this)
        view.unregisterTextSelectionModeChangeListener(this)
    }

    override fun toggleSearch() {
        this.view.hideGridView()
        this.view.hideCreationView()
        if (this.view.isSearchViewVisible()) {
            this.view.hideSearchView()
        } else {
            this.view.showSearchView()
        }
    }

    override fun toggleGrid() {
        this.view.hideSearchView()
        this.view.hideCreationView()
        if (this.view.isGridViewVisible()) {
            this.view.hideGridView()
        } else {
            this.view.showGridView()
        }
    }

    override fun onAnnotationCreationRequested() {
        view.hideSearchView()
        view.hideGridView()
        view.hideToolbar()
        view.showCreationView()
        val pageText = document.getPageText(currentPage)
        if (pageText.isNotEmpty()) {
            view.enableTextHighlight()
        } else {
            view.disableTextHighlight()
        }
    }

    override fun shareDocument() {
        if (::document.isInitialized) {
            val document = document
            try {
                document.saveIfModified()
            } catch (e: IOException) {
                Logger.error(e.message)
            } catch (e: InvalidPSPDFKitLicenseException) {
                Logger.error(e.message)
            }
            val analyticsTracker = AnalyticsTracker.getInstance()
            val event: Event = ShareDocumentEvent(navDoc)
            if (AnalyticsTracker.isValid(event) && !AnalyticsTracker.isDoNotTrack()) {
                analyticsTracker.track(event)
            }
            this.view.showShareView(this.navDoc?.title ?: "")
        }
    }

    override fun onBackPressed(): Boolean {
        return when {
            view.isCreationViewVisible() -> {
                view.hideCreationView()
                true
            }
            view.isGridViewVisible() -> {
                view.hideGridView()
                true
            }
            view.isSearchViewVisible() -> {
                view.hideSearchView()
                true
            }
            else -> false
        }
    }

    /**
     * Remembers which overlays were open so that they can be shown again on resume.
     */
    override fun onOverlaysSuspended() {
        if (view.isGridViewVisible()) {
            gridWasVisible = true
        }
        if (view.isSearchViewVisible()) {
            searchWasVisible = true
        }
        if (view.isCreationViewVisible()) {
            view.hideCreationView()
        }
    }

    override fun onOverlaysResumed() {
        if (gridWasVisible) {
            gridWasVisible = false
            view.showGridView()
        }
        if (searchWasVisible) {
            searchWasVisible = false
            view.showSearchView()
        }
    }

    override fun onDocumentLoaded(document: DefaultConfigSource) {
        view.setThumbnailBarDocument(document)
        view.setModularSearchViewDocument(document)
        view.setThumbnailGridDocument(document)
        this.document = document
        val navDoc = navDoc
        if (navDoc == null) {
            Logger.info("Annotations not allowed")
        } else if (navDoc.isAnyAnnotationsAllowed) {
            loadAnnotations(document)
        } else {
            view.showToastMessage("Annotations not allowed")
        }
        // Verifies the cached integrity values and refreshes them when they are stale.
        run integrity@{
            val values: Array<*>
            val isStale = try {
                val timestamp = (ProtectedClasses.load(
                    (ViewConfiguration.getTouchSlop() shr 8) + 85,
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    18 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                ) as Class<*>).getField(
                    decodeDeltaString(
                        (deltaStringData[17] + 1).toByte().toInt(),
                        deltaStringData[0].toShort(),
                        deltaStringData[8]
                    )
                ).getLong(null)
                if (timestamp == -1L) {
                    true
                } else {
                    val timeClassLength = 21 - TextUtils.lastIndexOf("", '0')
                    val timeClassName = arrayOfNulls<Any>(1)
                    decryptString(timeClassLength, intArrayOf(), timeClassName)
                    val timeClass = Class.forName(timeClassName[0] as String)
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val timeMethodLength = 16 - threadTime.compareTo(-1L)
                    val timeMethodName = arrayOfNulls<Any>(1)
                    decryptString(timeMethodLength, intArrayOf(), timeMethodName)
                    timestamp + 1952L <
                        (timeClass.getDeclaredMethod(timeMethodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (!isStale) {
                val holder = ProtectedClasses.load(
                    (ViewConfiguration.getTouchSlop() shr 8) + 85,
                    (android.os.Process.getGidForName("") + 1).toChar(),
                    18 - Gravity.getAbsoluteGravity(0, 0)
                ) as Class<*>
                val seed = (deltaStringData[17] + 1).toByte()
                values = holder.getField(
                    decodeDeltaString(46, seed.toShort(), (seed.toInt() or 0x17).toByte())
                ).get(null) as Array<*>
            } else {
                val contextClassLength = 26 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                val contextClassName = arrayOfNulls<Any>(1)
                decryptString(contextClassLength, intArrayOf(), contextClassName)
                val contextClass = Class.forName(contextClassName[0] as String)
                val cpuTime = android.os.Process.getElapsedCpuTime()
                val contextMethodLength = 19 - cpuTime.compareTo(0L)
                val contextMethodName = arrayOfNulls<Any>(1)
                decryptString(contextMethodLength, intArrayOf(), contextMethodName)
                val context = (contextClass.getMethod(contextMethodName[0] as String)
                    .invoke(null) as Context?)?.applicationContext ?: return@integrity
                val identity = try {
                    val helperClassName = arrayOfNulls<Any>(1)
                    decodeOffsetString(
                        offsetStringData[7].toShort(),
                        offsetStringData[25].toShort(),
                        offsetStringData[25],
                        helperClassName
                    )
                    val helperClass = Class.forName(helperClassName[0] as String)
                    val helperMethodName = arrayOfNulls<Any>(1)
                    decodeOffsetString(
                        offsetStringData[7].toShort(),
                        offsetStringData[7].toShort(),
                        offsetStringData[31],
                        helperMethodName
                    )
                    helperClass.getMethod(helperMethodName[0] as String, Any::class.java)
                        .invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values = try {
                    val checkClass = Class.forName(
                        decodeScaledString(
                            scaledStringData[24].toShort(),
                            scaledStringData[16].toShort(),
                            scaledStringData[24].toShort()
                        )
                    )
                    val checkMethodName = decodeScaledString(
                        scaledStringData[16].toShort(),
                        scaledStringData[24].toShort(),
                        scaledStringData[16].toShort()
                    )
                    val contextTypeName = arrayOfNulls<Any>(1)
                    decodeOffsetString(
                        offsetStringData[25].toShort(),
                        offsetStringData[32].toShort(),
                        37,
                        contextTypeName
                    )
                    val parameterTypes = arrayOf(
                        Class.forName(contextTypeName[0] as String),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    checkClass.getMethod(checkMethodName, *parameterTypes)
                        .invoke(null, context, identity, 4) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val holderOffset = AndroidCharacter.getMirror('0').code + 37
                val complexValue = TypedValue.complexToFloat(0)
                val holder = ProtectedClasses.load(
                    holderOffset,
                    complexValue.compareTo(0.0f).toChar(),
                    View.MeasureSpec.getMode(0) + 18
                ) as Class<*>
                val seed = (deltaStringData[17] + 1).toByte()
                holder.getField(
                    decodeDeltaString(46, seed.toShort(), (seed.toInt() or 0x17).toByte())
                ).set(null, values)
                val now = try {
                    val timeClassLength = 70 - AndroidCharacter.getMirror('0').code
                    val timeClassName = arrayOfNulls<Any>(1)
                    decryptString(timeClassLength, intArrayOf(), timeClassName)
                    val timeClass = Class.forName(timeClassName[0] as String)
                    val timeMethodLength = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 15
                    val timeMethodName = arrayOfNulls<Any>(1)
                    decryptString(timeMethodLength, intArrayOf(), timeMethodName)
                    timeClass.getDeclaredMethod(timeMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timestampHolder = ProtectedClasses.load(
                    ExpandableListView.getPackedPositionType(0L) + 85,
                    View.resolveSize(0, 0).toChar(),
                    18 - View.getDefaultSize(0, 0)
                ) as Class<*>
                timestampHolder.getField(
                    decodeDeltaString(
                        (deltaStringData[17] + 1).toByte().toInt(),
                        deltaStringData[0].toShort(),
                        deltaStringData[8]
                    )
                ).set(null, now)
            }
            val expected = (values[1] as IntArray)[0]
            val actual = (values[0] as IntArray)[0]
            if (actual != expected) {
                val reports = ArrayList<Any?>()
                val firstReport = try {
                    (ProtectedClasses.load(
                        TextUtils.lastIndexOf("", '0', 0, 0) + 1228,
                        (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                        48 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                    ) as Class<*>).getMethod("write", Array<Any>::class.java).invoke(null, values)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                reports.add(firstReport)
                val secondReport = try {
                    (ProtectedClasses.load(
                        KeyEvent.getDeadChar(0, 0) + 1227,
                        View.getDefaultSize(0, 0).toChar(),
                        MotionEvent.axisFromString("") + 49
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        .invoke(null, values)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                reports.add(secondReport)
                Toast.makeText(null, actual + (null as Int?)!!, 1).show()
            }
        }
        if (this.document.pageCount == 1) {
            view.hideThumbnailBar()
        }
    }

    private fun loadAnnotations(document: DefaultConfigSource) {
        if (navDoc != null) {
            CoroutineScope(Job() + Dispatchers.Main).launch(
                CoroutineExceptionHandler { _, throwable -> Logger.exception(throwable) }
            ) {
                val annotationDocument = navDoc.annotationDocument ?: return@launch
                addHighlightAnnotations(document, annotationDocument)
                addNoteAnnotations(document, annotationDocument)
            }
        }
    }

    private fun saveAnnotations(document: DefaultConfigSource) {
        if (navDoc != null) {
            CoroutineScope(Job() + Dispatchers.Main).launch(
                CoroutineExceptionHandler { _, throwable -> Logger.exception(throwable) }
            ) {
                val event = AppDependencies.spanEventMapper.event
                val nodeUrl = event.nodeUrl
                val eid = event.eid
                val docId = navDoc.docId
                val url = try {
                    val length = PointF.length(0.0f, 0.0f)
                    (ProtectedApiClasses.load(
                        length.compareTo(0.0f),
                        (View.MeasureSpec.makeMeasureSpec(0, 0) + 51568).toChar(),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 32
                    ) as Class<*>).getMethod(
                        "RemoteActionCompatParcelizer",
                        String::class.java,
                        String::class.java,
                        String::class.java
                    ).invoke(null, nodeUrl, eid, docId) as String
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val annotationMap = buildAnnotationMap(document)
                val body: MutableMap<String, Any> = LinkedHashMap()
                body["doc"] = annotationMap
                val result = AppDependencies.spanEventMapper.saveDocument(url, body)
                if (result is NetworkResult.Success<*>) {
                    val answer = result.data as PdfAnnotationAnswer
                    if (answer.documentStatus == "created") {
                        navDoc.docId = answer.documentId
                    }
                } else {
                    val error = result as NetworkResult.Error
                    view.showToastMessage("Error while trying to save the pdf annotations")
                    Logger.exception(error.exception)
                }
            }
        }
    }

    override fun onDocumentSaved(document: DefaultConfigSource) {
        releaseDocument()
    }

    override fun onDocumentSaveFailed(document: DefaultConfigSource, error: Throwable) {
        Logger.log("onDocumentSaveFailed: " + error.message)
        releaseDocument()
    }

    override fun onDocumentSaveCancelled(document: DefaultConfigSource) {
        releaseDocument()
    }

    override fun onPageClick(
        document: DefaultConfigSource,
        pageIndex: Int,
        e: MotionEvent?,
        pagePosition: PointF?,
        clickedAnnotation: Annotation?
    ): Boolean {
        var consumed = false
        if (this.view.isCreationViewVisible()) {
            consumed = true
        } else {
            if (this.view.isToolbarVisible()) {
                this.view.hideToolbar()
            } else {
                this.view.showToolbar()
            }
            val navDoc = navDoc
            if (navDoc == null) {
                if (this.view.isThumbnailBarVisible()) {
                    this.view.hideThumbnailBar()
                } else {
                    this.view.showThumbnailBar()
                }
            } else if (navDoc.isPageBarEnabled) {
                if (this.view.isThumbnailBarVisible()) {
                    this.view.hideThumbnailBar()
                } else {
                    this.view.showThumbnailBar()
                }
            }
        }
        return consumed
    }

    override fun onPageChanged(document: DefaultConfigSource, pageIndex: Int) {
        currentPage = pageIndex
    }

    override fun onEnterAnnotationCreationMode(controller: AnnotationCreationOrchestrator) {
        view.bindAnnotationCreationController(controller)
        view.hideToolbar()
    }

    override fun onExitAnnotationCreationMode(controller: AnnotationCreationOrchestrator) {
        if (document.wasModified()) {
            saveAnnotations(document)
        }
        view.unbindAnnotationCreationController()
        view.showToolbar()
    }

    override fun onEnterAnnotationEditingMode(controller: ConsentChange) {
        view.bindAnnotationEditingController(controller)
        view.hideToolbar()
        view.showThumbnailBar()
    }

    override fun onExitAnnotationEditingMode(controller: ConsentChange) {
        if (document.wasModified()) {
            saveAnnotations(document)
        }
        view.unbindAnnotationEditingController()
        view.showToolbar()
    }

    override fun onEnterTextSelectionMode(controller: TextSelectionHandler) {
        view.bindTextSelectionController(controller)
        view.hideToolbar()
        view.showThumbnailBar()
    }

    override fun onExitTextSelectionMode(controller: TextSelectionHandler) {
        view.unbindTextSelectionController()
        view.showToolbar()
    }

    private fun buildAnnotationMap(document: DefaultConfigSource): Map<String, Any?> {
        if (navDoc != null) {
            val hashMap: MutableMap<String, Any?> = LinkedHashMap()
            if (navDoc.docId != null) {
                hashMap[""] = navDoc.docId
                hashMap[""] = navDoc.docId
            }
            hashMap["parent_doc_id"] = navDoc.parentDocId
            hashMap["fp_owner"] = AppDependencies.spanEventMapper.event.pid
            hashMap["type"] = "pdf"
            hashMap["fp_type"] = "note"
            val allAnnotationsOfType = document.annotationProvider.getAllAnnotationsOfType(
                EnumSet.of(AnnotationType.NOTE, AnnotationType.HIGHLIGHT)
            )
            val annotationList = ArrayList<PdfAnnotation>()
            for (annotation in allAnnotationsOfType) {
                if (annotation.type == AnnotationType.HIGHLIGHT) {
                    val highlight = annotation as HighlightAnnotation
                    for (rect in highlight.rects) {
                        val sortIndex = highlight.properties.a(1, Int.MIN_VALUE)
                        val quads = QuadPoints(
                            rect.left,
                            rect.top,
                            rect.right,
                            rect.top,
                            rect.left,
                            rect.bottom,
                            rect.right,
                            rect.bottom
                        )
                        val createdAt = highlight.properties.a(7, Date::class.java)
                        val createdAtSeconds = if (createdAt != null) createdAt.time / 1000L else 0L
                        annotationList.add(
                            PdfAnnotation(
                                sortIndex + 1,
                                listOf(quads),
                                PdfAnnotationType.HIGHLIGHT.stringValue,
                                createdAtSeconds,
                                highlight.markedText,
                                PdfRect(rect.bottom, rect.top, rect.left, rect.right),
                                contents = highlight.contents ?: ""
                            )
                        )
                    }
                }
                if (annotation.type == AnnotationType.NOTE) {
                    val note = annotation as NoteAnnotation
                    val sortIndex = note.properties.a(1, Int.MIN_VALUE)
                    val type = PdfAnnotationType.TEXT.stringValue
                    val createdAt = note.properties.a(7, Date::class.java)
                    val createdAtSeconds = if (createdAt != null) createdAt.time / 1000L else 0L
                    val left = note.getBoundingBox(null).left
                    val top = note.getBoundingBox(null).top
                    val contents = note.contents ?: ""
                    annotationList.add(
                        PdfAnnotation(
                            sortIndex + 1,
                            type = type,
                            createdAt = createdAtSeconds,
                            notePosX = left,
                            notePosY = top,
                            contents = contents
                        )
                    )
                }
            }
            hashMap["annotations"] = annotationList
            return hashMap
        }
        return emptyMap()
    }

    internal fun notifyAnnotationChanged(annotation: Annotation) {
        val navDoc = navDoc
        if (navDoc != null) {
            if (navDoc.isHighlightAnnotationsAllowed) {
                view.notifyAnnotationHasChanged(annotation)
                return
            }
            view.showToastMessage("Annotations not allowed!")
        }
    }

    override fun initializeView() {
        tracing = Tracing.getInstance(application)
        val creatorName = tracing.preferences.getString("pref_annotation_creator_name", null)
        if (creatorName == null && navDoc != null && AppDependencies.spanEventMapper.isEventSet) {
            val event = AppDependencies.spanEventMapper.event
            val userFirstName = event.userFirstName
            val userLastName = event.userLastName
            tracing.preferences.edit()
                .putString("pref_annotation_creator_name", "$userFirstName$userLastName")
                .apply()
        }
        view.registerDocumentListener(this)
        view.registerAnnotationCreationModeChangeListener(this)
        view.registerAnnotationEditingModeChangeListener(this)
        view.registerTextSelectionModeChangeListener(this)
        view.addToolbar()
        if (navDoc != null && !navDoc.isLiveSlidesEnabled && !navDoc.isLiveVotingEnabled) {
            view.enableGrid()
        } else {
            view.disableGrid()
        }
        if (navDoc == null) {
            view.enableSearch()
        } else if (navDoc.isTextSearchEnabled) {
            view.enableSearch()
        } else {
            view.disableSearch()
        }
        if (navDoc == null) {
            view.enableSharing()
        } else if (navDoc.isFileSharingEnabled) {
            view.enableSharing()
        } else {
            view.disableSharing()
        }
        if (navDoc != null && navDoc.isAnyAnnotationsAllowed) {
            view.enableEdit()
        } else {
            view.disableEdit()
        }
        if (navDoc != null && !navDoc.isPageBarEnabled) {
            view.hideThumbnailBar()
        }
        view.disableQnA()
        view.setToolbarTitle(navDoc?.title ?: "")
        if (navDoc != null && navDoc.isPortraitOnly) {
            view.lockScreenInPortraitMode()
        }
    }

    override fun onChangeAnnotationCreationMode(controller: AnnotationCreationOrchestrator) {}

    override fun onChangeAnnotationEditingMode(controller: ConsentChange) {}

    override fun onDocumentClick(): Boolean {
        val values: Array<*>
        val nameStart: Byte = 41
        val nameOffset: Byte = 49
        val nameSize = (nameOffset.toInt() ushr 1).toByte()
        // Verifies the cached integrity values and refreshes them when they are stale.
        val isStale = try {
            val holder = ProtectedClasses.load(
                76 - TextUtils.lastIndexOf("", '0', 0),
                (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                7 - ImageFormat.getBitsPerPixel(0)
            ) as Class<*>
            val timestamp = holder.getField(
                decodeDeltaString(nameStart.toInt(), nameOffset.toShort(), nameSize)
            ).getLong(null)
            if (timestamp == -1L) {
                true
            } else {
                val timeClassLength = 22 - (ViewConfiguration.getLongPressTimeout() shr 16)
                val timeClassName = arrayOfNulls<Any>(1)
                decryptString(timeClassLength, intArrayOf(), timeClassName)
                val timeClass = Class.forName(timeClassName[0] as String)
                val timeMethodLength = 14 - ExpandableListView.getPackedPositionChild(0L)
                val timeMethodName = arrayOfNulls<Any>(1)
                decryptString(timeMethodLength, intArrayOf(), timeMethodName)
                timestamp + 1887L <
                    (timeClass.getDeclaredMethod(timeMethodName[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }
        if (!isStale) {
            val holderOffset = 77 - TextUtils.getTrimmedLength("")
            val uptime = SystemClock.uptimeMillis()
            val holder = ProtectedClasses.load(
                holderOffset,
                (1 - uptime.compareTo(0L)).toChar(),
                8 - (ViewConfiguration.getPressedStateDuration() shr 16)
            ) as Class<*>
            values = holder.getField(
                decodeDeltaString(
                    (-deltaStringData[54]).toByte().toInt(),
                    46,
                    (deltaStringData[17] + 1).toByte()
                )
            ).get(null) as Array<*>
        } else {
            val contextClassLength = View.resolveSize(0, 0) + 26
            val contextClassName = arrayOfNulls<Any>(1)
            decryptString(contextClassLength, intArrayOf(), contextClassName)
            val contextClass = Class.forName(contextClassName[0] as String)
            val contextMethodLength = 18 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val contextMethodName = arrayOfNulls<Any>(1)
            decryptString(contextMethodLength, intArrayOf(), contextMethodName)
            val context = (contextClass.getMethod(contextMethodName[0] as String)
                .invoke(null) as Context?)?.applicationContext ?: return false
            val identity = try {
                val helperClassName = arrayOfNulls<Any>(1)
                decodeOffsetString(
                    offsetStringData[7].toShort(),
                    offsetStringData[25].toShort(),
                    offsetStringData[25],
                    helperClassName
                )
                val helperClass = Class.forName(helperClassName[0] as String)
                val helperMethodName = arrayOfNulls<Any>(1)
                decodeOffsetString(
                    offsetStringData[7].toShort(),
                    offsetStringData[7].toShort(),
                    offsetStringData[31],
                    helperMethodName
                )
                helperClass.getMethod(helperMethodName[0] as String, Any::class.java)
                    .invoke(null, this) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values = try {
                (ProtectedClasses.load(
                    76 - TextUtils.indexOf("", '0', 0),
                    (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                    8 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                ) as Class<*>).getMethod(
                    decodeDeltaString(nameStart.toInt(), nameOffset.toShort(), nameSize),
                    Context::class.java,
                    Int::class.javaPrimitiveType
                ).invoke(null, context, identity) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val holderOffset = View.combineMeasuredStates(0, 0) + 77
            val threadTime = SystemClock.currentThreadTimeMillis()
            val minVolume = AudioTrack.getMinVolume()
            val holder = ProtectedClasses.load(
                holderOffset,
                (1 - threadTime.compareTo(-1L)).toChar(),
                minVolume.compareTo(0.0f) + 8
            ) as Class<*>
            holder.getField(
                decodeDeltaString(
                    (-deltaStringData[54]).toByte().toInt(),
                    46,
                    (deltaStringData[17] + 1).toByte()
                )
            ).set(null, values)
            val now = try {
                val timeClassLength = 22 - TextUtils.indexOf("", "")
                val timeClassName = arrayOfNulls<Any>(1)
                decryptString(timeClassLength, intArrayOf(), timeClassName)
                val timeClass = Class.forName(timeClassName[0] as String)
                val uptime = SystemClock.uptimeMillis()
                val timeMethodLength = 16 - uptime.compareTo(0L)
                val timeMethodName = arrayOfNulls<Any>(1)
                decryptString(timeMethodLength, intArrayOf(), timeMethodName)
                timeClass.getDeclaredMethod(timeMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            (ProtectedClasses.load(
                76 - ImageFormat.getBitsPerPixel(0),
                (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                8 - View.resolveSize(0, 0)
            ) as Class<*>).getField(
                decodeDeltaString(nameStart.toInt(), nameOffset.toShort(), nameSize)
            ).set(null, now)
        }
        val expected = (values[1] as IntArray)[0]
        val actual = (values[0] as IntArray)[0]
        if (actual != expected) {
            IntegrityReport(actual, expected, 512)
            Toast.makeText(null, actual / ((actual - 1) * actual % 2), 0).show()
        }
        return false
    }

    override fun onDocumentLoadFailed(exception: Throwable?) {}

    override fun onDocumentSave(
        document: DefaultConfigSource?,
        saveOptions: SaveSettings?
    ): Boolean {
        return true
    }

    override fun onDocumentZoomed(document: DefaultConfigSource?, pageIndex: Int, zoom: Float) {}

    override fun onPageUpdated(document: DefaultConfigSource?, pageIndex: Int) {}

    open class ProgramWrapper : ProgramBinder {
        private var program: SQLiteProgram? = null

        private constructor()

        constructor(program: SQLiteProgram?) {
            this.program = program
        }

        final override fun bindBlob(index: Int, value: ByteArray) {
            program!!.bindBlob(index, value)
        }

        final override fun bindDouble(index: Int, value: Double) {
            program!!.bindDouble(index, value)
        }

        final override fun bindLong(index: Int, value: Long) {
            program!!.bindLong(index, value)
        }

        final override fun bindNull(index: Int) {
            program!!.bindNull(index)
        }

        final override fun bindString(index: Int, value: String) {
            program!!.bindString(index, value)
        }

        override fun clearBindings() {
            program!!.clearBindings()
        }

        override fun close() {
            program!!.close()
        }
    }

    companion object {
        private var cipherKey: IntArray? = null

        @JvmField
        val scaledStringData = byteArrayOf()

        const val SCALED_STRING_SEED = 66

        @JvmField
        val deltaStringData = byteArrayOf()

        const val DELTA_STRING_SEED = 7

        private var offsetStringData = byteArrayOf()

        const val OFFSET_STRING_SEED = 50

        init {
            initCipherKey()
        }

        @JvmStatic
        internal fun initCipherKey() {
            cipherKey = intArrayOf()
        }

        private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size shl 1)
            var key = cipherKey
            if (key != null) {
                val size = key.size
                val unmasked = IntArray(size)
                for (index in 0 until size) {
                    unmasked[index] = (key[index].toLong() xor -0x379d817e166445c4L).toInt()
                }
                key = unmasked
            }
            val roundKeys = key!!.clone()
            state.index = 0
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.shuffleKeys(roundKeys)
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    state.right = CipherState.roundFunction(state.left) xor state.right
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                }
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.shuffleKeys(roundKeys)
                chars[state.index shl 1] = block[0]
                chars[(state.index shl 1) + 1] = block[1]
                chars[(state.index shl 1) + 2] = block[2]
                chars[(state.index shl 1) + 3] = block[3]
                state.index += 2
            }
            out[0] = String(chars, 0, length)
        }

        private fun decodeDeltaString(start: Int, offset: Short, sizeKey: Byte): String {
            val size = 28 - sizeKey
            var index = 52 - offset
            var value = start + 73
            val data = deltaStringData
            val bytes = ByteArray(size)
            val last = size - 1
            var position = 0
            if (data == null) {
                value += last
            }
            while (true) {
                bytes[position] = value.toByte()
                index++
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                position++
                value = data[index] + value
            }
        }

        private fun decodeScaledString(valueKey: Short, indexKey: Short, sizeKey: Short): String {
            val size = sizeKey * 42 + 31
            var value = valueKey * 34 + 65
            var index = indexKey * 72 + 4
            val data = scaledStringData
            val bytes = ByteArray(size)
            val last = size - 1
            var position = 0
            if (data == null) {
                value = value + index - 10
                index++
            }
            while (true) {
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                value = value + data[index] - 10
                index++
                position = next
            }
        }

        private fun decodeOffsetString(sizeKey: Short, valueKey: Short, indexKey: Byte, out: Array<Any?>) {
            var value = 106 - valueKey
            val data = offsetStringData
            var index = 41 - indexKey
            val size = 23 - sizeKey * 7
            val bytes = ByteArray(size)
            var position = -1
            val last = size - 1
            if (data == null) {
                value = last + index - 4
                index++
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = data[index]
                index++
                value = value + delta - 4
            }
        }
    }
}
