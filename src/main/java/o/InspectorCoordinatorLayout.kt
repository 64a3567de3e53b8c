package o

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat as ElevationHelper
import com.pspdfkit.internal.ce
import com.pspdfkit.internal.ik
import com.pspdfkit.internal.mg
import com.pspdfkit.internal.qb
import com.pspdfkit.internal.qq
import com.pspdfkit.internal.ve
import com.pspdfkit.internal.views.inspector.bottomsheet.a
import com.pspdfkit.ui.inspector.PropertyInspector

/**
 * Coordinator layout that shows a [PropertyInspector] in a bottom sheet.
 *
 * To display a different `PropertyInspector`, call [displayInspector] with the instance
 * you'd like to display. To close the currently active inspector, use [hideInspector].
 */
open class InspectorCoordinatorLayout : CoordinatorLayout, InspectorContainer {

  /**
   * Created in init, so it is non-null once any constructor returns.
   */
  @JvmField
  var sheet: a<PropertyInspector>? = null
  @JvmField
  var inspector: PropertyInspector? = null
  @JvmField
  val listeners = ve<InspectorContainer.Listener>()

  private var bottomInset: Int = 0
  private var paddingBottom: Int = 0
  private var drawUnderBottomInset: Boolean = false
  private var registration: ce.d? = null

  constructor(context: Context) : super(context) {
    init(context, null, 0)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(context, attrs, 0)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init(context, attrs, defStyleAttr)
  }

  /**
   * Does nothing until an inspector is set. The sheet always gets the system bottom inset plus the
   * caller's bottomInset, e.g. 48 + 100 = 148. The inspector is laid out again only when that sum
   * changes.
   */
  private fun updatePadding() {
    if (inspector == null) {
      return
    }
    sheet!!.setBottomInset(paddingBottom + bottomInset)
    val localInset = paddingBottom + bottomInset
    if (inspector!!.read != localInset) {
      inspector!!.read = localInset
      inspector!!.requestLayout()
    }

    val customPadding: Int
    // The layout's own bottom padding is 0 when drawing under the inset. Otherwise it is the
    // system bottom inset only when the visible navigation bar is at least that tall, else 0.
    if (drawUnderBottomInset) {
      customPadding = 0
    } else {
      val activity = qq.a(this)
      val navBarHeight =
        if ((activity.window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0)
          mg.a(activity)
        else
          0
      customPadding = if (navBarHeight >= paddingBottom) {
        // Take navigation bar inset into account.
        paddingBottom
      } else {
        0
      }
    }
    setPadding(paddingLeft, paddingTop, paddingRight, customPadding)
  }

  private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
    layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.MATCH_PARENT
    )

