package com.prirero.android.domain.db

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

import androidx.room.InvalidationTracker
import common.ClassResolver
import androidx.room.DatabaseConfiguration as DbConfiguration
import androidx.room.util.dropFtsSyncTriggers
import common.DecoderState
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.RoomOpenHelper
import o.PrireRoDao
import o.PrireRoDaoImpl
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.room.util.TableInfo
import androidx.room.RoomOpenHelper as SchemaOpenHelper
import androidx.room.util.TableInfo as TableSchema
import androidx.room.InvalidationTracker as ChangeTracker
import androidx.room.migration.Migration as SchemaMigration
import androidx.sqlite.db.SupportSQLiteOpenHelper as SqlOpenHelper

public class PrireRoDB_Impl() : PrireRoDB() {
    @Volatile
    private var _prireRoDao: PrireRoDao? = null


    public override fun createOpenHelper(configuration: DbConfiguration): SqlOpenHelper {
        val _openCallback = SchemaOpenHelper(configuration, object : SchemaOpenHelper.Delegate(8) {
            public override fun createAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `branding` TEXT, `endpoint` TEXT, `credentials` TEXT NOT NULL, `expired` INTEGER NOT NULL, `identifier` TEXT, `lastInvitationRefresh` TEXT, `maxRefreshDelay` INTEGER NOT NULL, `metaData` TEXT, `token` TEXT, PRIMARY KEY(`id`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `responses` (`endPoint` TEXT NOT NULL, `appEIDPID` TEXT NOT NULL, `paramsHash` INTEGER NOT NULL, `responseJson` TEXT, PRIMARY KEY(`endPoint`, `appEIDPID`))")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_responses_appEIDPID` ON `responses` (`appEIDPID`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `events` (`eid` TEXT NOT NULL, `pid` TEXT NOT NULL, `appEIDPID` TEXT NOT NULL, `actCode` TEXT NOT NULL, `authKey` TEXT NOT NULL, `imgUrl` TEXT NOT NULL, `isActivating` INTEGER NOT NULL, `isInvitation` INTEGER NOT NULL, `isTestEvent` INTEGER NOT NULL, `languages` TEXT NOT NULL, `mixPanelPID` TEXT NOT NULL, `activationUUID` TEXT NOT NULL, `privateKey` TEXT NOT NULL, `manifest` TEXT NOT NULL, `nodeUrl` TEXT NOT NULL, `parentEvent` TEXT NOT NULL, `categoryId` TEXT NOT NULL, `eventDescription` TEXT NOT NULL, `eventSettings` TEXT NOT NULL, `eventConfig` TEXT NOT NULL, `eventActions` TEXT NOT NULL, `i18n` TEXT NOT NULL, `analyticsEndpoint` TEXT NOT NULL, `theme` TEXT NOT NULL, `allNavs` TEXT NOT NULL, `menuItems` TEXT NOT NULL, `bottomBarItems` TEXT NOT NULL, `offlineBannerUrl` TEXT NOT NULL, `offlineAgenda` TEXT NOT NULL, `lastOfflineRefreshMillis` INTEGER NOT NULL, `dynamicExtensions` TEXT NOT NULL, `config` TEXT NOT NULL, `user` TEXT NOT NULL, `timeZoneName` TEXT NOT NULL, `stage` TEXT NOT NULL, `activeEvent` INTEGER NOT NULL, `isActivationStoryboardChecked` INTEGER NOT NULL, `streamID3Enabled` TEXT NOT NULL, `anonymizedPid` TEXT NOT NULL, PRIMARY KEY(`appEIDPID`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `event_locks` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appEIDPID` TEXT NOT NULL, `areBiometricsEnabled` INTEGER NOT NULL, `attempts` INTEGER NOT NULL, `code` TEXT, FOREIGN KEY(`appEIDPID`) REFERENCES `events`(`appEIDPID`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_event_locks_appEIDPID` ON `event_locks` (`appEIDPID`)")
                db.execSQL("CREATE TABLE IF NOT EXISTS `analytics_events` (`appEidPid` TEXT NOT NULL, `events` TEXT NOT NULL, PRIMARY KEY(`appEidPid`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `blocked_users` (`appEidPid` TEXT NOT NULL, `pid` TEXT NOT NULL, PRIMARY KEY(`appEidPid`, `pid`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS `content_uuids` (`appEidPid` TEXT NOT NULL, `uuids` TEXT NOT NULL, PRIMARY KEY(`appEidPid`))")
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '530c23770c8be418725ccf90673a5d03')")
            }

            public override fun dropAllTables(db: SupportSQLiteDatabase) {
                db.execSQL("DROP TABLE IF EXISTS `accounts`")
                db.execSQL("DROP TABLE IF EXISTS `responses`")
                db.execSQL("DROP TABLE IF EXISTS `events`")
                db.execSQL("DROP TABLE IF EXISTS `event_locks`")
                db.execSQL("DROP TABLE IF EXISTS `analytics_events`")
                db.execSQL("DROP TABLE IF EXISTS `blocked_users`")
                db.execSQL("DROP TABLE IF EXISTS `content_uuids`")
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        // Callbacks are only looked up here, not invoked.
                        mCallbacks!![_i]
                    }
                }
            }

            public override fun onCreate(db: SupportSQLiteDatabase) {
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        // Callbacks are only looked up here, not invoked.
                        mCallbacks!![_i]
                    }
                }
            }

            public override fun onOpen(db: SupportSQLiteDatabase) {
                mDatabase = db
                db.execSQL("PRAGMA foreign_keys = ON")
                internalInitInvalidationTracker(db)
                if (mCallbacks != null) {
                    for (_i in mCallbacks!!.indices) {
                        mCallbacks!![_i].onOpen(db)
                    }
                }
            }

            public override fun onPreMigrate(db: SupportSQLiteDatabase) {
                dropFtsSyncTriggers(db)
            }

            public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                val _columnsAccounts = HashMap<String, TableInfo.Column>(11)
                _columnsAccounts.put("", TableInfo.Column("", "TEXT", true, 1, null, 1))
                _columnsAccounts.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
                _columnsAccounts.put("branding", TableInfo.Column("branding", "TEXT", false, 0, null, 1))
                _columnsAccounts.put("endpoint", TableInfo.Column("endpoint", "TEXT", false, 0, null, 1))
                _columnsAccounts.put("credentials", TableInfo.Column("credentials", "TEXT", true, 0, null, 1))
                _columnsAccounts.put("expired", TableInfo.Column("expired", "INTEGER", true, 0, null, 1))
                _columnsAccounts.put("identifier", TableInfo.Column("identifier", "TEXT", false, 0, null, 1))
                _columnsAccounts.put("lastInvitationRefresh", TableInfo.Column("lastInvitationRefresh", "TEXT", false, 0, null, 1))
                _columnsAccounts.put("maxRefreshDelay", TableInfo.Column("maxRefreshDelay", "INTEGER", true, 0, null, 1))
                _columnsAccounts.put("metaData", TableInfo.Column("metaData", "TEXT", false, 0, null, 1))
                _columnsAccounts.put("token", TableInfo.Column("token", "TEXT", false, 0, null, 1))
                val _foreignKeysAccounts = HashSet<TableInfo.ForeignKey>(0)
                val _indicesAccounts = HashSet<TableInfo.Index>(0)
                val _infoAccounts = TableInfo("accounts", _columnsAccounts, _foreignKeysAccounts, _indicesAccounts)
                val _existingAccounts = TableInfo.read(db, "accounts")
                if (!_infoAccounts.equals(_existingAccounts)) {
                    return SchemaOpenHelper.ValidationResult(false, "accounts(com.prirero.android.domain.db.dto.DBAccount).\n"
                            + " Expected:\n" + _infoAccounts + "\n"
                            + " Found:\n" + _existingAccounts)
                }
                val _columnsResponses = HashMap<String, TableInfo.Column>(4)
                _columnsResponses.put("endPoint", TableInfo.Column("endPoint", "TEXT", true, 1, null, 1))
                _columnsResponses.put("appEIDPID", TableInfo.Column("appEIDPID", "TEXT", true, 2, null, 1))
                _columnsResponses.put("paramsHash", TableInfo.Column("paramsHash", "INTEGER", true, 0, null, 1))
                _columnsResponses.put("responseJson", TableInfo.Column("responseJson", "TEXT", false, 0, null, 1))
                val _foreignKeysResponses = HashSet<TableInfo.ForeignKey>(0)
                val _indicesResponses = HashSet<TableInfo.Index>(1)
                _indicesResponses.add(TableInfo.Index("index_responses_appEIDPID", false, Arrays.asList("appEIDPID"), Arrays.asList("")))
                val _infoResponses = TableInfo("responses", _columnsResponses, _foreignKeysResponses, _indicesResponses)
                val _existingResponses = TableInfo.read(db, "responses")
                if (!_infoResponses.equals(_existingResponses)) {
                    return SchemaOpenHelper.ValidationResult(false, "responses(com.prirero.android.domain.db.dto.DBCachedResponse).\n"
                            + " Expected:\n" + _infoResponses + "\n"
                            + " Found:\n" + _existingResponses)
                }
                val _columnsEvents = HashMap<String, TableSchema.Column>(39)
                _columnsEvents.put("", TableSchema.Column("", "TEXT", true, 0, null, 1))
                _columnsEvents.put("pid", TableSchema.Column("pid", "TEXT", true, 0, null, 1))
                _columnsEvents.put("appEIDPID", TableSchema.Column("appEIDPID", "TEXT", true, 1, null, 1))
                _columnsEvents.put("actCode", TableSchema.Column("actCode", "TEXT", true, 0, null, 1))
                _columnsEvents.put("authKey", TableSchema.Column("authKey", "TEXT", true, 0, null, 1))
                _columnsEvents.put("imgUrl", TableSchema.Column("imgUrl", "TEXT", true, 0, null, 1))
                _columnsEvents.put("isActivating", TableSchema.Column("isActivating", "INTEGER", true, 0, null, 1))
                _columnsEvents.put("isInvitation", TableSchema.Column("isInvitation", "INTEGER", true, 0, null, 1))
                _columnsEvents.put("isTestEvent", TableSchema.Column("isTestEvent", "INTEGER", true, 0, null, 1))
                _columnsEvents.put("languages", TableSchema.Column("languages", "TEXT", true, 0, null, 1))
                _columnsEvents.put("mixPanelPID", TableSchema.Column("mixPanelPID", "TEXT", true, 0, null, 1))
                _columnsEvents.put("activationUUID", TableSchema.Column("activationUUID", "TEXT", true, 0, null, 1))
                _columnsEvents.put("privateKey", TableSchema.Column("privateKey", "TEXT", true, 0, null, 1))
                _columnsEvents.put("manifest", TableSchema.Column("manifest", "TEXT", true, 0, null, 1))
                _columnsEvents.put("nodeUrl", TableSchema.Column("nodeUrl", "TEXT", true, 0, null, 1))
                _columnsEvents.put("parentEvent", TableSchema.Column("parentEvent", "TEXT", true, 0, null, 1))
                _columnsEvents.put("categoryId", TableSchema.Column("categoryId", "TEXT", true, 0, null, 1))
                _columnsEvents.put("eventDescription", TableSchema.Column("eventDescription", "TEXT", true, 0, null, 1))
                _columnsEvents.put("eventSettings", TableSchema.Column("eventSettings", "TEXT", true, 0, null, 1))
                _columnsEvents.put("eventConfig", TableSchema.Column("eventConfig", "TEXT", true, 0, null, 1))
                _columnsEvents.put("eventActions", TableSchema.Column("eventActions", "TEXT", true, 0, null, 1))
                val uptimeMillis = SystemClock.uptimeMillis()
                val _firstKeyResult = arrayOfNulls<Any>(1)
                decodeChunk(KeyEvent.normalizeMetaState(0) - 74,
                        TextUtils.lastIndexOf("", '0', 0) - 1874715774,
                        (1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toByte(),
                        (TextUtils.indexOf("", '0') - 11).toShort(),
                        -665011278 - TextUtils.lastIndexOf("", '0', 0),
                        _firstKeyResult)
                val _firstKey = (_firstKeyResult[0] as String).intern()
                val _firstNameResult = arrayOfNulls<Any>(1)
                decodeChunk(-74 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        -1874715775 - (ViewConfiguration.getScrollBarSize() shr 8),
                        (Color.rgb(0, 0, 0) + 16777216).toByte(),
                        (-12 - TextUtils.getTrimmedLength("")).toShort(),
                        Color.alpha(0) - 665011277,
                        _firstNameResult)
                val _firstName = (_firstNameResult[0] as String).intern()
                _columnsEvents.put(_firstKey, TableSchema.Column(_firstName, "TEXT", true, 0, null, 1))
                _columnsEvents.put("analyticsEndpoint", TableSchema.Column("analyticsEndpoint", "TEXT", true, 0, null, 1))
                val complexToFloat = TypedValue.complexToFloat(0)
                val _secondKeyResult = arrayOfNulls<Any>(1)
                decodeChunk(-73 - (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1),
                        -1874715772 + (KeyEvent.getMaxKeyCode() shr 16),
                        View.MeasureSpec.getMode(0).toByte(),
                        (View.getDefaultSize(0, 0) - 76).toShort(),
                        -665011218 - AndroidCharacter.getMirror('0').code,
                        _secondKeyResult)
                val _secondKey = (_secondKeyResult[0] as String).intern()
                val _secondNameResult = arrayOfNulls<Any>(1)
                decodeChunk((ViewConfiguration.getScrollDefaultDelay() shr 16) - 73,
                        KeyEvent.normalizeMetaState(0) - 1874715772,
                        KeyEvent.keyCodeFromString("").toByte(),
                        (View.combineMeasuredStates(0, 0) - 76).toShort(),
                        -665011266 - Color.alpha(0),
                        _secondNameResult)
                val _secondName = (_secondNameResult[0] as String).intern()
                _columnsEvents.put(_secondKey, TableSchema.Column(_secondName, "TEXT", true, 0, null, 1))
                _columnsEvents.put("allNavs", TableSchema.Column("allNavs", "TEXT", true, 0, null, 1))
                _columnsEvents.put("menuItems", TableSchema.Column("menuItems", "TEXT", true, 0, null, 1))
                _columnsEvents.put("bottomBarItems", TableSchema.Column("bottomBarItems", "TEXT", true, 0, null, 1))
                _columnsEvents.put("offlineBannerUrl", TableSchema.Column("offlineBannerUrl", "TEXT", true, 0, null, 1))
                _columnsEvents.put("offlineAgenda", TableSchema.Column("offlineAgenda", "TEXT", true, 0, null, 1))
                _columnsEvents.put("lastOfflineRefreshMillis", TableSchema.Column("lastOfflineRefreshMillis", "INTEGER", true, 0, null, 1))
                _columnsEvents.put("dynamicExtensions", TableSchema.Column("dynamicExtensions", "TEXT", true, 0, null, 1))
                val _thirdKeySource = (ViewConfiguration.getLongPressTimeout() shr 16) - 72
                val _thirdKeySize = -1874715768 - (ViewConfiguration.getTouchSlop() shr 8)
                val _thirdKeyParam = (KeyEvent.getMaxKeyCode() shr 16).toByte()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val _thirdKeyResult = arrayOfNulls<Any>(1)
                decodeChunk(_thirdKeySource,
                        _thirdKeySize,
                        _thirdKeyParam,
                        ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 46).toShort(),
                        -665011283 - TextUtils.indexOf("", "", 0, 0),
                        _thirdKeyResult)
                val _thirdKey = (_thirdKeyResult[0] as String).intern()
                val _thirdNameResult = arrayOfNulls<Any>(1)
                decodeChunk(-72 - View.getDefaultSize(0, 0),
                        -1874715768 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        TextUtils.indexOf("", "", 0, 0).toByte(),
                        ((android.os.Process.myTid() shr 22) + 47).toShort(),
                        View.getDefaultSize(0, 0) - 665011283,
                        _thirdNameResult)
                val _thirdName = (_thirdNameResult[0] as String).intern()
                _columnsEvents.put(_thirdKey, TableInfo.Column(_thirdName, "TEXT", true, 0, null, 1))
                _columnsEvents.put("user", TableInfo.Column("user", "TEXT", true, 0, null, 1))
                _columnsEvents.put("timeZoneName", TableInfo.Column("timeZoneName", "TEXT", true, 0, null, 1))
                _columnsEvents.put("stage", TableInfo.Column("stage", "TEXT", true, 0, null, 1))
                _columnsEvents.put("activeEvent", TableInfo.Column("activeEvent", "INTEGER", true, 0, null, 1))
                _columnsEvents.put("isActivationStoryboardChecked", TableInfo.Column("isActivationStoryboardChecked", "INTEGER", true, 0, null, 1))
                _columnsEvents.put("", TableInfo.Column("", "TEXT", true, 0, null, 1))
                _columnsEvents.put("anonymizedPid", TableInfo.Column("anonymizedPid", "TEXT", true, 0, null, 1))
                val _foreignKeysEvents = HashSet<TableInfo.ForeignKey>(0)
                val _indicesEvents = HashSet<TableInfo.Index>(0)
                val _infoEvents = TableInfo("events", _columnsEvents, _foreignKeysEvents, _indicesEvents)
                val _existingEvents = TableInfo.read(db, "events")
                if (!_infoEvents.equals(_existingEvents)) {
                    return SchemaOpenHelper.ValidationResult(false, "events(com.prirero.android.domain.data.model.PrireRoEvent).\n"
                            + " Expected:\n" + _infoEvents + "\n"
                            + " Found:\n" + _existingEvents)
                }
                val _columnsEventLocks = HashMap<String, TableInfo.Column>(5)
                _columnsEventLocks.put("", TableInfo.Column("", "INTEGER", true, 1, null, 1))
                _columnsEventLocks.put("appEIDPID", TableInfo.Column("appEIDPID", "TEXT", true, 0, null, 1))
                _columnsEventLocks.put("areBiometricsEnabled", TableInfo.Column("areBiometricsEnabled", "INTEGER", true, 0, null, 1))
                _columnsEventLocks.put("attempts", TableInfo.Column("attempts", "INTEGER", true, 0, null, 1))
                _columnsEventLocks.put("code", TableInfo.Column("code", "TEXT", false, 0, null, 1))
                val _foreignKeysEventLocks = HashSet<TableInfo.ForeignKey>(1)
                _foreignKeysEventLocks.add(TableInfo.ForeignKey("events", "CASCADE", "NO ACTION", Arrays.asList("appEIDPID"), Arrays.asList("appEIDPID")))
                val _indicesEventLocks = HashSet<TableInfo.Index>(1)
                _indicesEventLocks.add(TableInfo.Index("index_event_locks_appEIDPID", false, Arrays.asList("appEIDPID"), Arrays.asList("")))
                val _infoEventLocks = TableInfo("event_locks", _columnsEventLocks, _foreignKeysEventLocks, _indicesEventLocks)
                val _existingEventLocks = TableInfo.read(db, "event_locks")
                if (!_infoEventLocks.equals(_existingEventLocks)) {
                    return SchemaOpenHelper.ValidationResult(false, "event_locks(com.prirero.android.domain.db.dto.DBEventLock).\n"
                            + " Expected:\n" + _infoEventLocks + "\n"
                            + " Found:\n" + _existingEventLocks)
                }
                val _columnsAnalyticsEvents = HashMap<String, TableInfo.Column>(2)
                _columnsAnalyticsEvents.put("appEidPid", TableInfo.Column("appEidPid", "TEXT", true, 1, null, 1))
                _columnsAnalyticsEvents.put("events", TableInfo.Column("events", "TEXT", true, 0, null, 1))
                val _foreignKeysAnalyticsEvents = HashSet<TableInfo.ForeignKey>(0)
                val _indicesAnalyticsEvents = HashSet<TableInfo.Index>(0)
                val _infoAnalyticsEvents = TableInfo("analytics_events", _columnsAnalyticsEvents, _foreignKeysAnalyticsEvents, _indicesAnalyticsEvents)
                val _existingAnalyticsEvents = TableInfo.read(db, "analytics_events")
                if (!_infoAnalyticsEvents.equals(_existingAnalyticsEvents)) {
                    return SchemaOpenHelper.ValidationResult(false, "analytics_events(com.prirero.android.domain.db.dto.DBPendingAnalyticsEvents).\n"
                            + " Expected:\n" + _infoAnalyticsEvents + "\n"
                            + " Found:\n" + _existingAnalyticsEvents)
                }
                val _columnsBlockedUsers = HashMap<String, TableInfo.Column>(2)
                _columnsBlockedUsers.put("appEidPid", TableInfo.Column("appEidPid", "TEXT", true, 1, null, 1))
                _columnsBlockedUsers.put("pid", TableInfo.Column("pid", "TEXT", true, 2, null, 1))
                val _foreignKeysBlockedUsers = HashSet<TableInfo.ForeignKey>(0)
                val _indicesBlockedUsers = HashSet<TableInfo.Index>(0)
                val _infoBlockedUsers = TableInfo("blocked_users", _columnsBlockedUsers, _foreignKeysBlockedUsers, _indicesBlockedUsers)
                val _existingBlockedUsers = TableInfo.read(db, "blocked_users")
                if (!_infoBlockedUsers.equals(_existingBlockedUsers)) {
                    return SchemaOpenHelper.ValidationResult(false, "blocked_users(com.prirero.android.domain.db.dto.DBBlockedUser).\n"
                            + " Expected:\n" + _infoBlockedUsers + "\n"
                            + " Found:\n" + _existingBlockedUsers)
                }
                val _columnsContentUuids = HashMap<String, TableInfo.Column>(2)
                _columnsContentUuids.put("appEidPid", TableInfo.Column("appEidPid", "TEXT", true, 1, null, 1))
                _columnsContentUuids.put("", TableInfo.Column("", "TEXT", true, 0, null, 1))
                val _foreignKeysContentUuids = HashSet<TableInfo.ForeignKey>(0)
                val _indicesContentUuids = HashSet<TableInfo.Index>(0)
                val _infoContentUuids = TableInfo("", _columnsContentUuids, _foreignKeysContentUuids, _indicesContentUuids)
                val _existingContentUuids = TableInfo.read(db, "")
                if (!_infoContentUuids.equals(_existingContentUuids)) {
                    return SchemaOpenHelper.ValidationResult(false, "content_uuids(com.prirero.android.domain.db.dto.DBContentUuids).\n"
                            + " Expected:\n" + _infoContentUuids + "\n"
                            + " Found:\n" + _existingContentUuids)
                }
                return SchemaOpenHelper.ValidationResult(true, null)
            }
        }, "", "")
        val context: Context = configuration.context
        val _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(context)
        _sqliteConfigBuilder.name(configuration.name)
        _sqliteConfigBuilder.callback(_openCallback)
        val _sqliteConfig = _sqliteConfigBuilder.build()
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig)
    }

    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap = HashMap<String, String>(0)
        val _viewTables = HashMap<String, Set<String>>(0)
        return ChangeTracker(this, _shadowTablesMap, _viewTables, "accounts","responses","events","event_locks","analytics_events","blocked_users","")
    }

    public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap = HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(PrireRoDao::class.java, PrireRoDaoImpl.read())
        return _typeConvertersMap
    }

    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet = HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations = Arrays.asList<SchemaMigration>()
        return _autoMigrations
    }

    public override fun prireRoDao(): PrireRoDao {
        if (_prireRoDao != null) {
            return _prireRoDao!!
        } else {
            synchronized(this) {
                if(_prireRoDao == null) {
                    _prireRoDao = PrireRoDaoImpl(this)
                }
                return _prireRoDao!!
            }
        }
    }

    public companion object {
        // Bit pattern 0xe3f7f16f21eaaa5b.
        private const val XOR_KEY = -0x1c080e90de1555a5L

        val encodedTable: ByteArray = byteArrayOf()
        val encodedLength: Int = 165
        private var indexKey = 1314344484
        private var appendKey = 105508589
        private var byteTable: ByteArray? = byteArrayOf()
        private var lengthKey = 569027093
        private var shortTable: ShortArray? = null

        // Builds a short reflective method name from encodedTable.
        private fun decodeLiteral(count: Byte, switcher: Byte, key: Int): String {
            var block = 4-count*4
            var result = 0-key+105
            val array = CharArray(switcher*2+1)
            var index = 0
            val max = array.size-1
            while(true) {
                array[index] = (result.toByte().toInt() and 0xff).toChar()
                if (index == max) {
                    return String(array)
                }
                result += -encodedTable[block++]
                index++
            }
        }

        // Decodes an obfuscated string and stores it in result[0].
        private fun decodeChunk(
            source: Int,
            size: Int,
            param: Byte,
            table: Short,
            key: Int,
            result: Array<Any?>
        ): Unit {
            val state = DecoderState()
            val builder = StringBuilder()
            var length: Int = try {
                val complexToFloat = TypedValue.complexToFloat(0)
                val pointLength = PointF.length(0.0F, 0.0F)
                val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                val resolved = ClassResolver.resolve(
                        341 - (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1),
                        (if (pointLength > 0.0F) 1 else if (pointLength == 0.0F) 0 else -1).toChar(),
                        27 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)) as Class<*>
                resolved.getMethod(decodeLiteral(0, 0, 1), Int::class.java, Int::class.java)
                        .invoke(null, source, lengthKey) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val lengthFromTable = length == -1
            if (lengthFromTable) {
                var bytes: ByteArray? = byteTable
                if (bytes != null) {
                    val converted = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        val value = bytes[index]
                        val convertedValue = try {
                            (ClassResolver.resolve(17 - View.combineMeasuredStates(0, 0),
                                    View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                                    24 - Color.argb(0, 0, 0, 0)) as Class<*>)
                                    .getMethod("", Int::class.java)
                                    .invoke(null, value.toInt()) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        converted[index] = convertedValue
                    }
                    bytes = converted
                }
                if (bytes == null) {
                    length = ((shortTable!![size + (indexKey.toLong() xor XOR_KEY).toInt()].toLong() xor XOR_KEY).toInt().toShort()
                            + (lengthKey.toLong() xor XOR_KEY).toInt()).toShort().toInt()
                } else {
                    val tablePosition = try {
                        (ClassResolver.resolve(341 - (KeyEvent.getMaxKeyCode() shr 16),
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                (ViewConfiguration.getTouchSlop() shr 8) + 28) as Class<*>)
                                .getMethod(decodeLiteral(0, 0, 1), Int::class.java, Int::class.java)
                                .invoke(null, size, indexKey) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    length = ((byteTable!![tablePosition].toLong() xor XOR_KEY).toInt().toByte()
                            + (lengthKey.toLong() xor XOR_KEY).toInt()).toByte().toInt()
                }
            }
            if (length > 0) {
                state.index = size + length - 2 + (indexKey.toLong() xor XOR_KEY).toInt() + (if (lengthFromTable) 1 else 0)
                val appended = try {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    (ClassResolver.resolve((ViewConfiguration.getEdgeSlop() shr 16) + 271,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            25 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)) as Class<*>)
                            .getMethod(decodeLiteral(0, 0, 0),
                                Any::class.java, Int::class.java, Int::class.java,
                                Any::class.java)
                            .invoke(null, state, key, appendKey, builder)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (appended as StringBuilder).append(state.current)
                state.previous = state.current
                var bytes: ByteArray? = byteTable
                if (bytes != null) {
                    val converted = ByteArray(bytes.size)
                    for (index in bytes.indices) {
                        converted[index] = (bytes[index].toLong() xor XOR_KEY).toInt().toByte()
                    }
                    bytes = converted
                }
                val useBytes = bytes != null
                state.count = 1
                while (state.count < length) {
                    if (!useBytes) {
                        val value = (shortTable!![state.index--].toLong() xor XOR_KEY).toInt().toShort()
                        state.current = (state.previous.code + ((value + table).toShort().toInt() xor param.toInt())).toChar()
                    } else {
                        val value = (byteTable!![state.index--].toLong() xor XOR_KEY).toInt().toByte()
                        state.current = (state.previous.code + ((value + table).toByte().toInt() xor param.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            result[0] = builder.toString()
        }
    }
}
