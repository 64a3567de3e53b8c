package com.prirero.android.fragments

import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.honda.hondaevents.R
import com.prirero.android.adapters.recyclerviews.EndlessScroll
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.models.block.TextBlockInfo
import com.prirero.android.models.navdoc.BlocksListNavDoc
import views.NavView

class BlocksListNavFragment : ScrollableNavFragment<BlocksListNavDoc, NavView>(), EndlessScroll {
    var blocks: List<BlockInfo<*, *>> = emptyList()
    private var isNewContent: Boolean = false

    private fun toggleLoadNewVisibility(toggle: Boolean) {
        val loadNewHolder = navView?.loadNewHolder()

        loadNewHolder?.apply {
            if (loadNewText.visibility == View.GONE && !toggle) return

            if (loadNewText.visibility == View.VISIBLE && toggle) return

            loadNewText.alpha = if (toggle) 0f else .95f
            loadNewText.scaleX = if (toggle) .5f else 1f
            loadNewText.scaleY = if (toggle) .5f else 1f

            loadNewText.animate()
                    .alpha(if (toggle) .95f else 0f)
                    .scaleX(if (toggle) 1f else .5f)
                    .scaleY(if (toggle) 1f else .5f)
                    .setListener(LoadNewAnimatorListener(toggle, loadNewText))
                    .setDuration(300)
                    .start()
        }
    }

    private fun findInCollection(target: String, collection: List<BlockInfo<*, *>>?): Int {
        for (index in collection!!.indices) {
            if (collection[index].id.equals(target, true)) {
                return index
            }
        }

        return -1
    }

    private fun isEmptyMeetings(blocks: List<BlockInfo<*, *>>): Boolean {
        // the nav doc ids are kept encoded and resolved at runtime
        val isMeetingsEmpty = navDoc.id == run {
            val os = arrayOfNulls<Any>(1)
            decodeString(charArrayOf(), Gravity.getAbsoluteGravity(0, 0).toChar(), charArrayOf(), charArrayOf(),
                    ImageFormat.getBitsPerPixel(0) + 1, os)
            (os[0] as String).intern()
        } && blocks.size == 1 && blocks.all { it is TextBlockInfo }

        return isMeetingsEmpty
    }

    private fun hideEmptyState() {
        navView.hideEmptyContent()
    }

    private fun showEmptyState(blocks: List<BlockInfo<*, *>>) {
        val eligibleIds = listOf(
                run {
                    val os = arrayOfNulls<Any>(1)
                    decodeString(charArrayOf(), (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                            charArrayOf(), charArrayOf(), ViewConfiguration.getEdgeSlop() shr 16, os)
                    (os[0] as String).intern()
                },
                run {
                    val os = arrayOfNulls<Any>(1)
                    decodeString(charArrayOf(), (Gravity.getAbsoluteGravity(0, 0) + 45599).toChar(),
                            charArrayOf(), charArrayOf(), TextUtils.indexOf("", "", 0, 0), os)
                    (os[0] as String).intern()
                }
        )

        val emptyStateEligible = eligibleIds.contains(navDoc.id)
        if (!emptyStateEligible) return

        val emptyStateIcon = getEmptyStateDrawable()
        val emptyStateTitle = getEmptyStateTitle()
        val emptyStateDescription = getEmptyStateDescription(blocks)
        val emptyStateCta = getEmptyStateButtonTitle()

        navView.showEmptyContent(
                drawable = emptyStateIcon,
                title = emptyStateTitle,
                description = emptyStateDescription,
                ctaTitle = emptyStateCta?.first,
                ctaScript = emptyStateCta?.second)
    }

    private fun getEmptyStateDrawable(): Drawable? {
        var drawable: Drawable? = null

        when (navDoc.id) {
            run {
                val os = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), (ViewConfiguration.getTapTimeout() shr 16).toChar(), charArrayOf(),
                        charArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0), os)
                (os[0] as String).intern()
            } -> context?.let {
                drawable = it.getDrawable(R.drawable.ic_empty_meetings)
            }
            run {
                val os = arrayOfNulls<Any>(1)
                val length = PointF.length(0.0f, 0.0f)
                decodeString(charArrayOf(), (45647 - AndroidCharacter.getMirror('0').code).toChar(), charArrayOf(),
                        charArrayOf(), if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1, os)
                (os[0] as String).intern()
            } -> context?.let {
                drawable = it.getDrawable(R.drawable.ic_empty_contacts)
            }
        }
        return drawable
    }

    private fun getEmptyStateTitle(): String {
        var title = ""

        when (navDoc.id) {
            run {
                val os = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), (AndroidCharacter.getMirror('0').code - 48).toChar(), charArrayOf(),
                        charArrayOf(), ViewConfiguration.getKeyRepeatDelay() shr 16, os)
                (os[0] as String).intern()
            } -> {
                title = trHelper.read("section_title.meetings")
            }
            run {
                val os = arrayOfNulls<Any>(1)
                decodeString(charArrayOf(), (TextUtils.indexOf("", '0', 0) + 45600).toChar(), charArrayOf(),
                        charArrayOf(), KeyEvent.getModifierMetaStateMask().toByte() + 1, os)
                (os[0] as String).intern()
            } -> {
                title = trHelper.read("nav_scan.bcx.nocontents.title")
            }
        }
        return title
    }
}
