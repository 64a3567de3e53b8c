/*
 * Bottom sheet that shows a scan result: a header block fills the collapsed peek area, and an
 * optional nav fragment appears on expansion. Arguments carry the ScanResult, the initial sheet
 * state and whether the sheet can be hidden. onCreateView binds the views and registers listeners.
 * The sheet behavior is only obtained once the dialog is shown, and the peek height is set once
 * the header has a measured height. Sliding crossfades the header and nav layers.
 */
package com.prirero.android.lock.event.view

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.honda.hondaevents.R
import com.prirero.android.concurrent.AsyncTask
import com.prirero.android.fragments.NavFragment
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.modules.qrscanner.ScanResult
import com.prirero.android.utils.ObjectMapperFactory
import org.apache.commons.lang3.NotImplementedException
import app.CallbackHelperFactory
import common.Logger
import common.TranslationHelper
import o.NavDocRegistry

@SuppressLint("ValidFragment")
open class LockBottomSheet : BottomSheetDialogFragment() {

	companion object {
		const val EXTRA_SCAN_RESULT = "ScannerBottomSheet#ScanResult"
		/**
		 * Holds a BottomSheetBehavior state int; it is read when the header is first measured and
		 * defaults to collapsed.
		 */
		const val EXTRA_STATE = "ScannerBottomSheet#State"
		/**
		 * Defaults to true when absent.
		 */
		const val EXTRA_DISMISSABLE = "ScannerBottomSheet#Dismissable"
	}

	private lateinit var headerLayout: FrameLayout
	private lateinit var navLayout: FrameLayout
	private lateinit var closeSheetButton: ImageButton
	/**
	 * Assigned only in the dialog's show listener.
	 */
	private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

	private var listener: Listener? = null
	/**
	 * Read by the show listener and resultHasNav, which need it assigned from the arguments.
	 */
	private lateinit var scanResult: ScanResult

	override fun onDestroy() {
		super.onDestroy()
	}

	fun setListener(listener: Listener?) {
		this.listener = listener
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val dialog = object : BottomSheetDialog(requireActivity(), theme) {
			override fun onBackPressed() {
				listener?.apply {
				}
			}
		}

		// Keeps the window behind the sheet from being dimmed
		if (dialog.window != null)
			dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

		return dialog
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		if (arguments != null && arguments!!.getSerializable(EXTRA_SCAN_RESULT) != null)
			scanResult = arguments!!.getSerializable(EXTRA_SCAN_RESULT) as ScanResult

		val view = inflater.inflate(R.layout.bottom_sheet_scanner, container, true) as ViewGroup

		headerLayout = view.findViewById<FrameLayout>(R.id.header)!!
		navLayout = view.findViewById<FrameLayout>(R.id.nav)!!
		closeSheetButton = view.findViewById<ImageButton>(R.id.closeSheetButton)!!

		// The dialog already exists here because onCreateDialog runs before onCreateView, and
		// initDialogListener relies on that.
		initListeners()

		return view
	}

	private fun initListeners() {
		initHeaderListener()
		initButtonListener()
		initDialogListener()
	}

	private fun initHeaderListener() {
		headerLayout.setOnClickListener {
			// Expands only when there is nav content, and ignores taps made before the dialog has
			// shown.
			if (::bottomSheetBehavior.isInitialized && resultHasNav())
				bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
		}
	}

	private fun initButtonListener() {
		closeSheetButton.setOnClickListener {
			// Steps down one level: expanded becomes collapsed, and collapsed becomes hidden only
			// if hideable; dragging or settling states are ignored.
			when (bottomSheetBehavior.state) {
				BottomSheetBehavior.STATE_EXPANDED ->
					bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

				BottomSheetBehavior.STATE_COLLAPSED -> {
					if (bottomSheetBehavior.isHideable)
						bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
				}
			}
		}
	}

