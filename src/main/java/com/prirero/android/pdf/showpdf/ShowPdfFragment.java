package com.prirero.android.pdf.showpdf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.fragment.NavHostFragment;

import com.honda.hondaevents.R;
import com.pspdfkit.annotations.AnnotationType;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.configuration.page.PageFitMode;
import com.pspdfkit.configuration.page.PageLayoutMode;
import com.pspdfkit.configuration.page.PageScrollDirection;
import com.pspdfkit.document.providers.ContentResolverDataProvider;
import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.kp;
import com.pspdfkit.ui.PdfFragment;
import com.pspdfkit.ui.toolbar.ToolbarCoordinatorLayout;
import com.pspdfkit.utils.PdfUtils;
import com.prirero.android.PrireRoActivity;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.models.navdoc.DocumentNavDoc;
import com.prirero.android.models.navdoc.NavDoc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.EditClickListener;
import o.AnnotationToolbar;
import app.AnnotationCreationHandler;
import app.AnnotationEditingBar;
import app.AnnotationEditingHandler;
import app.AnnotationModes;
import app.ClassResolver;
import app.CreationInspector;
import app.DecodeState;
import o.DefaultConfigSource;
import o.AnnotationCreationInspectorController;
import o.EditingInspectorController;
import o.DocumentEventListener;
import app.EditingInspector;
import app.GridClickListener;
import o.InspectorCoordinatorLayout;
import app.IntegrityFailure;
import app.ModularSearchView;
import o.PdfDocumentPresenter;
import app.PdfDataSource;
import o.DocumentToolbarControl;
import o.Actions;
import app.QnAClickListener;
import o.SearchClickListener;
import app.SearchHighlightProvider;
import app.SearchMatch;
import app.SearchViewListener;
import o.ShareClickListener;
import o.TextSelectionToolbar;
import app.ShowPdfContract;
import app.TextSelectionHandler;
import app.TextSelectionModes;
import app.ThumbnailBarMode;
import app.ThumbnailBarView;
import app.ThumbnailGridView;
import common.TranslationHelper;
import o.DocumentPadding;
import app.ViewUtils;

public class ShowPdfFragment extends PdfFragment implements DocumentPadding.DocumentController, Actions.Listener {

	static final String NAV_DOCUMENT_ARG = "nav_document_arg";
	static final String PDF_FILE_URI_ARG = "pdf_file_uri_arg";
	static final String PSPDFKIT_CONFIGURATION_ARG = "PSPDFKit.Configuration";
	static final String PSPDFKIT_CONTENT_SIGNATURES_ARG = "PSPDFKit.ContentSignatures";
	static final String PSPDFKIT_P_ARG = "";
	private static PdfConfiguration pspdfConfiguration;
	public static final byte[] decodeTableB = {};
	public static final int decodeKeyA;
	public static final byte[] decodeTableA;
	public static final int decodeKeyB;
	private static byte[] decodeTableC;
	public static final int decodeKeyC;
	private static int decodeShiftB;
	private View actionBarButtonView;
	private boolean isTextHighlightEnabled;
	private ModularSearchView pspdfSearchViewModular;
	private ThumbnailBarView pspdfThumbnailBar;
	private ThumbnailGridView pspdfThumbnailGrid;
	private Toolbar toolbar;
	private CreationInspector annotationCreationInspectorController;
	private AnnotationToolbar annotationCreationToolbar;

	private EditingInspector annotationEditingInspectorController;
	private AnnotationEditingBar annotationEditingToolbar;
	private SearchHighlightProvider highlighter;
	private ShowPdfContract.UserActionsListener userActionsListener;
	private Uri pdfFileUri;
	private DocumentToolbarControl pdfToolbar;
	private TextSelectionToolbar textSelectionToolbar;
	private ToolbarCoordinatorLayout toolbarCoordinatorLayout;
	private String toolbarTitle;

