/*
 * Maps each row type string from a nav document to a layout resource, a row inflater class and a
 * row info calculator class, and builds fresh instances of those classes on demand. Callers
 * resolve a constant with fromString, then get an inflater (which has applyLayout called with the
 * constant) and a calculator (which has init called with the document and the constant). Each
 * constant's resourceId is mutable and shared by every user of that constant: renderCellLayout and
 * renderRowLayout switch it between the cell and row layouts, so whichever was called last decides
 * what getResourceId returns.
 */
package com.prirero.android.models.navdoc;

import com.prirero.android.adapters.recyclerviews.ConversationRowInfoCalculator;
import com.prirero.android.ui.inflaters.rowinfo.RowInfo;

import java.io.Serializable;

import o.BackgroundRowInflater;
import o.BannerRowInflater;
import o.BaseRowInflater;
import o.BaseRowInfoRenderer;
import common.Logger;
import o.MessageRowInflater;
import o.MessageRowRenderer;
import o.PersonRowInflater;
import o.PersonRowFactory;
import o.RowPreparer;
import o.Session2RowInflater;
import o.StartSessionRowInfoFactory;
import o.SessionRowInflater;
import o.SessionRowInfoFactory;
import o.SponsorRowInflater;
import app.SyncRowInflater;

public enum RowRenderType implements Serializable {


    BannerRow("bannerrow_nav", 2131624362, BannerRowInflater.class, BaseRowInfoRenderer.class),
    /**
     * Five-argument constants carry a separate cell layout; the others leave cellResourceId at 0.
     */
    ConversationMessageRow("conversationmessage_row", 2131624377, 2131624014, MessageRowInflater.class, MessageRowRenderer.class),
    EmptyRow("emptyrow_nav", 2131624366, BackgroundRowInflater.class, BaseRowInfoRenderer.class),


    ImageTextDoubleRow("imgtxtdblrow_nav", 2131624371, BackgroundRowInflater.class, BaseRowInfoRenderer.class),
    ImageTextRow("imgtxtrow_nav", 2131624372, BackgroundRowInflater.class, BaseRowInfoRenderer.class),
    FullImageRow("fullimgrow_nav", 2131624370, BackgroundRowInflater.class, BaseRowInfoRenderer.class),
    HeadingRow("headingrow_nav", 2131624369, BackgroundRowInflater.class, BaseRowInfoRenderer.class),
    PersonRowNav("personrow_nav", 2131624380, 2131624015, PersonRowInflater.class, PersonRowFactory.class),
    /**
     * Shares its layouts and classes with PersonRowNav and differs only in the row type string, so
     * either string resolves to an equivalent row.
     */
    PersonRow("person_row", 2131624380, 2131624015, PersonRowInflater.class, PersonRowFactory.class),
    SponsorRow("sponsor_row", 2131624380, 2131624016, SponsorRowInflater.class, app.SponsorRowInflater.class),


    @Deprecated RegularSessionRow("regularsessionrow_nav", 2131624384, SessionRowInflater.class, SessionRowInfoFactory.class),
    RegularSession2Row("regularsession2row_nav", 2131624385, Session2RowInflater.class, StartSessionRowInfoFactory.class),
    MailMessageRow("mailmessagerow_nav", 2131624375, MessageRowInflater.class, MessageRowRenderer.class),


    @Deprecated MasterSessionRow("mastersessionrow_nav", 2131624382, SessionRowInflater.class, SessionRowInfoFactory.class),
    MasterSession2Row("mastersession2row_nav", 2131624383, Session2RowInflater.class, StartSessionRowInfoFactory.class),

    SpotManProfileRow("profilerow_nav", 2131624391, BackgroundRowInflater.class, BaseRowInfoRenderer.class),

    SpotManNewProfileRow("profile_new_row_nav", 2131624390, BackgroundRowInflater.class, BaseRowInfoRenderer.class),
    SpotManHeaderRow("spotmanheaderrow_nav", 2131624388, BackgroundRowInflater.class, BaseRowInfoRenderer.class),
    SpotManItemRow("spotmanitemrow_nav", 2131624389, BackgroundRowInflater.class, BaseRowInfoRenderer.class),
    SpotManSectionHeaderRow("spotmansectionheaderrow_nav", 2131624392, BackgroundRowInflater.class, BaseRowInfoRenderer.class),
    TextRow("txtrow_nav", 2131624394, BackgroundRowInflater.class, BaseRowInfoRenderer.class),
    TextRowApi("text_row", 2131624395, BackgroundRowInflater.class, BaseRowInfoRenderer.class),
    TextDoubleRow("txtdblrow_nav", 2131624396, BackgroundRowInflater.class, BaseRowInfoRenderer.class),

    @Deprecated TrackSessionRow("tracksessionrow_nav", 2131624386, SessionRowInflater.class, SessionRowInfoFactory.class),
    TrackSession2Row("tracksession2row_nav", 2131624387, Session2RowInflater.class, StartSessionRowInfoFactory.class),

    SyncRow("syncrow_nav", 2131624393, SyncRowInflater.class, BaseRowInfoRenderer.class),