    // Elevation comes from the android:elevation attribute, with a dimension resource as the
    // fallback.
    val ta = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.elevation), defStyleAttr, 0)
    val elevation =
      ta.getDimensionPixelOffset(0, context.resources.getDimensionPixelOffset(2131165760))
    ta.recycle()

    ElevationHelper.setElevation(this, elevation.toFloat())

    val sheet = a<PropertyInspector>(context).apply {
      setCallback(object : a.a_2 {

        private var token: com.pspdfkit.internal.ui.a.b? = null

        override fun onShow(sheet: a<out View>) {
          if (inspector != null) {
            for (listener in listeners) {
              listener.onDisplayPropertyInspector(inspector!!)
            }
            // The token taken here is released in onHide and then cleared, so it is released at
            // most once per show.
            token = qb.a(context, token)
          }

          if (inspector != null) {
            inspector!!.requestFocus()
          }
        }

        override fun onHide(sheet: a<out View>) {
          if (inspector != null) {
            for (listener in listeners) {
              listener.onRemovePropertyInspector(inspector!!)
            }
            inspector!!.IconCompatParcelizer()

            if (this.token != null) {
              qb.b(context, this.token)
              this.token = null
            }
          }
          // Runs on every hide, even when no inspector was set.
          cleanUp()
          ce.f(this@InspectorCoordinatorLayout)
        }
      })
    }
    this.sheet = sheet
    sheet.visibility = View.GONE
    addView(sheet)
  }

  private fun cleanUp() {
    registration?.d()
    ce.f(this)
    // Resets children to just the sheet, which drops the dim view that displayInspector adds at
    // index 0.
    if (childCount > 1 || getChildAt(0) !== sheet) {
      removeAllViews()
      addView(sheet)
    }
    inspector?.let {
      it.IconCompatParcelizer()
      it.setCancelListener(null)
      inspector = null
    }
    // Reset so the next inspector starts without the previous caller's inset. setBottomInset
    // compares against this value.
    bottomInset = 0
  }

  override fun setBottomInset(bottomInset: Int) {
    // An unchanged value returns early and skips a padding and layout pass.
    if (this.bottomInset == bottomInset) {
      return
    }
    this.bottomInset = bottomInset
    updatePadding()
  }

  override fun setDrawUnderBottomInset(drawUnderBottomInset: Boolean) {
    if (this.drawUnderBottomInset != drawUnderBottomInset) {
      this.drawUnderBottomInset = drawUnderBottomInset
      updatePadding()
    }
  }

  final override fun addListener(listener: InspectorContainer.Listener) {
    listeners.a(listener)
  }

  /**
   * Check if the inspector view currently holds this inspector.
   *
   * @param inspector The inspector that we want to check the view has.
   * @return `true` if the inspector view has this inspector, `false` otherwise.
   */
  final override fun hasInspector(inspector: PropertyInspector): Boolean {
    ik.a(inspector, "inspector")
    return this.inspector === inspector
  }

  /**
   * Sets `inspector` as the content of the bottom sheet and shows the sheet.
   *
   * @param inspector The inspector to set the content view for.
   * @param animate Whether to animate showing the sheet.
   * @return false if this inspector is already shown, true otherwise.
   */
  final override fun displayInspector(inspector: PropertyInspector, animate: Boolean): Boolean {
    // Showing the same instance again returns false and changes nothing.
    if (this.inspector != null && this.inspector === inspector) {
      return false
    }

    // Clean up existing inspector.
    if (this.inspector != null) {
      // A previous inspector's sheet is hidden without animation before the content is swapped.
      ce.e(this@InspectorCoordinatorLayout)
      sheet!!.a(false)
    }

    this.inspector = inspector
    inspector.setCancelListener(InspectorCancelListener(this))

    // A transparent, silent full-size view at index 0 lies under the sheet and takes touches
    // outside it.
    if (inspector.AudioAttributesCompatParcelizer) {
      val dimView = View(context)
      dimView.setOnTouchListener(BackgroundTouchListener(this))
      dimView.setBackgroundColor(Color.TRANSPARENT)
      dimView.isSoundEffectsEnabled = false
      addView(dimView, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    updatePadding()
    sheet!!.setContentView(inspector)

    registration = ce.a(this, InspectorSheetListener(this, inspector))
    // onPrepare fires here, before the sheet is shown; onDisplay fires later from the sheet's
    // onShow callback.
    for (listener in listeners) {
      listener.onPreparePropertyInspector(this.inspector!!)
    }
    sheet!!.b(animate && !registration!!.b())

    return true
  }

  /**
   * Hides the bottom sheet if an inspector is currently set.
   *
   * @param animate Whether to animate hiding the sheet.
   * @return false if no inspector is set, true otherwise.
   */
  final override fun hideInspector(animate: Boolean): Boolean {
    if (this.inspector == null) {
      return false
    }

    ce.e(this@InspectorCoordinatorLayout)
    sheet!!.a(animate)
    return true
  }

  /**
   * Left, top and right insets become margins. The bottom inset is only stored and applied through
   * updatePadding. Returning false leaves the insets unconsumed.
   */
  override fun fitSystemWindows(insets: Rect): Boolean {
    val layoutParams = layoutParams
    if (layoutParams is ViewGroup.MarginLayoutParams) {
      layoutParams.leftMargin = insets.left
      layoutParams.topMargin = insets.top
      layoutParams.rightMargin = insets.right
      setLayoutParams(layoutParams)
    }

    paddingBottom = insets.bottom
    updatePadding()

    return false
  }

  /**
   * Always passes false, so the framework never applies its own system-window padding here; insets
   * are handled only in fitSystemWindows.
   */
  override fun setFitsSystemWindows(fitSystemWindows: Boolean) {
    super.setFitsSystemWindows(false)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()

    // Detaching releases the registration, the extra views and the inspector.
    cleanUp()
  }
}