	static {
		decodeKeyA = 54;
		decodeTableA = new byte[]{};
		decodeKeyB = 104;
		decodeTableC = new byte[]{};
		decodeKeyC = 19;
		decodeShiftB = -798847199;
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public static Bundle newBundleWithPdfFileUriAndNavDoc(Uri uri, NavDoc navDoc) {
		PdfConfiguration.Builder builder = new PdfConfiguration.Builder();
		PageScrollDirection direction = PageScrollDirection.HORIZONTAL;
		ik.a(direction, "orientation");
		builder.MediaBrowserCompat$CustomActionResultReceiver = direction;
		builder.read = false;
		builder.RatingCompat = true;
		PageLayoutMode layoutMode = PageLayoutMode.SINGLE;
		ik.a(layoutMode, "mode");
		builder.AudioAttributesImplApi26Parcelizer = layoutMode;
		PageFitMode fitMode = PageFitMode.FIT_TO_SCREEN;
		ik.a(fitMode, "mode");
		builder.MediaBrowserCompat$ItemReceiver = fitMode;
		builder.RemoteActionCompatParcelizer = false;
		List<AnnotationType> asList = Arrays.asList(new AnnotationType[]{AnnotationType.HIGHLIGHT, AnnotationType.NOTE});
		if (asList == null) {
			builder.MediaDescriptionCompat = new ArrayList();
		} else {
			builder.MediaDescriptionCompat = asList;
		}
		pspdfConfiguration = builder.build();
		Bundle bundle = new Bundle();
		bundle.putStringArrayList(PSPDFKIT_P_ARG, null);
		bundle.putStringArrayList(PSPDFKIT_CONTENT_SIGNATURES_ARG, null);
		bundle.putParcelable(PSPDFKIT_CONFIGURATION_ARG, pspdfConfiguration);
		bundle.putSerializable(NAV_DOCUMENT_ARG, navDoc);
		bundle.putParcelable(PDF_FILE_URI_ARG, uri);
		bundle.putBoolean("fullscreen", navDoc != null && navDoc.isFullscreen());
		return bundle;
	}

	// Shifts, rotates and optionally reverses the given chars into a string
	private static void decodeChars(char[] encoded, boolean reverse, int offset, int length, int rotation, Object[] out) {
		DecodeState state = new DecodeState();
		char[] decoded = new char[length];
		state.index = 0;
		while (state.index < length) {
			state.current = encoded[state.index];
			decoded[state.index] = (char) (state.current + offset);
			decoded[state.index] = (char) (decoded[state.index] - ((int) (decodeShiftB ^ 0x3497f2ecd0628f64L)));
			state.index++;
		}
		if (rotation > 0) {
			state.rotation = rotation;
			char[] copy = new char[length];
			System.arraycopy(decoded, 0, copy, 0, length);
			System.arraycopy(copy, 0, decoded, length - state.rotation, state.rotation);
			System.arraycopy(copy, state.rotation, decoded, 0, length - state.rotation);
		}
		if (reverse) {
			char[] reversed = new char[length];
			state.index = 0;
			while (state.index < length) {
				reversed[state.index] = decoded[(length - state.index) - 1];
				state.index++;
			}
			decoded = reversed;
		}
		out[0] = new String(decoded);
	}

	// Builds a string by walking decodeTableA
	private static String decodeStringA(byte length, int index, short value) {
		int position = index + 4;
		int current = value + 65;
		byte[] table = decodeTableA;
		int size = length + 4;
		byte[] result = new byte[size];
		int written = -1;
		int last = size - 1;
		if (table == null) {
			written = -1;
			current = current + position + 2;
		}
		while (true) {
			written++;
			result[written] = (byte) current;
			position++;
			if (written == last) {
				return new String(result, 0);
			}
			current = current + table[position] + 2;
		}
	}

	// Builds a string by walking decodeTableB
	private static String decodeStringB(short valueKey, byte lengthKey, short indexKey) {
		int current = 99 - valueKey * 34;
		byte[] table = decodeTableB;
		int position = 47 - indexKey * 44;
		int size = 45 - lengthKey * 14;
		byte[] result = new byte[size];
		int written;
		if (table == null) {
			current = position + -size + 3;
			written = 0;
		} else {
			written = 0;
		}
		while (true) {
			position++;
			int next = written + 1;
			result[written] = (byte) current;
			if (next == size) {
				return new String(result, 0);
			}
			byte step = table[position];
			written = next;
			current = current + -step + 3;
		}
	}

	// Builds a string by walking decodeTableC
	private static void decodeBytes(short lengthKey, int indexKey, int valueKey, Object[] out) {
		int size = lengthKey * 7 + 16;
		int current = 106 - valueKey;
		int position = 41 - indexKey;
		byte[] table = decodeTableC;
		byte[] result = new byte[size];
		int last = size - 1;
		int written;
		if (table == null) {
			position++;
			written = 0;
			current = current - last - 4;
		} else {
			written = 0;
		}
		while (true) {
			result[written] = (byte) current;
			int next = written + 1;
			if (written == last) {
				out[0] = new String(result, 0);
				return;
			}
			byte step = table[position];
			position++;
			written = next;
			current = current - step - 4;
		}
	}

	private void addBottomThumbnailBar(View view) {
		this.pspdfThumbnailBar = new ThumbnailBarView(requireContext());
		this.pspdfThumbnailBar.setId(R.id.pspdf_thumbnailbar_id);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
		layoutParams.gravity = 80;
		this.pspdfThumbnailBar.setOnPageChangedListener((bar, config) -> setPageIndex(config));
		getResources();
		this.pspdfThumbnailBar.setBackgroundColor(1610612736);
		((ViewGroup) view).addView(this.pspdfThumbnailBar, layoutParams);
		ThumbnailBarMode mode = this.pspdfThumbnailBar.mode;
		if (mode == null) {
			throw new AssertionError("Thumbnail bar mode not set");
		}
		registerDocumentListener(mode.getDocumentListener());
	}

	private void addSearchView(View view) {
		this.highlighter = new SearchHighlightProvider(requireContext());
		addDrawableProvider(this.highlighter);
		this.pspdfSearchViewModular = new ModularSearchView(requireContext());
		this.pspdfSearchViewModular.setId(R.id.pspdf_searchview_modular_id);
		this.pspdfSearchViewModular.setVisibility(8);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
		this.pspdfSearchViewModular.setLayoutParams(layoutParams);
		ViewUtils.Layout.runOnLayout(this.toolbar, () -> ((FrameLayout.LayoutParams) this.pspdfSearchViewModular.getLayoutParams()).topMargin = this.toolbar.getMeasuredHeight());
		((ViewGroup) view).addView(this.pspdfSearchViewModular);
		registerDocumentListener(this.pspdfSearchViewModular);
		this.pspdfSearchViewModular.setSearchViewListener(new SearchViewListener() {

			@Override
			public final void onSearchCleared() {
				ShowPdfFragment.this.highlighter.clearItems();
			}

			@Override
			public final void onSearchResultSelected(SearchMatch result) {
				ShowPdfFragment.this.highlighter.setSelectedItem(result);
				if (result != null) {
					ShowPdfFragment.this.scrollTo(PdfUtils.createPdfRectUnion(result.textBlock.pageRects), result.pageIndex, 250, false);
				}
			}

			@Override
			public final void onMoreSearchResults(List<SearchMatch> list) {
				ShowPdfFragment.this.highlighter.addItems(list);
			}
		});
	}

	private void addThumbnailGrid(View view) {
		this.pspdfThumbnailGrid = new ThumbnailGridView(requireContext());
		this.pspdfThumbnailGrid.setId(R.id.pspdf_thumbnail_grid_id);
		this.pspdfThumbnailGrid.setClipToPadding(false);
		this.pspdfThumbnailGrid.setLayoutDirection(0);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
		this.pspdfThumbnailGrid.setVisibility(4);
		((ViewGroup) view).addView(this.pspdfThumbnailGrid, layoutParams);
		registerDocumentListener(this.pspdfThumbnailGrid);
		this.pspdfThumbnailGrid.setOnPageClickListener((grid, i) -> {
			setPageIndex(i);
			grid.hide();
		});
	}

	private void addToolbar(View view) {
		this.toolbar = (Toolbar) getLayoutInflater().inflate(2131624427, null);
		this.toolbar.setId(R.id.fragment_toolbar_id);
		String navBarBgColor = ThemeHelper.getInstance().getThemeConfig().getDefault().path("navigation_bar").path("background_color").asText();
		Number backgroundColor = ThemeHelper.getInstance().parseColor(navBarBgColor);
		if (backgroundColor != null) {
			this.toolbar.setBackgroundColor(backgroundColor.intValue());
		}
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
		layoutParams.gravity = 48;
		((ViewGroup) view).addView(this.toolbar, layoutParams);
		((PrireRoActivity) requireActivity()).setSupportActionBar(this.toolbar);
	}

	private void addToolbarCoordinator(View view) {
		FrameLayout frameLayout = new FrameLayout(requireContext());
		frameLayout.setId(R.id.pspdf_toolbar_coordinator_container_id);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
		this.toolbarCoordinatorLayout = new ToolbarCoordinatorLayout(requireContext());
		frameLayout.addView(this.toolbarCoordinatorLayout);
		ViewGroup viewGroup = (ViewGroup) view;
		viewGroup.addView(frameLayout, layoutParams);
		this.annotationCreationToolbar = new AnnotationToolbar(requireContext());
		this.textSelectionToolbar = new TextSelectionToolbar(requireContext());
		this.annotationEditingToolbar = new AnnotationEditingBar(requireContext());
		InspectorCoordinatorLayout pdfContextualBar = new InspectorCoordinatorLayout(requireContext());
		pdfContextualBar.setElevation(16.0f);
		viewGroup.addView(pdfContextualBar);
		this.annotationEditingInspectorController = new EditingInspectorController(requireContext(), pdfContextualBar);
		this.annotationCreationInspectorController = new AnnotationCreationInspectorController(requireContext(), pdfContextualBar);
	}

	@Override
	public void bindAnnotationCreationController(AnnotationCreationHandler annotationCreationController) {
		if (this.annotationCreationInspectorController != null) {
			this.annotationCreationInspectorController.bindController(annotationCreationController);
		}
		if (this.annotationCreationToolbar != null) {
			if (this.toolbarCoordinatorLayout != null) {
				this.annotationCreationToolbar.bindController(annotationCreationController);
				this.toolbarCoordinatorLayout.read(this.annotationCreationToolbar);
			}
		}
		enableOrDisableTextHighlight();
	}

	@Override
	public void bindAnnotationEditingController(AnnotationEditingHandler annotationEditingController) {
		if (this.annotationEditingInspectorController != null) {
			this.annotationEditingInspectorController.bindController(annotationEditingController);
		}
		if (this.annotationEditingToolbar != null) {
			if (this.toolbarCoordinatorLayout != null) {
				this.annotationEditingToolbar.bindController(annotationEditingController);
				this.toolbarCoordinatorLayout.read(this.annotationEditingToolbar);
			}
		}
	}

	@Override
	public void bindTextSelectionController(TextSelectionHandler iCustomActionProvider) {
		TextSelectionToolbar textSelectionToolbar = this.textSelectionToolbar;
		if (textSelectionToolbar != null) {
			if (this.toolbarCoordinatorLayout != null) {
				if (textSelectionToolbar.controller != null) {
					textSelectionToolbar.controller = null;
					kp.a();
				}
				textSelectionToolbar.menuItemsCreated = false;
				textSelectionToolbar.controller = iCustomActionProvider;
				textSelectionToolbar.populateMenu();
				this.toolbarCoordinatorLayout.read(this.textSelectionToolbar);
			}
		}
	}

	private void enableOrDisableTextHighlight() {
		View findViewById = this.annotationCreationToolbar.findViewById(R.id.pspdf__annotation_creation_toolbar_item_highlight);
		if (findViewById != null) {
			if (this.isTextHighlightEnabled) {
				findViewById.setVisibility(0);
			} else {
				findViewById.setVisibility(8);
			}
		}
	}

	@Override
	public void addToolbar() {
		ActionBar supportActionBar;
		if (getActivity() != null && (supportActionBar = ((PrireRoActivity) getActivity()).getSupportActionBar()) != null) {
			supportActionBar.setDisplayShowCustomEnabled(true);
			supportActionBar.setDisplayHomeAsUpEnabled(true);
			this.pdfToolbar = new DocumentToolbarControl(this);
			this.actionBarButtonView = getActivity().getLayoutInflater().inflate(2131624228, null);
			this.pdfToolbar.searchButton = (ImageView) this.actionBarButtonView.findViewById(R.id.searchButton);
			this.pdfToolbar.gridButton = (ImageView) this.actionBarButtonView.findViewById(R.id.gridButton);
			this.pdfToolbar.editButton = (ImageView) this.actionBarButtonView.findViewById(R.id.annotateButton);
			this.pdfToolbar.qaButton = (ImageView) this.actionBarButtonView.findViewById(R.id.qaButton);
			this.pdfToolbar.shareButton = (ImageView) this.actionBarButtonView.findViewById(R.id.shareButton);
			this.pdfToolbar.searchButton.setOnClickListener(new SearchClickListener(this.pdfToolbar));
			this.pdfToolbar.gridButton.setOnClickListener(new GridClickListener(this.pdfToolbar));
			this.pdfToolbar.editButton.setOnClickListener(new EditClickListener(this.pdfToolbar));
			this.pdfToolbar.qaButton.setOnClickListener(new QnAClickListener(this.pdfToolbar));
			this.pdfToolbar.shareButton.setOnClickListener(new ShareClickListener(this.pdfToolbar));
			supportActionBar.setCustomView(this.actionBarButtonView, new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	@Override
	public void clearScreenOrientationMode() {
		if (getActivity() != null) {
			getActivity().setRequestedOrientation(-1);
		}
	}

	@Override
	public void disableEdit() {
		this.pdfToolbar.editButton.setVisibility(8);
	}

	@Override
	public void disableGrid() {
		this.pdfToolbar.gridButton.setVisibility(8);
	}

	@Override
	public void disableQnA() {
		this.pdfToolbar.qaButton.setVisibility(8);
	}

	@Override
	public void disableSearch() {
		this.pdfToolbar.searchButton.setVisibility(8);
	}

	@Override
	public void disableSharing() {
		this.pdfToolbar.shareButton.setVisibility(8);
	}

	@Override
	public void disableTextHighlight() {
		this.isTextHighlightEnabled = false;
	}

	@Override
	public void enableEdit() {
		this.pdfToolbar.editButton.setVisibility(0);
	}

	@Override
	public void enableGrid() {
		this.pdfToolbar.gridButton.setVisibility(0);
	}

	public void enableQnA() {
		this.pdfToolbar.qaButton.setVisibility(0);
	}

	@Override
	public void enableSearch() {
		this.pdfToolbar.searchButton.setVisibility(0);
	}

	@Override
	public void enableSharing() {
		this.pdfToolbar.shareButton.setVisibility(0);
	}

	@Override
	public void enableTextHighlight() {
		this.isTextHighlightEnabled = true;
	}

	@Override
	public void hideCreationView() {
		exitCurrentlyActiveMode();
	}

	@Override
	public void hideGridView() {
		this.pspdfThumbnailGrid.hide();
	}

	@Override
	public void hideSearchView() {
		this.pspdfSearchViewModular.hide();
	}

	@Override
	public void hideThumbnailBar() {
		this.pspdfThumbnailBar.setVisibility(8);
	}

	@Override
	public void hideToolbar() {
		if (getActivity() != null) {
			((PrireRoActivity) getActivity()).getSupportActionBar().hide();
		}
	}

	@Override
	public boolean isCreationViewVisible() {
		return this.toolbarCoordinatorLayout.write != null;
	}

	@Override
	public boolean isGridViewVisible() {
		return this.pspdfThumbnailGrid.isDisplayed();
	}

	@Override
	public boolean isSearchViewVisible() {
		return this.pspdfSearchViewModular.isDisplayed();
	}

	@Override
	public boolean isThumbnailBarVisible() {
		return this.pspdfThumbnailBar.getVisibility() == 0;
	}

	@Override
	public boolean isToolbarVisible() {
		if (getActivity() != null) {
			return ((PrireRoActivity) getActivity()).getSupportActionBar().isShowing();
		}
		return false;
	}

	@Override
	public void lockScreenInPortraitMode() {
		if (getActivity() != null) {
			getActivity().setRequestedOrientation(1);
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		try {
			char[] timeClassChars = {};
			int timeClassOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 168;
			int timeClassLength = TextUtils.getCapsMode("", 0, 0) + 22;
			float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
			int timeClassRotation = 3 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
			Object[] timeClassResult = new Object[1];
			decodeChars(timeClassChars, false, timeClassOffset, timeClassLength, timeClassRotation, timeClassResult);
			String timeClassName = (String) timeClassResult[0];
			char[] timeMethodChars = {};
			long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
			int timeMethodOffset = 171 - (childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1);
			int timeMethodLength = 15 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
			float maxVolume = AudioTrack.getMaxVolume();
			int timeMethodRotation = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 14;
			Object[] timeMethodResult = new Object[1];
			decodeChars(timeMethodChars, false, timeMethodOffset, timeMethodLength, timeMethodRotation, timeMethodResult);
			String timeMethodName = (String) timeMethodResult[0];
			// Integrity checks: each reuses a cached result while its timestamp is fresh, otherwise
			// recomputes and caches it, then fails hard when the stored values do not match.
			Object[] firstResult;
			firstCheck: {
				firstRefresh: {
					try {
						Class holder = (Class) ClassResolver.resolve((android.os.Process.myPid() >> 22) + 65,
								(char) Color.argb(0, 0, 0, 0), (byte) KeyEvent.getModifierMetaStateMask() + 4);
						byte first = (byte) decodeTableA[107];
						byte second = (byte) decodeTableA[106];
						long stamp = holder.getField(decodeStringA(first, second, (byte) (second & 0x2a))).getLong(null);
						if (stamp == -1L) {
							break firstRefresh;
						}
						if (stamp + 1950L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
							break firstRefresh;
						}
					} catch (Exception e) {
						throw new RuntimeException();
					}
					long threadTime = SystemClock.currentThreadTimeMillis();
					Class holder = (Class) ClassResolver.resolve(66
							- (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
							(char) KeyEvent.normalizeMetaState(0),
							3 - (ViewConfiguration.getMaximumFlingVelocity() >> 16));
					byte[] table = decodeTableA;
					byte first = (byte) table[6];
					byte second = (byte) -table[61];
					firstResult = (Object[]) holder.getField(decodeStringA(first, second, (byte) (second | 6))).get(null);
					break firstCheck;
				}
				Object instance;
				try {
					instance = ((Class) ClassResolver.resolve(103 - View.MeasureSpec.makeMeasureSpec(0, 0),
							(char) (View.resolveSize(0, 0) + 36071), 15 - android.os.Process.getGidForName("")))
							.getDeclaredConstructor(null).newInstance(null);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				int expected;
				try {
					Object[] args = {instance};
					Class holder = (Class) ClassResolver.resolve(Color.green(0) + 65, (char) KeyEvent.normalizeMetaState(0),
							AndroidCharacter.getMirror('0') - 45);
					byte first = (byte) decodeTableA[6];
					byte second = (byte) -decodeTableA[61];
					expected = (Integer) holder.getMethod(decodeStringA(first, second, (byte) (second | 6)),
							(Class) ClassResolver.resolve((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 68,
									(char) (20522 - KeyEvent.keyCodeFromString("")),
									(ViewConfiguration.getMinimumFlingVelocity() >> 16) + 9)).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				firstResult = new Object[]{new int[1], new int[1]};
				((int[]) firstResult[0])[0] = 0;
				((int[]) firstResult[1])[0] = expected;
				int alphaOffset = 65 - Color.alpha(0);
				long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
				Class holder = (Class) ClassResolver.resolve(alphaOffset,
						(char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),
						3 - TextUtils.getTrimmedLength(""));
				byte[] table = decodeTableA;
				byte first = (byte) table[6];
				byte second = (byte) -table[61];
				holder.getField(decodeStringA(first, second, (byte) (second | 6))).set(null, firstResult);
				long now;
				try {
					now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
				} catch (Exception e) {
					throw new RuntimeException();
				}
				Long stamp = now;
				Class stampHolder = (Class) ClassResolver.resolve(TextUtils.getTrimmedLength("") + 65,
						(char) KeyEvent.getDeadChar(0, 0), TextUtils.getOffsetBefore("", 0) + 3);
				byte[] stampTable = decodeTableA;
				byte stampFirst = (byte) stampTable[107];
				byte stampSecond = (byte) stampTable[106];
				stampHolder.getField(decodeStringA(stampFirst, stampSecond, (byte) (stampSecond & 0x2a))).set(null, stamp);
			}
			int firstExpected = ((int[]) firstResult[1])[0];
			int firstActual = ((int[]) firstResult[0])[0];
			if (firstActual != firstExpected) {
				new IntegrityFailure(firstActual, firstExpected, 4096);
				Toast.makeText(null, firstActual + ((Integer) null).intValue(), 1).show();
			}
			secondCheck: {
				Object[] secondResult;
				secondCached: {
					secondRefresh: {
						try {
							long stamp = ((Class) ClassResolver.resolve(Color.rgb(0, 0, 0) + 16777293,
									(char) (KeyEvent.getMaxKeyCode() >> 16), 8 - TextUtils.indexOf("", "", 0)))
									.getField(decodeStringA((byte) decodeTableA[9], (byte) -decodeTableA[6], (byte) decodeTableA[62])).getLong(null);
							if (stamp == -1L) {
								break secondRefresh;
							}
							if (stamp + 2030L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
								break secondRefresh;
							}
						} catch (Exception e) {
							throw new RuntimeException();
						}
						int fadingOffset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 77;
						long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
						Class holder = (Class) ClassResolver.resolve(fadingOffset,
								(char) (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1),
								7 - ExpandableListView.getPackedPositionChild(0L));
						byte[] table = decodeTableA;
						secondResult = (Object[]) holder.getField(decodeStringA((byte) table[34], (byte) -table[63], (byte) table[7])).get(null);
						break secondCached;
					}
					char[] contextClassChars = {};
					int contextClassOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 168;
					long realtime = SystemClock.elapsedRealtime();
					int contextClassLength = 27 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1);
					int contextClassRotation = 8 - TextUtils.indexOf("", '0', 0, 0);
					Object[] contextClassResult = new Object[1];
					decodeChars(contextClassChars, true, contextClassOffset, contextClassLength, contextClassRotation, contextClassResult);
					Class<?> contextClass = Class.forName((String) contextClassResult[0]);
					char[] contextMethodChars = {};
					int contextMethodOffset = 175 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
					int contextMethodLength = View.combineMeasuredStates(0, 0) + 18;
					int contextMethodRotation = 3 - Drawable.resolveOpacity(0, 0);
					Object[] contextMethodResult = new Object[1];
					decodeChars(contextMethodChars, false, contextMethodOffset, contextMethodLength, contextMethodRotation, contextMethodResult);
					Context context = (Context) contextClass.getMethod((String) contextMethodResult[0]).invoke(null, (Object[]) null);
					if (context != null) {
						context = context.getApplicationContext();
					}
					if (context == null) {
						break secondCheck;
					}
					int code;
					try {
						Object[] args = {this};
						byte nameKey = (byte) decodeTableC[25];
						byte nameKeyCopy = (byte) nameKey;
						Object[] classNameResult = new Object[1];
						decodeBytes(nameKey, nameKeyCopy, (byte) nameKeyCopy, classNameResult);
						Class<?> codeClass = Class.forName((String) classNameResult[0]);
						byte methodKeyA = (byte) decodeTableC[25];
						byte methodKeyB = (byte) -decodeTableC[31];
						byte methodKeyC = (byte) decodeTableC[9];
						Object[] methodNameResult = new Object[1];
						decodeBytes(methodKeyA, methodKeyB, methodKeyC, methodNameResult);
						code = ((Integer) codeClass.getMethod((String) methodNameResult[0], Object.class).invoke(null, args)).intValue();
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					try {
						Object[] args = new Object[2];
						args[1] = code;
						args[0] = context;
						secondResult = (Object[]) ((Class) ClassResolver.resolve(TextUtils.getTrimmedLength("") + 77,
								(char) (Color.rgb(0, 0, 0) + 16777216), 8 - (android.os.Process.myPid() >> 22)))
								.getMethod(decodeStringA((byte) decodeTableA[9], (byte) -decodeTableA[6], (byte) decodeTableA[62]), Context.class, int.class)
								.invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					Class holder = (Class) ClassResolver.resolve(77 - (ViewConfiguration.getTapTimeout() >> 16),
							(char) (ViewConfiguration.getScrollBarSize() >> 8), KeyEvent.getDeadChar(0, 0) + 8);
					byte[] table = decodeTableA;
					holder.getField(decodeStringA((byte) table[34], (byte) -table[63], (byte) table[7])).set(null, secondResult);
					long now;
					try {
						now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
					} catch (Exception e) {
						throw new RuntimeException();
					}
					Long stamp = now;
					int typeOffset = ExpandableListView.getPackedPositionType(0L) + 77;
					long cpuTime = android.os.Process.getElapsedCpuTime();
					Class stampHolder = (Class) ClassResolver.resolve(typeOffset,
							(char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1),
							8 - TextUtils.getOffsetBefore("", 0));
					byte[] stampTable = decodeTableA;
					stampHolder.getField(decodeStringA((byte) stampTable[9], (byte) -stampTable[6], (byte) stampTable[62])).set(null, stamp);
				}
				int secondExpected = ((int[]) secondResult[1])[0];
				int secondActual = ((int[]) secondResult[0])[0];
				if (secondActual != secondExpected) {
					new IntegrityFailure(secondActual, secondExpected, 512);
					Toast.makeText(null, secondActual + ((Integer) null).intValue(), 1).show();
				}
			}
			thirdCheck: {
				Object[] thirdResult;
				thirdCached: {
					thirdRefresh: {
						try {
							int stateOffset = 77 - View.combineMeasuredStates(0, 0);
							char key = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
							long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
							Class holder = (Class) ClassResolver.resolve(stateOffset, key,
									(groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 8);
							byte first = (byte) decodeTableA[6];
							byte second = (byte) -decodeTableA[61];
							long stamp = holder.getField(decodeStringA(first, second, (byte) (second | 6))).getLong(null);
							if (stamp == -1L) {
								break thirdRefresh;
							}
							if (stamp + 1978L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
								break thirdRefresh;
							}
						} catch (Exception e) {
							throw new RuntimeException();
						}
						thirdResult = (Object[]) ((Class) ClassResolver.resolve(76 - TextUtils.indexOf("", '0', 0, 0),
								(char) TextUtils.getCapsMode("", 0, 0), ImageFormat.getBitsPerPixel(0) + 9))
								.getField(decodeStringA((byte) 27, (byte) (decodeKeyB >>> 1), (byte) decodeTableA[9])).get(null);
						break thirdCached;
					}
					char[] contextClassChars = {};
					int contextClassOffset = 167 - android.os.Process.getGidForName("");
					int contextClassLength = 26 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
					int contextClassRotation = 9 - KeyEvent.getDeadChar(0, 0);
					Object[] contextClassResult = new Object[1];
					decodeChars(contextClassChars, true, contextClassOffset, contextClassLength, contextClassRotation, contextClassResult);
					Class<?> contextClass = Class.forName((String) contextClassResult[0]);
					char[] contextMethodChars = {};
					float minVolume = AudioTrack.getMinVolume();
					int contextMethodOffset = 175 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
					int contextMethodLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 18;
					int contextMethodRotation = (android.os.Process.myPid() >> 22) + 3;
					Object[] contextMethodResult = new Object[1];
					decodeChars(contextMethodChars, false, contextMethodOffset, contextMethodLength, contextMethodRotation, contextMethodResult);
					Context context = (Context) contextClass.getMethod((String) contextMethodResult[0]).invoke(null, (Object[]) null);
					if (context != null) {
						context = context.getApplicationContext();
					}
					if (context == null) {
						break thirdCheck;
					}
					int code;
					try {
						Object[] args = {this};
						byte nameKey = (byte) decodeTableC[25];
						byte nameKeyCopy = (byte) nameKey;
						Object[] classNameResult = new Object[1];
						decodeBytes(nameKey, nameKeyCopy, (byte) nameKeyCopy, classNameResult);
						Class<?> codeClass = Class.forName((String) classNameResult[0]);
						byte methodKeyA = (byte) decodeTableC[25];
						byte methodKeyB = (byte) -decodeTableC[31];
						byte methodKeyC = (byte) decodeTableC[9];
						Object[] methodNameResult = new Object[1];
						decodeBytes(methodKeyA, methodKeyB, methodKeyC, methodNameResult);
						code = ((Integer) codeClass.getMethod((String) methodNameResult[0], Object.class).invoke(null, args)).intValue();
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					byte fieldKey;
					try {
						Object[] args = new Object[2];
						args[1] = code;
						args[0] = context;
						Class holder = (Class) ClassResolver.resolve((ViewConfiguration.getScrollDefaultDelay() >> 16) + 77,
								(char) (ViewConfiguration.getFadingEdgeLength() >> 16),
								(ViewConfiguration.getScrollBarSize() >> 8) + 8);
						fieldKey = (byte) 27;
						thirdResult = (Object[]) holder.getMethod(decodeStringA(fieldKey, (byte) (decodeKeyB >>> 1), (byte) decodeTableA[9]), Context.class,
								int.class).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					((Class) ClassResolver.resolve(Color.argb(0, 0, 0, 0) + 77,
							(char) (ViewConfiguration.getTapTimeout() >> 16), KeyEvent.getDeadChar(0, 0) + 8))
							.getField(decodeStringA(fieldKey, (byte) (decodeKeyB >>> 1), (byte) decodeTableA[9])).set(null, thirdResult);
					long now;
					try {
						now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
					} catch (Exception e) {
						throw new RuntimeException();
					}
					Long stamp = now;
					Class stampHolder = (Class) ClassResolver.resolve(77 - KeyEvent.getDeadChar(0, 0),
							(char) ExpandableListView.getPackedPositionGroup(0L),
							8 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
					byte[] stampTable = decodeTableA;
					byte stampFirst = (byte) stampTable[6];
					byte stampSecond = (byte) -stampTable[61];
					stampHolder.getField(decodeStringA(stampFirst, stampSecond, (byte) (stampSecond | 6))).set(null, stamp);
				}
				int thirdExpected = ((int[]) thirdResult[1])[0];
				int thirdActual = ((int[]) thirdResult[0])[0];
				if (thirdActual != thirdExpected) {
					new IntegrityFailure(thirdActual, thirdExpected, 4);
					Toast.makeText(null, thirdActual + ((Integer) null).intValue(), 1).show();
				}
			}
			Object[] fourthResult;
			fourthCheck: {
				fourthRefresh: {
					try {
						Class holder = (Class) ClassResolver.resolve(AndroidCharacter.getMirror('0') + 29,
								(char) (ViewConfiguration.getLongPressTimeout() >> 16),
								7 - ImageFormat.getBitsPerPixel(0));
						byte first = (byte) decodeTableA[107];
						byte second = (byte) decodeTableA[106];
						long stamp = holder.getField(decodeStringA(first, second, (byte) (second & 0x2a))).getLong(null);
						if (stamp == -1L) {
							break fourthRefresh;
						}
						if (stamp + 1984L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
							break fourthRefresh;
						}
					} catch (Exception e) {
						throw new RuntimeException();
					}
					Class holder = (Class) ClassResolver.resolve(76 - (byte) KeyEvent.getModifierMetaStateMask(),
							(char) Color.green(0), (ViewConfiguration.getWindowTouchSlop() >> 8) + 8);
					byte[] table = decodeTableA;
					fourthResult = (Object[]) holder.getField(decodeStringA((byte) table[106], (byte) 82, (byte) table[9])).get(null);
					break fourthCheck;
				}
				int code;
				try {
					Object[] args = {this};
					byte nameKey = (byte) decodeTableC[25];
					byte nameKeyCopy = (byte) nameKey;
					Object[] classNameResult = new Object[1];
					decodeBytes(nameKey, nameKeyCopy, (byte) nameKeyCopy, classNameResult);
					Class<?> codeClass = Class.forName((String) classNameResult[0]);
					byte methodKeyA = (byte) decodeTableC[25];
					byte methodKeyB = (byte) -decodeTableC[31];
					byte methodKeyC = (byte) decodeTableC[9];
					Object[] methodNameResult = new Object[1];
					decodeBytes(methodKeyA, methodKeyB, methodKeyC, methodNameResult);
					code = ((Integer) codeClass.getMethod((String) methodNameResult[0], Object.class).invoke(null, args)).intValue();
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				try {
					Object[] args = {code};
					fourthResult = (Object[]) ((Class) ClassResolver.resolve(KeyEvent.keyCodeFromString("") + 77, (char) Color.red(0),
							(android.os.Process.getThreadPriority(0) + 20 >> 6) + 8))
							.getMethod(decodeStringA((byte) 27, (byte) (decodeKeyB >>> 1), (byte) decodeTableA[9]), int.class).invoke(null, args);
				} catch (Throwable e) {
					Throwable cause = e.getCause();
					if (cause != null) {
						throw cause;
					}
					throw e;
				}
				Class holder = (Class) ClassResolver.resolve(77 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
						(char) (ViewConfiguration.getKeyRepeatTimeout() >> 16), KeyEvent.keyCodeFromString("") + 8);
				byte[] table = decodeTableA;
				holder.getField(decodeStringA((byte) table[106], (byte) 82, (byte) table[9])).set(null, fourthResult);
				long now;
				try {
					now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
				} catch (Exception e) {
					throw new RuntimeException();
				}
				Long stamp = now;
				int cacheOffset = 77 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
				float pointLength = PointF.length(0.0F, 0.0F);
				Class stampHolder = (Class) ClassResolver.resolve(cacheOffset, (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1),
						(android.os.Process.getThreadPriority(0) + 20 >> 6) + 8);
				byte[] stampTable = decodeTableA;
				byte stampFirst = (byte) stampTable[107];
				byte stampSecond = (byte) stampTable[106];
				stampHolder.getField(decodeStringA(stampFirst, stampSecond, (byte) (stampSecond & 0x2a))).set(null, stamp);
			}
			int fourthExpected = ((int[]) fourthResult[1])[0];
			int fourthActual = ((int[]) fourthResult[0])[0];
			if (fourthActual != fourthExpected) {
				new ArrayList<>().add((String) fourthResult[2]);
				int[] values = new int[fourthActual];
				int lastIndex = fourthActual - 1;
				values[lastIndex] = 1;
				Toast.makeText(null, values[fourthActual * lastIndex % 2 - 1], 1).show();
			}
			fifthCheck: {
				Object[] fifthResult;
				fifthCached: {
					fifthRefresh: {
						try {
							Class holder = (Class) ClassResolver.resolve((android.os.Process.myPid() >> 22) + 85,
									(char) Color.blue(0), 18 - Drawable.resolveOpacity(0, 0));
							byte first = (byte) decodeTableA[107];
							byte second = (byte) decodeTableA[106];
							long stamp = holder.getField(decodeStringA(first, second, (byte) (second & 0x2a))).getLong(null);
							if (stamp == -1L) {
								break fifthRefresh;
							}
							if (stamp + 1874L < ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue()) {
								break fifthRefresh;
							}
						} catch (Exception e) {
							throw new RuntimeException();
						}
						long realtime = SystemClock.elapsedRealtime();
						Class holder = (Class) ClassResolver.resolve((realtime < 0L ? -1 : realtime == 0L ? 0 : 1)
								+ 84, (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
								AndroidCharacter.getMirror('0') - 30);
						byte[] table = decodeTableA;
						byte first = (byte) table[6];
						byte second = (byte) -table[61];
						fifthResult = (Object[]) holder.getField(decodeStringA(first, second, (byte) (second | 6))).get(null);
						break fifthCached;
					}
					char[] contextClassChars = {};
					int contextClassOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 168;
					int contextClassLength = -16777190 - Color.rgb(0, 0, 0);
					int contextClassRotation = 9 - TextUtils.getOffsetBefore("", 0);
					Object[] contextClassResult = new Object[1];
					decodeChars(contextClassChars, true, contextClassOffset, contextClassLength, contextClassRotation, contextClassResult);
					Class<?> contextClass = Class.forName((String) contextClassResult[0]);
					char[] contextMethodChars = {};
					int contextMethodOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 176;
					int contextMethodLength = 18 - KeyEvent.normalizeMetaState(0);
					int contextMethodRotation = 3 - (ViewConfiguration.getLongPressTimeout() >> 16);
					Object[] contextMethodResult = new Object[1];
					decodeChars(contextMethodChars, false, contextMethodOffset, contextMethodLength, contextMethodRotation, contextMethodResult);
					Context context = (Context) contextClass.getMethod((String) contextMethodResult[0]).invoke(null, (Object[]) null);
					if (context != null) {
						context = context.getApplicationContext();
					}
					if (context == null) {
						break fifthCheck;
					}
					int code;
					try {
						Object[] args = {this};
						byte nameKey = (byte) decodeTableC[25];
						byte nameKeyCopy = (byte) nameKey;
						Object[] classNameResult = new Object[1];
						decodeBytes(nameKey, nameKeyCopy, (byte) nameKeyCopy, classNameResult);
						Class<?> codeClass = Class.forName((String) classNameResult[0]);
						byte methodKeyA = (byte) decodeTableC[25];
						byte methodKeyB = (byte) -decodeTableC[31];
						byte methodKeyC = (byte) decodeTableC[9];
						Object[] methodNameResult = new Object[1];
						decodeBytes(methodKeyA, methodKeyB, methodKeyC, methodNameResult);
						code = ((Integer) codeClass.getMethod((String) methodNameResult[0], Object.class).invoke(null, args)).intValue();
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					try {
						Object[] args = new Object[3];
						args[2] = 4;
						args[1] = code;
						args[0] = context;
						byte classKey = (byte) decodeTableB[36];
						Class<?> targetClass = Class.forName(decodeStringB(classKey, (byte) classKey, (byte) decodeTableB[72]));
						byte methodKey = (byte) decodeTableB[72];
						String methodName = decodeStringB(methodKey, (byte) methodKey, (byte) decodeTableB[36]);
						Class[] parameterTypes = new Class[3];
						byte paramKeyA = (byte) decodeTableC[9];
						byte paramKeyB = (byte) -decodeTableC[32];
						Object[] paramNameResult = new Object[1];
						decodeBytes(paramKeyA, (byte) (paramKeyA | 0x24), paramKeyB, paramNameResult);
						parameterTypes[0] = Class.forName((String) paramNameResult[0]);
						parameterTypes[1] = int.class;
						parameterTypes[2] = int.class;
						fifthResult = (Object[]) targetClass.getMethod(methodName, parameterTypes).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					Class holder = (Class) ClassResolver.resolve(Drawable.resolveOpacity(0, 0) + 85,
							(char) ExpandableListView.getPackedPositionType(0L), TextUtils.indexOf("", "", 0, 0) + 18);
					byte[] table = decodeTableA;
					byte first = (byte) table[6];
					byte second = (byte) -table[61];
					holder.getField(decodeStringA(first, second, (byte) (second | 6))).set(null, fifthResult);
					long now;
					try {
						now = ((Long) Class.forName(timeClassName).getDeclaredMethod(timeMethodName).invoke(null)).longValue();
					} catch (Exception e) {
						throw new RuntimeException();
					}
					Long stamp = now;
					Class stampHolder = (Class) ClassResolver.resolve(Gravity.getAbsoluteGravity(0, 0) + 85,
							(char) TextUtils.getOffsetBefore("", 0), ExpandableListView.getPackedPositionType(0L) + 18);
					byte[] stampTable = decodeTableA;
					byte stampFirst = (byte) stampTable[107];
					byte stampSecond = (byte) stampTable[106];
					stampHolder.getField(decodeStringA(stampFirst, stampSecond, (byte) (stampSecond & 0x2a))).set(null, stamp);
				}
				int fifthExpected = ((int[]) fifthResult[1])[0];
				int fifthActual = ((int[]) fifthResult[0])[0];
				if (fifthActual != fifthExpected) {
					List<Object> reports = new ArrayList<>();
					Object firstReport;
					try {
						Object[] args = {fifthResult};
						float volume = AudioTrack.getMaxVolume();
						int reportOffset = (volume > 0.0F ? 1 : volume == 0.0F ? 0 : -1) + 1226;
						char key = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
						long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
						firstReport = ((Class) ClassResolver.resolve(reportOffset, key,
								(groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 48))
								.getMethod("write", Object[].class).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					reports.add(firstReport);
					Object secondReport;
					try {
						Object[] args = {fifthResult};
						secondReport = ((Class) ClassResolver.resolve(Drawable.resolveOpacity(0, 0) + 1227,
								(char) (ViewConfiguration.getTapTimeout() >> 16), Color.rgb(0, 0, 0) + 16777264))
								.getMethod("RemoteActionCompatParcelizer", Object[].class).invoke(null, args);
					} catch (Throwable e) {
						Throwable cause = e.getCause();
						if (cause != null) {
							throw cause;
						}
						throw e;
					}
					reports.add(secondReport);
					int[] values = new int[fifthActual];
					int lastIndex = fifthActual - 1;
					values[lastIndex] = 1;
					Toast.makeText(null, values[fifthActual * lastIndex % 2 - 1], 1).show();
				}
			}
			super.onCreate(bundle);
			this.userActionsListener = new PdfDocumentPresenter(this, (DocumentNavDoc) getArguments().getSerializable(NAV_DOCUMENT_ARG));
			this.pdfFileUri = (Uri) getArguments().getParcelable(PDF_FILE_URI_ARG);
			pspdfConfiguration = (PdfConfiguration) getArguments().getParcelable(PSPDFKIT_CONFIGURATION_ARG);
			PdfDataSource pdfDataSource = new PdfDataSource(new ContentResolverDataProvider(this.pdfFileUri));
			setCustomPdfSource(pdfDataSource);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
		menu.clear();
		setToolbarTitle(this.toolbarTitle);
	}

	@Override
	public void onEditClicked() {
		this.userActionsListener.onAnnotationCreationRequested();
	}

	@Override
	public void onGridClicked() {
		this.userActionsListener.toggleGrid();
	}

	@Override
	public void onPause() {
		super.onPause();
		this.userActionsListener.onOverlaysSuspended();
	}

	@Override
	public void onQnAClicked() {
	}

	@Override
	public void onResume() {
		super.onResume();
		this.userActionsListener.onOverlaysResumed();
	}

	@Override
	public void onSearchClicked() {
		this.userActionsListener.toggleSearch();
	}

	@Override
	public void onShareClicked() {
		this.userActionsListener.shareDocument();
	}

	@Override
	public void onStart() {
		super.onStart();
		this.userActionsListener.initializeView();
	}

	@Override
	public void onStop() {
		super.onStop();
		this.userActionsListener.releaseDocument();
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		addBottomThumbnailBar(view);
		addThumbnailGrid(view);
		addToolbarCoordinator(view);
		addToolbar(view);
		addSearchView(view);
		view.setBackgroundColor(getResources().getColor(android.R.color.background_light));
		setHasOptionsMenu(true);
	}

	@Override
	public void registerAnnotationCreationModeChangeListener(AnnotationModes.CreationModeListener listener) {
		addOnAnnotationCreationModeChangeListener(listener);
	}

	@Override
	public void registerAnnotationEditingModeChangeListener(AnnotationModes.EditingModeListener listener) {
		addOnAnnotationEditingModeChangeListener(listener);
	}

	@Override
	public void registerDocumentListener(DocumentEventListener documentListener) {
		addDocumentListener(documentListener);
	}

	@Override
	public void registerTextSelectionModeChangeListener(TextSelectionModes.ModeListener listener) {
		addOnTextSelectionModeChangeListener(listener);
	}

	@Override
	public void removeToolbar() {
		if (this.actionBarButtonView != null) {
			if (this.actionBarButtonView.getParent() != null) {
				((ViewGroup) this.actionBarButtonView.getParent()).removeView(this.actionBarButtonView);
			}
		}
	}

	@Override
	public void setModularSearchViewDocument(DefaultConfigSource pspdfKitDocument) {
		this.pspdfSearchViewModular.setDocument(pspdfKitDocument, pspdfConfiguration);
	}

	@Override
	public void setThumbnailBarDocument(DefaultConfigSource pspdfKitDocument) {
		this.pspdfThumbnailBar.setDocument(pspdfKitDocument, pspdfConfiguration);
	}

	@Override
	public void setThumbnailGridDocument(DefaultConfigSource pspdfKitDocument) {
		this.pspdfThumbnailGrid.setDocument(pspdfKitDocument, pspdfConfiguration);
	}

	@Override
	public void setToolbarTitle(String string) {
		this.toolbarTitle = string;
		if (getActivity() != null) {
			String readString = string;
			((PrireRoActivity) getActivity()).getSupportActionBar().setTitle(readString);
		}
	}

	@Override
	public void showCreationView() {
		enterAnnotationCreationMode();
	}

	@Override
	public void showGridView() {
		this.pspdfThumbnailGrid.show();
	}

	@Override
	public void showSearchView() {
		this.pspdfSearchViewModular.show();
	}

	@Override
	public void showShareView(String string) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.SEND");
		intent.putExtra("android.intent.extra.SUBJECT", string);
		intent.putExtra("android.intent.extra.TEXT", string);
		intent.putExtra("android.intent.extra.STREAM", this.pdfFileUri);
		intent.setType("application/pdf");
		intent.setFlags(1);
		if (getActivity() != null) {
			getActivity().startActivityForResult(Intent.createChooser(intent, TranslationHelper.getInstance().translate("general.share_using")), 27083);
		}
	}

	@Override
	public void showThumbnailBar() {
		this.pspdfThumbnailBar.setVisibility(0);
	}

	@Override
	public void showToastMessage(String string) {
		Toast.makeText(getActivity(), (CharSequence) string, 0).show();
	}

	@Override
	public void showToolbar() {
		if (getActivity() != null) {
			((PrireRoActivity) getActivity()).getSupportActionBar().show();
		}
	}

	@Override
	public void unbindAnnotationCreationController() {
		this.toolbarCoordinatorLayout.IconCompatParcelizer(true);
		this.annotationCreationToolbar.unbindController();
		this.annotationCreationInspectorController.unbindController();
	}

	@Override
	public void unbindAnnotationEditingController() {
		this.toolbarCoordinatorLayout.IconCompatParcelizer(true);
		this.annotationEditingToolbar.unbindController();
		this.annotationEditingInspectorController.unbindController();
	}

	@Override
	public void unbindTextSelectionController() {
		this.toolbarCoordinatorLayout.IconCompatParcelizer(true);
		TextSelectionToolbar textSelectionToolbar = this.textSelectionToolbar;
		if (textSelectionToolbar.controller != null) {
			textSelectionToolbar.controller = null;
			kp.a();
		}
		textSelectionToolbar.menuItemsCreated = false;
	}

	@Override
	public void unregisterAnnotationCreationModeChangeListener(AnnotationModes.CreationModeListener listener) {
		removeOnAnnotationCreationModeChangeListener(listener);
	}

	@Override
	public void unregisterAnnotationEditingModeChangeListener(AnnotationModes.EditingModeListener listener) {
		removeOnAnnotationEditingModeChangeListener(listener);
	}

	@Override
	public void unregisterDocumentListener(DocumentEventListener documentListener) {
		removeDocumentListener(documentListener);
	}

	@Override
	public void unregisterTextSelectionModeChangeListener(TextSelectionModes.ModeListener listener) {
		removeOnTextSelectionModeChangeListener(listener);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
			@Override
			public final void handleOnBackPressed() {
				if (!ShowPdfFragment.this.userActionsListener.onBackPressed()) {
					NavHostFragment.findNavController(ShowPdfFragment.this).popBackStack();
				}
			}
		});
	}
}