    Row("row_nav", 2131624371, BackgroundRowInflater.class, BaseRowInfoRenderer.class),
    /**
     * Without an inflater class, getInflater falls back to BackgroundRowInflater.
     */
    ConversationRow("conversation_row", 2131624364, null, ConversationRowInfoCalculator.class),
    /**
     * Returned by fromString for a null input; with no inflater class and no calculator class,
     * getInflater falls back to BackgroundRowInflater and getRowInfoCalculator returns null.
     */
    Null("", 0, null, null),

    ;

    /**
     * Log tag for instantiation failures in getInflaterInner and getRowInfoCalculatorInner.
     */
    protected static final String TAG = RowRenderType.class.getSimpleName();

    /**
     * Matches case-insensitively against each constant's rowType in declaration order, so
     * "TXTROW_NAV" yields TextRow.
     */
    public static RowRenderType fromString(String text) {
        if (text == null) {
            return Null;
        } else {
            for (RowRenderType v : values()) {
                if (text.equalsIgnoreCase(v.rowType)) return v;
            }
        }

        // Unknown row types fall back to TextDoubleRow
        return RowRenderType.TextDoubleRow;
    }

    private final String rowType;
    private int resourceId;
    private int rowResourceId;
    /**
     * Stays 0 for constants built with the four-argument constructor, so renderCellLayout makes
     * their getResourceId return 0 until renderRowLayout is called.
     */
    private int cellResourceId;
    private final Class<? extends BaseRowInflater> inflaterClass;
    /**
     * Raw RowPreparer type, so the generic result of getRowInfoCalculatorInner is an unchecked
     * conversion chosen by the caller's type argument.
     */
    private final Class<? extends RowPreparer> rowInfoCalculator;

    /**
     * Row and cell layouts start out equal to resourceId; cellResourceId keeps its default of 0.
     */
    RowRenderType(final String rowType, final int resourceId, final Class<? extends BaseRowInflater> inflaterClass, final Class<? extends RowPreparer> rowInfoCalculator) {
        this.rowType = rowType;
        this.resourceId = resourceId;
        this.rowResourceId = resourceId;
        this.inflaterClass = inflaterClass;
        this.rowInfoCalculator = rowInfoCalculator;
    }


    /**
     * resourceId starts on the row layout, so a constant reports its row layout until
     * renderCellLayout is called.
     */
    RowRenderType(final String rowType, final int rowResourceId, final int cellResourceId, final Class<? extends BaseRowInflater> inflaterClass, final Class<? extends RowPreparer> rowInfoCalculator) {
        this.rowType = rowType;
        this.resourceId = rowResourceId;
        this.rowResourceId = rowResourceId;
        this.cellResourceId = cellResourceId;
        this.inflaterClass = inflaterClass;
        this.rowInfoCalculator = rowInfoCalculator;
    }


    /**
     * Returns null when the constant has no calculator class or instantiation fails, so callers
     * must check; otherwise each call yields a new, initialised instance.
     */
    public final <I extends RowInfo> RowPreparer<I> getRowInfoCalculator(final RenderableNavDoc renderableNavDoc) {
        final RowPreparer<I> calculator = getRowInfoCalculatorInner();

        if (calculator != null) {
            calculator.init(renderableNavDoc, this);
        }

        return calculator;
    }


    /**
     * Never returns null. A missing class or a failed instantiation yields BackgroundRowInflater.
     */
    public final BaseRowInflater getInflater(final RenderableNavDoc renderableNavDoc) {
        final BaseRowInflater inflater = getInflaterInner();
        inflater.applyLayout(renderableNavDoc, this);
        return inflater;
    }


    /**
     * newInstance needs an accessible no-argument constructor; any failure, including one thrown
     * by that constructor, is logged and replaced by BackgroundRowInflater.
     */
    private BaseRowInflater getInflaterInner() {
        try {
            return inflaterClass != null ? inflaterClass.newInstance() : new BackgroundRowInflater();
        } catch (Exception e) {
            Logger.error(TAG, "No inflater could be intantiated!", e);
            return new BackgroundRowInflater();
        }
    }


    /**
     * A failed instantiation is logged and turned into null rather than an exception, which
     * getRowInfoCalculator passes on unchanged.
     */
    private <I extends RowInfo> RowPreparer<I> getRowInfoCalculatorInner() {
        try {
            return rowInfoCalculator != null ? rowInfoCalculator.newInstance() : null;
        } catch (Exception e) {
            Logger.error(TAG, "No row calculator could be instantiated!", e);
            return null;
        }
    }

    public final String getRowType() {
        return rowType;
    }

    public final int getResourceId() {
        return resourceId;
    }

    /**
     * Changes the shared constant, not a copy, so every later getResourceId on this constant, from
     * any caller, returns the cell layout.
     */
    public final void renderCellLayout() {
        resourceId = cellResourceId;
    }


    /**
     * Undoes renderCellLayout by restoring the row layout captured at construction.
     */
    public final void renderRowLayout() {
        resourceId = rowResourceId;
    }


    /**
     * Returns the raw row type string, so for every constant fromString(toString()) yields that
     * same constant.
     */
    @Override
    public final String toString() {
        return rowType;
    }

}
