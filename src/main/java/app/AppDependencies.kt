/*
 * Holds the app's shared objects in one singleton, most of them built lazily on first access, so
 * the networking stack, the encrypted Room database and the services built on them are created
 * once and reused. Kotlin's default lazy is synchronized, so two threads reading a member for the
 * first time still get one instance. Several members are lateinit and are set only by initialize,
 * which opens the database, creates the legal-documents managers, installs the HTTP worker and
 * finally gets the local broadcaster. Lazy members that read prireRoDb or localBroadcaster
 * therefore work only after initialize has run, and reading them earlier throws. Most HTTP
 * services share one OkHttpClient, with variants that drop the authenticator or stop following
 * redirects.
 */
package app

import common.logError

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.datadog.android.DatadogEventListener
import com.datadog.android.rum.RumInterceptor
import com.datadog.android.tracing.TracingInterceptor
import com.prirero.android.appscripts.AppScriptsExecutor
import com.prirero.android.appscripts.LocalAppScriptsExecutor
import com.prirero.android.contentupdates.ContentChangeService
import com.prirero.android.contentupdates.ContentUpdateManager
import com.prirero.android.contentupdates.ContentUpdateManagerImpl
import com.prirero.android.di.ComponentManager
import com.prirero.android.domain.db.PrireRoDB
import com.prirero.android.helpers.ContrastModeHelper
import com.prirero.android.legalrequirements.CachedLegalDocumentsStoreManager
import com.prirero.android.legalrequirements.LegalRequirementsManagerImpl
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import net.sqlcipher.database.SQLiteDatabase
import androidx.localbroadcastmanager.content.LocalBroadcastManager as LocalBroadcaster
import androidx.room.Room
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.disk.DiskCache
import net.sqlcipher.database.SupportFactory
import o.CrashReportsFeature
import o.DatadogGlideModule
import o.DatadogPlugin
import o.DatadogRUMUncaughtThrowableStrategy
import o.JsonHeadersInterceptor as ApiRequestInterceptor
import o.NoOpSpanEventMapper
import o.ServerErrorInterceptor as ApiCallInterceptor
import o.LockController
import o.LockControllerFactory
import o.LockStoreImpl
import o.MapperSerializer
import o.RumAttributes
import o.RumMonitor
import o.SdkLogger
import core.SessionManager
import o.AppConfig
import o.AnalyticsSender
import common.BackendEventTracker
import o.NdkCrashLogRepository as HttpWorker
import o.ServerErrorListener
import common.Logger
import o.SerializedUserInformationImpl
import o.UserInformationStore
import o.ViewEventMapper
import okhttp3.Authenticator
import okhttp3.Cache
import okhttp3.Call
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object AppDependencies {

    /**
     * Used three ways: as the name of the encrypted preferences file, as the master key alias for
     * that file, and as the boolean key inside it that records the one-time cleanup.
     */
    private const val DB_CLEANED_KEY = "db_cleaned_key"

    /**
     * Set once in initialize; read it through requirePrireRoDb to get a descriptive error when it
     * is still unset.
     */
    private lateinit var prireRoDb: PrireRoDB
    lateinit var cachedLegalDocumentsStoreManager: CachedLegalDocumentsStoreManager
        private set
    lateinit var legalRequirementsManager: LegalRequirementsManagerImpl
        private set
    /**
     * Assigned last in initialize, so the lazy members that take it (logger, connectivityTracker,
     * contentUpdateManager, sessionRenewer) throw UninitializedPropertyAccessException if they are
     * first read before initialize returns.
     */
    lateinit var localBroadcaster: LocalBroadcaster
        private set

    /** In-app notifications posted by the postnotification function. */
    val notificationBus: common.NotificationBus by lazy { common.NotificationBus() }
    /** Remote filter selections by list data path, shared by the filters screen and its list. */
    val filterRepository: o.FilterRepository by lazy { o.FilterRepository() }

    /**
     * Runs on the main dispatcher. The SupervisorJob keeps one failing child from cancelling its
     * siblings or the scope, and an uncaught exception in a launched child goes to logError
     * instead of crashing the app.
     */
    val scope: CoroutineScope = CoroutineScope(
            Dispatchers.Main + SupervisorJob() + CoroutineExceptionHandler { _, e ->
                e.logError()
            })

    /**
     * Loaded as the first step of initialize, before any other setup.
     */
    private val fileContentReader: FileContentReader = FileContentReaderImpl()

    val uncaughtThrowableStrategy: DatadogRUMUncaughtThrowableStrategy by lazy {
        DatadogRUMUncaughtThrowableStrategy()
    }
    val httpCache: Cache by lazy {
        val cacheDir = File(App.instance.cacheDir, "http_cache")
        // The limit is in bytes: 100 × 1024 × 1024 = 104,857,600. OkHttp evicts the oldest entries
        // once the cache grows past it.
        Cache(cacheDir, 100L * 1024 * 1024) // 100 MB
    }

    /* non-lazy */
    var signalHolder: SignalHolder = DefaultSignalHolder
        private set

    /**
     * Application interceptors run once per call in the order they are added: RumInterceptor, then
     * ApiRequestInterceptor, then ApiCallInterceptor. TracingInterceptor is a network interceptor,
     * so it runs for each network request, including each redirect hop. Redirects are followed,
     * except those that switch between HTTP and HTTPS.
     */
    val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
                .addInterceptor(RumInterceptor())
                .addNetworkInterceptor(TracingInterceptor())
                .eventListenerFactory(DatadogEventListener.Factory())
                .cookieJar(uncaughtThrowableStrategy)
                .addInterceptor(ApiRequestInterceptor())
                .addInterceptor(ApiCallInterceptor())
                .authenticator(SpanEventMapper())
                .followSslRedirects(false)
                .followRedirects(true)
                .cache(httpCache)
                .build()
    }

    /**
     * newBuilder shares the original client's connection pool, interceptors, authenticator and
     * cache and changes only redirect handling, so 3xx responses reach the caller as they are.
     */
    val okHttpClientNoRedirect: OkHttpClient by lazy {
        okHttpClient.newBuilder()
                .followRedirects(false)
                .build()
    }

    /**
     * The base URL comes from the prirero.baseUrl system property, with a built-in default when
     * the property is unset.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
                .baseUrl(System.getProperty("prirero.baseUrl", "https://www.eventapp.example/"))
                .client(okHttpClient)
                .addConverterFactory(NoOpSpanEventMapper.converterFactory())
                .build()
    }

    /** The live stream's Retrofit calls (o.LiveStreamRepository). */
    val liveStreamApi: o.ApiService by lazy {
        retrofit.create(o.ApiService::class.java)
    }

    /**
     * Keeps the same base URL, converter and interceptors, but with Authenticator.NONE a 401
     * response goes back to the caller instead of starting a retry with credentials.
     */
    val retrofitNoAuth: Retrofit by lazy {
        retrofit.newBuilder()
                .client(
                        okHttpClient.newBuilder()
                                .authenticator(Authenticator.NONE)
                                .build()
                )
                .build()
    }

    /**
     * Used by mapperSerializer, which therefore receives redirect responses itself.
     */
    val retrofitNoRedirect: Retrofit by lazy {
        retrofit.newBuilder()
                .client(okHttpClientNoRedirect)
                .build()
    }

    /**
     * Calls requirePrireRoDb, so the first access throws IllegalStateException with the
     * initialization message if initialize has not run. Many other members are built from this
     * one.
     */
    val spanEventMapper: NoOpSpanEventMapper by lazy {
        NoOpSpanEventMapper(
                retrofit.create(ViewEventMapper::class.java),
                requirePrireRoDb()
        )
    }

    val composerHolder: ComposerHolder by lazy {
        DefaultComposerHolder()
    }

    val mapperSerializer: MapperSerializer by lazy {
        MapperSerializer(retrofitNoRedirect.create(ViewEventMapper::class.java))
    }

    /**
     * Built on retrofitNoAuth, so log uploads never go through the authenticator. It also needs
     * localBroadcaster, which initialize sets.
     */
    val logger: AppLogger by lazy {
        AppLoggerImpl(
                spanEventMapper,
                retrofitNoAuth.create(LogService::class.java),
                localBroadcaster
        )
    }

    val logEventLogger: LogEventLogger by lazy {
        LogEventLogger(spanEventMapper)
    }

    val resourceConnectivity: ResourceConnectivity by lazy {
        DefaultResourceConnectivity()
    }

    /**
     * The double-bang throws if the system returns no connectivity service. The first access also
     * builds spanEventMapper and glideModule.
     */
    val connectivityTracker by lazy {
        ConnectivityTracker(
                App.instance
                        .getSystemService(Context.CONNECTIVITY_SERVICE)!! as ConnectivityManager,
                spanEventMapper,
                glideModule,
                localBroadcaster,
                scope)
    }

    val resourceStarter: ResourceStarter by lazy {
        DefaultResourceStarter()
    }

    val resourceSent: ResourceSentTracker by lazy {
        DefaultResourceSentTracker()
    }
    val contrastModeHelper: ContrastModeHelper by lazy {
        ContrastModeHelper()
    }

    val globalAttributesProvider: GlobalAttributesProvider by lazy {
        GlobalAttributesProvider(spanEventMapper)
    }
    /**
     * Reading this also builds localAppScriptsExecutor and, through it, rumAttributes.
     */
    val appScriptsExecutor: AppScriptsExecutor by lazy {
        AppScriptsExecutor(
                localAppScriptsExecutor = localAppScriptsExecutor
        )
    }
    val localAppScriptsExecutor: LocalAppScriptsExecutor by lazy {
        LocalAppScriptsExecutor(rumAttributes)
    }

    val datadogPlugin by lazy {
        DatadogPlugin()
    }

    val signalName: SignalName by lazy {
        SignalName()
    }

    /**
     * Created as a Retrofit service on the shared authenticated client; connectivityTracker takes
     * it.
     */
    val glideModule: DatadogGlideModule by lazy {
        retrofit.create(DatadogGlideModule::class.java)
    }

    val jsonArray: JsonArrayLoader by lazy {
        JsonArrayLoader(scope)
    }

    val longTaskStrategy: LongTaskStrategy by lazy {
        LongTaskStrategy()
    }

    val sdkLogger: SdkLogger by lazy {
        DefaultSdkLogger()
    }

    /** The video call of the app (one at a time), on the OpenTok session. */
    val videoCallManager: VideoCallManager by lazy {
        VideoCallManager()
    }

    val crashReportsFeature: CrashReportsFeature by lazy {
        CrashReportsFeature()
    }

    /** The live stream open on screen (set by the live stream screen's view model; an empty object while none is). */
    val currentLiveStream = kotlinx.coroutines.flow.MutableStateFlow(com.prirero.android.domain.model.livestream.LiveStreamRepositoryObject())

    val analyticsSender: AnalyticsSender by lazy {
        BackendEventTracker()
    }

    val componentManager: ComponentManager by lazy {
        ComponentManager()
    }

    val datadogExceptionHandler: ExceptionHandlerApi by lazy {
        retrofit.create(ExceptionHandlerApi::class.java)
    }

    val clientApi: ClientApi by lazy {
        retrofit.create(ClientApi::class.java)
    }

    val contentChangeService: ContentChangeService by lazy {
        retrofit.create(ContentChangeService::class.java)
    }

    val ndkGrantedDir: NdkGrantedDir by lazy {
        NdkGrantedDir()
    }

    internal val serializedUserInformation: UserInformationStore by lazy {
        // Reads the lateinit prireRoDb directly, so it fails without requirePrireRoDb's message if
        // accessed before initialize.
        SerializedUserInformationImpl(prireRoDb)
    }

    val resourceAttributesProvider: RumResourceAttributesProvider by lazy {
        RumResourceAttributesProvider()
    }

    val rumAttributes: RumAttributes by lazy {
        RumMonitor()
    }

    /**
     * Images are fetched through the shared okHttpClient, so they pass through the same
     * interceptors. Decoded files are cached on disk in the image_cache folder, separate from the
     * HTTP cache.
     */
    val imageLoader by lazy {
        val builder = ImageLoader.Builder(App.instance)
        builder.diskCache {
            DiskCache.Builder()
                    .directory(App.instance.cacheDir.resolve("image_cache"))
                    .build()
        }
        val registryBuilder = ComponentRegistry.Builder()
        // ImageDecoder is available from API 28, and ImageDecoderDecoder uses it for animated
        // images; older devices use GifDecoder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            registryBuilder.add(ImageDecoderDecoder.Factory())
        } else {
            registryBuilder.add(GifDecoder.Factory())
        }
        builder.components(registryBuilder.build())
        // OkHttpClient already implements Call.Factory, so the cast only picks that overload.
        builder.callFactory(okHttpClient as Call.Factory)
        builder.build()
    }

    // Copy of the image loader with the third option flag switched off
    val imageLoaderWithOptions by lazy {
        // newBuilder keeps the disk cache, components and call factory of imageLoader.
        val builder = imageLoader.newBuilder()
        // Coil then ignores the response's cache-control headers when it decides whether to read
        // from or write to its disk cache.
        builder.respectCacheHeaders(false)
        builder.build()
    }

    val contentUpdateManager: ContentUpdateManager by lazy {
        // Needs both prireRoDb and localBroadcaster, so it is valid only after initialize
        // completes.
        ContentUpdateManagerImpl(spanEventMapper,
                signalName,
                localBroadcaster,
                scope,
                contentChangeService,
                prireRoDb,
                rumAttributes
        )
    }

    /**
     * Needs localBroadcaster, so it works only after initialize completes.
     */
    val sessionRenewer: SessionRenewer by lazy {
        EventSessionRenewer(spanEventMapper, retrofit.create(SessionApi::class.java), localBroadcaster)
    }

    val sessionManager: SessionManager by lazy {
        SessionManager()
    }

    /**
     * Returns the shared AppConfig instance on each call; nothing is cached here.
     */
    fun config(): AppConfig = AppConfig.instance

    /** Told of each 5xx answer (but /api/v1/info's); reports it in the log. */
    fun serverErrorListener(): ServerErrorListener = ServerErrorListener {
        Logger.error("server error (5xx)")
    }

    /**
     * Guards every lazy member that needs the database. isInitialized tells whether the lateinit
     * field has been set, and error throws IllegalStateException naming the setup call.
     */
    fun requirePrireRoDb(): PrireRoDB {
        if (!::prireRoDb.isInitialized) {
            error(
                    "Injection#initInjection should be called before accessing components."
            )
        }
        return prireRoDb
    }

    /**
     * Must run once, before any component that needs the database or the broadcaster. Its steps
     * run in this order: content reader, one-time cleanup, database, legal managers, HTTP worker,
     * broadcaster.
     */
    fun initialize(context: Context) {
        fileContentReader.load()

        // The variable holds the encrypted SharedPreferences named by DB_CLEANED_KEY, not a key.
        val masterKey = encryptedPreferences(DB_CLEANED_KEY)

        // Clean the database folder in external storage only once
        if (!masterKey.getBoolean(DB_CLEANED_KEY, false)) {
            // Returns null when external storage is unavailable. The flag then stays false, and
            // the cleanup is tried again on the next start.
            val externalFilesDir = context.getExternalFilesDir("db")
            if (externalFilesDir != null) {
                try {
                    // Empties the folder but keeps the folder itself. The flag is written only
                    // after this succeeds, so an exception leaves it unset and the cleanup runs
                    // again on the next launch.
                    FileUtils.cleanDirectory(externalFilesDir)
                    // apply writes to disk asynchronously, but the new value is visible in memory
                    // at once.
                    masterKey.edit().putBoolean(DB_CLEANED_KEY, true).apply()
                } catch (e: Exception) {
                    e.logError()
                }
            }
        }

        // Open the encrypted database, creating and storing its password on first use
        val storedPassword = PrireRoDB.getPreferences(context).getString("db_password_prefs", "")
        // A null and an empty stored value both count as missing, so a new password is generated
        // and saved. A fresh install takes this branch, and later launches reuse the saved string.
        val dbPassword = if (storedPassword.isNullOrEmpty()) {
            val passwordPreferences = PrireRoDB.getPreferences(context)
            val newPassword = PrireRoDB.generatePassword()
            // Saved before the database is built. The database is encrypted with this value, so
            // every later launch must read the same value back.
            passwordPreferences.edit().putString("db_password_prefs", newPassword).apply()
            newPassword
        } else {
            storedPassword
        }
        // The migrations are listed in sequence so Room can chain them from an older schema
        // version up to the current one. If an upgrade has no matching path, Room fails when it
        // opens the database.
        val databaseBuilder = Room.databaseBuilder(
                context,
                PrireRoDB::class.java,
                "PrireRoDb"
        ).addMigrations(
                PrireRoDB.firstMigration,
                PrireRoDB.secondMigration,
                PrireRoDB.thirdMigration,
                PrireRoDB.fourthMigration,
                PrireRoDB.fifthMigration,
                PrireRoDB.sixthMigration,
                PrireRoDB.seventhMigration
        )
        // getBytes turns the password characters into the byte passphrase that SupportFactory
        // passes to SQLCipher, so Room opens the file encrypted.
        val passphrase = SQLiteDatabase.getBytes(dbPassword.toCharArray())
        databaseBuilder.openHelperFactory(SupportFactory(passphrase))
        // prireRoDb must be set before any component that reads it; everything that follows may
        // rely on it.
        prireRoDb = databaseBuilder.build()

        cachedLegalDocumentsStoreManager = CachedLegalDocumentsStoreManager()
        // Takes the cache manager built on the line above, so both use one store.
        legalRequirementsManager = LegalRequirementsManagerImpl(cachedStoreManager = cachedLegalDocumentsStoreManager)

        // Installs the process-wide HttpWorker. Passing okHttpClient builds the client and its
        // HTTP cache if nothing has built them yet.
        HttpWorker.setInstance(
                HttpWorker(
                        okHttpClient,
                        scope,
                        context
                )
        )

        // Set last; members that take localBroadcaster can be used only from here on.
        localBroadcaster = LocalBroadcaster.getInstance(context)
    }

    /**
     * Each call builds a new MasterKey and a new preferences instance. The key alias equals the
     * file name, so each file has its own key. Preference names are encrypted with deterministic
     * AES256-SIV, so lookups by name still work, and values with AES256-GCM.
     */
    @JvmStatic
    fun encryptedPreferences(prefsName: String): SharedPreferences {
        val context = App.instance
        return EncryptedSharedPreferences.create(
                context,
                prefsName,
                MasterKey.Builder(context,
                        prefsName)
                        .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                        .build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM)
    }

    /** One for the app, so the lock properties are read from app_lock.json once. */
    private val appLockController: LockController by lazy { LockControllerFactory.create(LockStoreImpl()) }
    /** The brand a universal-app user rebranded to (activation presenters read it). */
    val rebrandChecker: RebrandChecker by lazy { RebrandChecker(preferences(RebrandChecker.PREFS_NAME)) }


    /**
     * Static accessor for Java callers; it returns the same lazily built controller on every call.
     */
    @JvmStatic
    fun lockController(): LockController = appLockController

    /** Plain (not encrypted) preferences of the given name, e.g. "appLockPreferences". */
    @JvmStatic
    fun preferences(name: String): SharedPreferences =
        App.instance.getSharedPreferences(name, Context.MODE_PRIVATE)

}