	private fun initDialogListener() {
		// Runs after the dialog is shown, when the design_bottom_sheet view exists.
		dialog!!.setOnShowListener { dialog ->

			bottomSheetBehavior = BottomSheetBehavior.from((dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)!!)

			// Set up header view
			val headerCreator = scanResult.headerCardBlock
					.newBlockCreator
					.createNewBlockView(headerLayout, 1)
					.registerReloadTriggers()

			// Setup and theming of the block wait until its lazy data has loaded.
			headerCreator.loadLazyBlockData {
				headerCreator.setupBlockView().themeBlockView()
			}

			val blockView = headerCreator.viewHolder.blockView

			// compute height of view after the block data is loaded, then show bottom sheet
			blockView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
				override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
					// Waits for a non-zero height that differs from the previous one and removes
					// itself, so it applies once; e.g. an old height of 0 and a new one of 240
					// gives a peek height of 240.
					if (v.height != 0 && v.height != oldBottom - oldTop) {
						blockView.removeOnLayoutChangeListener(this)

						bottomSheetBehavior.peekHeight = v.height
						// The state is applied after the peek height, so the collapsed sheet shows
						// exactly the header.
						bottomSheetBehavior.state = arguments!!.getInt(EXTRA_STATE, BottomSheetBehavior.STATE_COLLAPSED)
						bottomSheetBehavior.isHideable = arguments!!.getBoolean(EXTRA_DISMISSABLE, true)
					}
				}
			})

			// Adding the view causes the layout pass that the listener above observes.
			headerLayout.addView(blockView)


			// Set up nav view if nav exists
			if (resultHasNav()) {
				bottomSheetBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
						override fun onStateChanged(bottomSheet: View, newState: Int) {
							// Hidden dismisses the fragment, while collapsed and expanded put the
							// matching layer on top, fully opaque, so it receives touches.
							when (newState) {
								BottomSheetBehavior.STATE_HIDDEN -> dismiss()

								BottomSheetBehavior.STATE_COLLAPSED -> {
									headerLayout.alpha = 1f
									navLayout.alpha = 0f

									headerLayout.bringToFront()
								}

								BottomSheetBehavior.STATE_EXPANDED -> {
									navLayout.bringToFront()

									headerLayout.alpha = 0f
									navLayout.alpha = 1f
								}
							}
						}

						override fun onSlide(bottomSheet: View, slideOffset: Float) {
							// slideOffset runs from 0 when collapsed to 1 when expanded; e.g. 0.25
							// gives the header 0.75 and the nav 0.25.
							headerLayout.alpha = 1.0f - slideOffset
							navLayout.alpha = slideOffset
						}
					})

				// nav is non-null here because resultHasNav was checked.
				loadNav(scanResult.nav!!)
			}
		}
	}


	override fun onStart() {
		super.onStart()

		disableDismissWhenTouchOutside()
	}

	private fun disableDismissWhenTouchOutside() {
		// Clearing the click listener on the outside touch area stops taps outside the sheet from
		// dismissing it.
		dialog!!.window!!.decorView.requireViewById<View>(R.id.touch_outside).setOnClickListener(null)
	}

	private fun resultHasNav(): Boolean {
		return scanResult.nav != null
	}

	private fun loadNav(navHeader: HashMap<String, Any>) {

		val navDocuments = NavDocRegistry.instance.navDocuments()

		val id = navHeader["_id"] as String
		// Registry entries are keyed by the header's "_id" and copied into a new map before being
		// displayed.
		if (navDocuments.containsKey(id)) {
			val nav = HashMap<String, Any>()
			nav.putAll(navDocuments[id]!!)
			displayNav(nav)
			return
		}

		// Otherwise a background task is used; a result goes to displayNav and errors are logged.
		object : AsyncTask<Any?, Any?, Any?>() {

			@Throws(Exception::class)
			override fun doInBackground(vararg params: Any?): Any? {
				throw NotImplementedException("Need to execute appScripts with return value")
			}

			override fun onSuccess(result: Any?) {
				displayNav(result as Map<String, Any>)
			}

			override fun onError(ex: Throwable?) {
				Logger.error(Exception(ex), "Exception while loading nav for Scanner Bottom Sheet")
			}
		}.execute()
	}

	private fun displayNav(navData: Map<String, Any>) {
		try {
			val nd = ObjectMapperFactory.getObjectMapper().convertValue(navData, NavDoc::class.java)

			// The title is replaced only when this fragment has a target fragment.
			if (targetFragment != null)
				nd.title = TranslationHelper.getInstance().read("section_title.scan")

			var nf: NavFragment<*, *>

			try {
				// The fragment class comes from the nav directions type, is created reflectively
				// and gets arguments built from the doc; an IllegalStateException makes the method
				// return without showing a nav.
				nf = nd.navDirectionsType.fragmentClass.newInstance() as NavFragment<*, *>
				val args = CallbackHelperFactory.bundleOf(nd)

				nf.arguments = args

			} catch (e: IllegalStateException) {
				return
			}

			childFragmentManager.beginTransaction().apply {
				// Uses the child fragment manager so the nav fragment lives inside this sheet's
				// R.id.nav container.
				replace(R.id.nav, nf, null)
				commit()
			}

		} catch (e: Exception) {
			// Other failures are logged, and the sheet stays without a nav.
			Logger.error(e, "Exception while adding nav to Scanner Bottom Sheet")
		}

	}

	/**
	 * Has no methods; it is held through setListener.
	 */
	interface Listener

}
