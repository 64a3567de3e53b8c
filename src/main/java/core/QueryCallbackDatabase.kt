/*
 * Wraps another SqlDatabase so that transaction steps, SQL executions and queries are first posted
 * as tasks to the callback executor and then run on the wrapped database. Each reporting method
 * builds its task from this wrapper plus the SQL text or query and any bind arguments, queues it,
 * and only then calls the delegate, returning the delegate's result unchanged. Compiled statements
 * are wrapped in StatementWrappers.LoggingStatement, which receives the same callback, SQL and
 * executor. The companion object holds an unrelated Compose-style function that emits a clickable
 * footer column with an icon and a label through explicit composer group calls.
 */
package core

import android.database.Cursor
import android.database.SQLException
import android.os.CancellationSignal
import android.util.Pair
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.strictmode.FragmentStrictMode
import androidx.room.RoomDatabase
import com.prirero.android.helpers.ContrastModeColor
import com.prirero.android.models.AppScriptInfo
import java.io.IOException
import java.util.concurrent.Executor
import kotlin.jvm.internal.Intrinsics

/**
 * Database wrapper that reports each operation to a query callback on the given executor
 * before forwarding it to the wrapped database.
 */
class QueryCallbackDatabase(
        private val delegate: SqlDatabase,
        private val queryCallback: RoomDatabase.read,
        private val callbackExecutor: Executor,
) : SqlDatabase {

    /**
     * The task is queued before the delegate call, so it is queued even when the delegate then
     * throws; when it runs relative to the transaction depends on the executor.
     */
    override fun beginTransaction() {
        callbackExecutor.execute(TransactionEvents.BeginTask(this))
        delegate.beginTransaction()
    }

    override fun beginTransactionNonExclusive() {
        callbackExecutor.execute(BeginNonExclusiveTask(this))
        delegate.beginTransactionNonExclusive()
    }

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    /**
     * No task is queued here; reporting is left to the LoggingStatement wrapper, which keeps the
     * SQL text and executor for later use.
     */
    override fun compileStatement(sql: String): SqlStatement {
        return StatementWrappers.LoggingStatement(
                delegate.compileStatement(sql),
                queryCallback, sql, callbackExecutor
        )
    }

    override fun endTransaction() {
        callbackExecutor.execute(EndTransactionTask(this))
        delegate.endTransaction()
    }

    @Throws(SQLException::class)
    override fun execSql(sql: String) {
        callbackExecutor.execute(ExecSqlTask(this, sql))
        delegate.execSql(sql)
    }

    @Throws(SQLException::class)
    override fun execSqlWithArgs(sql: String, bindArgs: Array<Any?>) {
        // The bind arguments are copied into a new list that the task holds, and the delegate gets
        // an array rebuilt from that same list, so both see the same values even if the caller's
        // array changes afterwards.
        val list: MutableList<Any?> = ArrayList()
        list.addAll(bindArgs)
        callbackExecutor.execute(ExecSqlWithArgsTask(this, sql, list))
        delegate.execSqlWithArgs(sql, list.toTypedArray())
    }

    override fun attachedDbs(): MutableList<Pair<String, String>> {
        return delegate.attachedDbs()
    }

    override fun query(query: SqlQuery): Cursor {
        // Binding the query into a recorder captures its argument values for the task; the
        // delegate still receives the original query object, not the recorder.
        val bindArgs = BindArgsRecorder()
        query.bindTo(bindArgs)
        callbackExecutor.execute(QueryEvents.QueryTask(this, query, bindArgs))
        return delegate.query(query)
    }

    override fun queryCancellable(query: SqlQuery, signal: CancellationSignal?): Cursor {
        val bindArgs = BindArgsRecorder()
        query.bindTo(bindArgs)
        callbackExecutor.execute(CancellableQueryTask(this, query, bindArgs))
        return delegate.queryCancellable(query, signal)
    }

    override fun rawQuery(sql: String): Cursor {
        callbackExecutor.execute(RawQueryEvents.RawQueryTask(this, sql))
        return delegate.rawQuery(sql)
    }

    override fun setTransactionSuccessful() {
        callbackExecutor.execute(TransactionSuccessEvents.SuccessTask(this))
        delegate.setTransactionSuccessful()
    }

    /**
     * Like close, attachedDbs, path and the state checks, this forwards without queuing any task.
     */
    override fun setVersion(version: Int) {
        delegate.setVersion(version)
    }

    override fun path(): String? = delegate.path()

    override fun inTransaction(): Boolean {
        return delegate.inTransaction()
    }

    override fun isOpen(): Boolean {
        return delegate.isOpen()
    }

    override fun isWriteAheadLoggingEnabled(): Boolean {
        return delegate.isWriteAheadLoggingEnabled()
    }

    companion object {
        /** Footer action entry: a clickable, weighted column with a 24dp icon above its label. */
        @JvmStatic
        fun toFooterActionComposable(
                scope: FragmentStrictMode.RemoteActionCompatParcelizer,
                action: FooterAction,
                onAction: (String, AppScriptInfo) -> Unit,
                parentComposer: UiComposer,
                changed: Int
        ) {
            // Opens the restart group that endRestartGroup closes at the end; the groups opened in
            // between must be closed in reverse order.
            val composer = parentComposer.startRestartGroup(113308583)
            val tracer = ComposerTracing.tracer
            if (tracer != null && tracer.isTracing()) {
                // trace marker for this composable
                Intrinsics.checkNotNullParameter(
                        "com.prirero.android.homefeed.composables.toFooterActionComposable (FooterActionComposable.kt:23)",
                        ""
                )
            }
            val verticalArrangement = Arrangements.center()
            // The clickable modifier calls onAction with the action's target and app script, and
            // is then given weight 1 with fill enabled by the scope.
            val modifier = scope.read(
                    ClickableModifiers.clickableDefault(
                            UiModifier.EMPTY as UiModifier,
                            false, null, null,
                            { onAction(action.target(), action.appScript) },
                            7
                    ),
                    1.0f, true
            )
            val horizontalAlignment = Alignments.Presets.centerHorizontally()
            composer.startReplaceableGroup(-483455358)
            // The column measure policy combines the centered vertical arrangement with centered
            // horizontal alignment.
            val measurePolicy = ColumnPolicies.columnPolicy(
                    verticalArrangement as Arrangements.VerticalSpacing,
                    horizontalAlignment, composer, 54
            )
            composer.startReplaceableGroup(-1323940314)
            val density = composer.consume(CompositionLocals.density() as LocalKey) as ScreenDensity
            val layoutDirection = composer.consume(CompositionLocals.layoutDirection() as LocalKey) as LayoutDirection
            val touchConfig = composer.consume(CompositionLocals.touchConfig() as LocalKey) as TouchConfig
            val nodeFactory = UiNode.Setters.factory()
            val materializer = LayoutMaterializer.materializerOf(modifier)
            // Node creation below needs a UiApplier, so any other applier stops composition with
            // an exception here.
            if (composer.applier() !is UiApplier) {
                throw IllegalStateException("Invalid applier".toString())
            }
            // emit or reuse the layout node and push the current layout settings into it
            composer.startReusableNode()
            // On first composition a new node is built from the factory; on recomposition the
            // existing node is reused.
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // Reusing is switched off while the measure policy, density, layout direction and
            // touch settings are written into the node, then switched back on.
            composer.disableReusing()
            NodeUpdater.set(composer, measurePolicy, UiNode.Setters.setMeasurePolicy())
            NodeUpdater.set(composer, density, UiNode.Setters.setDensity())
            NodeUpdater.set(composer, layoutDirection, UiNode.Setters.setLayoutDirection())
            NodeUpdater.set(composer, touchConfig, UiNode.Setters.setTouchConfig())
            composer.enableReusing()
            // Applies the materialized clickable and weight modifier to the node just emitted.
            materializer.invoke(SkippableNodeUpdater(composer), composer, 0)
            composer.startReplaceableGroup(2058660585)
            composer.startReplaceableGroup(-1163856341)
            // The action's icon value is turned into an icon name before a painter is looked up
            // for it in its own replaceable group.
            val iconName = IconNames.resolveIconName(action.icon, null, true, 2, null)
            composer.startReplaceableGroup(1998134191)
            val painter = IconPainters.painterFor(iconName, composer)
            composer.endReplaceableGroup()
            // The icon is drawn at a fixed 24 by 24 dp, with no content description and default
            // image options.
            ImageComposables.image(
                    painter as ImagePainter,
                    null,
                    SizeModifiers.size(
                            UiModifier.EMPTY as UiModifier,
                            Dimensions.dp(24.0f),
                            Dimensions.dp(24.0f)
                    ),
                    null, null, 0.0f, null, composer, 432,
                    120
            )
            // The label is start-aligned and fills the column's width, so wrapping is decided by
            // the column rather than by the text's own length.
            val textAlign = TextAlignment.start()
            val label = action.label
            val textModifier = SizeModifiers.fillWidth(UiModifier.EMPTY as UiModifier)
            // ARGB 0xFF7D8082 moved into the upper 32 bits of the packed color
            val textColor = (composer.consume(ContrastLocals.palette() as LocalKey) as ContrastPalette)
                    .resolveColor(
                            ColorValues.fromPacked((4286414978L and 0xffffffffL) shl 32),
                            ContrastModeColor.Foreground2, false
                    )
            // Weight 600 is a semibold label.
            val fontWeight = FontWeightValue(600)
            // 12sp as a packed text unit
            val fontSize = TextUnits.of(
                    0x100000000L or (java.lang.Float.floatToIntBits(12.0f).toLong() and 0xffffffffL)
            )
            // Only color, size and weight are set; the zero and null arguments leave the remaining
            // style fields at their defaults.
            val style = TextStyleSpec(
                    textColor, fontSize, fontWeight, null, null, null, null,
                    0L, null, null, null, 0L, null, null, null, null, 0L, null, 262136
            )
            TextComposables.text(
                    label, textModifier, 0L, 0L, null, null, null,
                    0L, null, TextAlignment.of(textAlign), 0L, 0, false, 0, null, style, composer,
                    48, 0, 32252
            )
            // These ends close, in reverse order, the two label groups, the layout node, the node
            // group and the column group.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            composer.endNode()
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // A non-null restart scope lets the runtime rerun this function with a new composer
            // and the same arguments, with the lowest bit of changed set.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope { nextComposer: UiComposer, _: Int ->
                    toFooterActionComposable(scope, action, onAction, nextComposer, changed or 1)
                }
            }
        }
    }
}
