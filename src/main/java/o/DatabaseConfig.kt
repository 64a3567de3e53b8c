/*
 * Holds the settings a Room database is built from, turning null lists into empty ones and
 * deriving multi-instance invalidation from whether a service intent was given.
 * isMigrationRequired combines the downgrade flag, the migration flag and the exempt version set
 * to decide whether moving between two schema versions needs a migration. The companion also holds
 * a Compose function that lays out a padded, full-width column with an optional 120 dp image above
 * optional text. That function opens and closes composer groups in strict nesting and registers
 * itself to run again with the same arguments.
 */
package o

import android.content.Context
import android.content.Intent
import androidx.compose.ui.unit.LayoutDirection
import androidx.room.RoomDatabase
import com.prirero.android.models.AppScriptInfo
import java.io.File
import java.io.InputStream
import java.util.Collections
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import kotlin.jvm.internal.Intrinsics

/**
 * Settings of a Room database.
 */
class DatabaseConfig constructor(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val helperFactory: SqliteHelper.Factory,
    @JvmField val migrationContainer: RoomDatabase.MigrationContainer,
    @JvmField val callbacks: List<RoomDatabase.Callback>?,
    @JvmField val allowMainThreadQueries: Boolean,
    @JvmField val journalMode: RoomDatabase.JournalMode,
    @JvmField val queryExecutor: Executor,
    @JvmField val transactionExecutor: Executor,
    @JvmField val invalidationServiceIntent: Intent?,
    @JvmField val requireMigration: Boolean,
    @JvmField val allowDestructiveDowngrade: Boolean,
    private val versionsWithoutMigration: Set<Int>?,
    @JvmField val copyFromAssetPath: String?,
    @JvmField val copyFromFile: File?,
    @JvmField val copyFromInputStream: Callable<InputStream>?,
    @JvmField val prepackagedDatabaseCallback: RoomDatabase.PrepackagedDatabaseCallback?,
    typeConverters: List<Any>?,
    autoMigrationSpecs: List<AutoMigration.Spec>?
) {
    /**
     * Multi-instance invalidation has no flag of its own: it is on exactly when an invalidation
     * service intent was passed.
     */
    @JvmField
    val multiInstanceInvalidation: Boolean = invalidationServiceIntent != null

    /**
     * Null converter and auto-migration lists both become empty lists, so readers of these fields
     * never need a null check.
     */
    @JvmField
    val typeConverters: List<Any> = typeConverters ?: Collections.emptyList()

    @JvmField
    val autoMigrationSpecs: List<AutoMigration.Spec> = autoMigrationSpecs ?: Collections.emptyList()

    companion object {
        // Reads the image, text and action from the block. The column is clickable only when
        // action() returns non-null, and a click passes blockId() and that same result to onClick.
        @JvmStatic
        fun Empty(
            runnable: EmptyBlock,
            onClick: (String, AppScriptInfo) -> Unit,
            parentComposer: ComposerHandle,
            changed: Int
        ) {
            // Opens a restartable group that must be closed by endRestart at the end, or the
            // composer's group stack gets out of balance.
            val composer = parentComposer.startRestart(185732935)
            val traceSpec = ComposeTracing.traceSpec
            if (traceSpec != null && traceSpec.isEnabled()) {
                Intrinsics.checkNotNullParameter(
                    "com.prirero.android.homefeed.composables.Empty (EmptyBlockComposable.kt:19)",
                    ""
                )
            }
            val paddedModifier = PaddingModifiers.padding(
                SizeModifiers.fillMax(UiModifier.EMPTY),
                Dimens.dp(16.0f)
            )
            val info = runnable.action()
            val clickModifier = if (info == null) {
                null
            } else {
                ClickModifiers.clickable(
                    UiModifier.EMPTY,
                    false,
                    null,
                    null,
                    { onClick(runnable.blockId(), info) },
                    7
                )
            }
            // With no click handler, chaining EMPTY leaves the padded full-width modifier
            // unchanged.
            val modifier = paddedModifier.then(clickModifier ?: UiModifier.EMPTY)
            val horizontalAlignment = UiAlignment.Defaults.horizontalAlignment()
            composer.startGroup(-483455358)
            val measurePolicy = ColumnLayouts.measurePolicy(
                Arrangements.verticalDefault(),
                horizontalAlignment,
                composer,
                48
            )
            composer.startGroup(-1323940314)
            // Values the layout node takes from the composition
            val density = composer.consume(CompositionLocals.density()) as ScreenDensity
            val layoutDirection = composer.consume(CompositionLocals.layoutDirection()) as LayoutDirection
            val viewSettings = composer.consume(CompositionLocals.viewConfiguration()) as ViewSettings
            val nodeFactory = LayoutNodeType.Factories.nodeFactory()
            val materializer = Materializer.materialize(modifier)
            // Only a UiApplier can build layout nodes, so any other applier stops composition with
            // an exception.
            if (composer.applier() !is UiApplier) {
                throw IllegalStateException("Invalid applier")
            }
            composer.startNode()
            // On first composition a new node is created from the factory; on recomposition the
            // existing node is reused and only updated.
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // Between beginNodeUpdate and endNodeUpdate the node receives its measure policy,
            // density, layout direction and view settings.
            composer.beginNodeUpdate()
            NodeUpdater.set(composer, measurePolicy, LayoutNodeType.Factories.measurePolicySetter())
            NodeUpdater.set(composer, density, LayoutNodeType.Factories.densitySetter())
            NodeUpdater.set(composer, layoutDirection, LayoutNodeType.Factories.layoutDirectionSetter())
            NodeUpdater.set(composer, viewSettings, LayoutNodeType.Factories.viewSettingsSetter())
            composer.endNodeUpdate()
            materializer.invoke(UpdaterScope<LayoutNodeType>(composer), composer, 0)
            composer.startGroup(2058660585)
            composer.startGroup(-1163856341)
            val imageUrl = runnable.image()
            // This group is opened whether or not an image exists, so the group structure stays
            // the same in both cases.
            composer.startGroup(-653101033)
            if (imageUrl != null) {
                val resolvedUrl = ImageUrls.resolve(imageUrl, null, false, 6, null)
                composer.startGroup(1998134191)
                val painter = ImagePainters.remember(resolvedUrl, composer)
                composer.endGroup()
                Images.image(
                    painter as ImagePainter,
                    imageUrl,
                    SizeModifiers.size(UiModifier.EMPTY, Dimens.dp(120.0f)),
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    384,
                    120
                )
            }
            composer.endGroup()
            val text = runnable.text()
            if (text != null) {
                Texts.text(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null,
                    composer, 0, 0, 65534
                )
            }
            // These calls close, innermost first, the groups and the node opened above; a missing
            // or extra one would unbalance the composer.
            composer.endGroup()
            composer.endGroup()
            composer.endNode()
            composer.endGroup()
            composer.endGroup()
            // Lets the composition run this function again when its inputs change
            val scope = composer.endRestart()
            // When a restart scope is returned, it re-invokes Empty with the same block and
            // callback and with the lowest bit of changed set.
            if (scope != null) {
                scope.updateScope { nextComposer, _ ->
                    Empty(runnable, onClick, nextComposer as ComposerHandle, changed or 1)
                }
            }
        }
    }

    /**
     * A destructive downgrade needs no migration, for example 5 to 3 with
     * allowDestructiveDowngrade. Otherwise a migration is needed only when requireMigration is set
     * and fromVersion is not exempt: with {2} exempt, starting from 2 gives false and starting
     * from 3 gives true.
     */
    fun isMigrationRequired(fromVersion: Int, toVersion: Int): Boolean {
        if (fromVersion > toVersion && allowDestructiveDowngrade) {
            return false
        }

        if (requireMigration) {
            val set = versionsWithoutMigration
            // A null exempt set means every starting version needs a migration.
            return set == null || !set.contains(fromVersion)
        }

        return false
    }
}
