package core

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.room.withTransaction
import app.AppDependencies
import common.logError
import com.datadog.android.Datadog
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.MapperFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.prirero.android.domain.data.model.PrireRoEvent
import com.prirero.android.domain.db.PrireRoDB
import com.prirero.android.domain.db.dto.DBAccount
import com.prirero.android.models.pdf.PdfAnnotationAnswer
import com.prirero.android.models.pdf.PdfAnnotationDocument
import com.prirero.android.models.result.NetworkResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import o.AppConfig
import o.CrashReporter
import o.DBCachedResponse
import o.PushTokenManager as EventRegistry
import o.fetchWithInvitationToken
import com.prirero.android.models.InvitationResponse
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.joda.time.DateTime
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.lang.reflect.Type
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicReference
import app.AppDependencies as AppModule
import o.DBCachedResponse as CachedResponse

class EventRepository private constructor(
	val apiService: ApiService,
	val db: PrireRoDB,
	config: AppConfig,
	val scope: CoroutineScope,
	val sessionManager: SessionManager,
	val dispatcher: CoroutineDispatcher
) {
	constructor(apiService: ApiService, db: PrireRoDB) : this(
		apiService,
		db,
		AppModule.config(),
		AppDependencies.scope,
		AppModule.sessionManager,
		Dispatchers.IO,
	)

	val invitationToken = AtomicReference("")

	lateinit var event: PrireRoEvent
	// The event of a session that could not be renewed (clearEvent): no longer the current event
	private var clearedEvent: PrireRoEvent? = null
	val readyFlag = MutableLiveData<Boolean>()

	// The provider of the global attributes (o.addAttribute / removeAttribute / clearAttributes)
	val attributeProvider get() = AppDependencies.globalAttributesProvider

	val isEventSet: Boolean
		get() = ::event.isInitialized && event !== clearedEvent

	val prireRoEvent: PrireRoEvent? get() = if (isEventSet) event else null

	// The invitations of the account holding this invitation token
	suspend fun requestInvitations(token: String): NetworkResult<InvitationResponse> =
		when (val result = fetchWithInvitationToken(this, token)) {
			is NetworkResult.Success -> NetworkResult.Success(objectMapper.convertValue(result.data, InvitationResponse::class.java))
			is NetworkResult.Error -> result
			NetworkResult.Loading -> NetworkResult.Loading
		}

	// An object's fields as a map, as request bodies take them
	@Suppress("UNCHECKED_CAST")
	fun toMap(value: Any): Map<String, Any> = objectMapper.convertValue(value, Map::class.java) as Map<String, Any>

	fun shouldShowInitials(): Boolean {
		if (!isEventSet) return true
		return event.shouldShowUserInitials
	}

	// request() for callers holding loosely typed maps (keys taken as text) and a URL that may be absent
	suspend fun read(method: String, url: String?, body: Map<*, *>?, headers: Map<*, *>?, useCache: Boolean): String? =
		request(
			method,
			requireNotNull(url) { "No URL to request" },
			body?.mapKeys { it.key.toString() },
			headers?.mapKeys { it.key.toString() } ?: emptyMap(),
			useCache,
		)

	// Performs a GET (any method other than POST) or a POST request and stores the serialized response
	suspend fun request(
		method: String,
		url: String,
		body: Map<String, Any?>? = null,
		headers: Map<String, Any?> = emptyMap(),
		useCache: Boolean,
	): String? {
		val requestHeaders = LinkedHashMap<String, String>()
		if (!useCache) {
			requestHeaders["Cache-Control"] = "no-cache"
		}
		// Header values go as text; absent ones are left out
		headers.forEach { (name, value) -> if (value != null) requestHeaders[name] = value.toString() }
		val bodyHash = body?.hashCode() ?: 0

		val result = if (method != "POST") {
			withContext(dispatcher) { apiService.get(url, requestHeaders) }
		} else {
			withContext(dispatcher) { apiService.post(url, body, requestHeaders) }
		}

		if (result !is NetworkResult.Success) {
			if (result !is NetworkResult.Error) return null
			val exception = result.exception
			exception.logError()
			throw exception
		}

		val data = result.data
		val appEidPid = event.appEIDPID
		val json = withContext(dispatcher) { objectMapper.writeValueAsString(data) }
		saveAttribute(DBCachedResponse(url, appEidPid ?: "", bodyHash, json))
		return json
	}

	// A request whose answer is handed back as JSON text, not stored; a relative URL is taken on the
	// current event's node. A non-2xx answer throws when failOnStatusCodeError, else its text is answered.
	suspend fun fetch(
		method: String,
		absoluteOrRelativeUrl: String,
		headers: Map<String, String> = emptyMap(),
		failOnStatusCodeError: Boolean = true,
	): Any? {
		val url = if (Uri.parse(absoluteOrRelativeUrl).isAbsolute) absoluteOrRelativeUrl else event.nodeUrl + absoluteOrRelativeUrl
		val result = withContext(dispatcher) {
			if (method == "POST") apiService.post(url, null, headers) else apiService.get(url, headers)
		}
		return when (result) {
			is NetworkResult.Success -> objectMapper.writeValueAsString(result.data)
			is NetworkResult.Error -> if (failOnStatusCodeError || result.statusCode == null) throw result.exception else result.exception.message
			NetworkResult.Loading -> null
		}
	}

	suspend fun fetchDocument(url: String, headers: Map<String, String> = emptyMap()) =
		withContext(dispatcher) { apiService.fetchDocument(url, headers) }

	suspend fun postData(url: String, body: Any, headers: Map<String, String> = emptyMap()) =
		withContext(dispatcher) { apiService.postData(url, body, headers) }

	/** A PDF's annotation document (its highlights and notes) as the server keeps it, or the failure. */
	suspend fun fetchAnnotationDocument(url: String): NetworkResult<PdfAnnotationDocument> = try {
		val response = apiService.getPdfAnnotationDocument(url)
		val body = response.body()
		if (response.isSuccessful && body != null) {
			NetworkResult.Success(body)
		} else {
			NetworkResult.Error(java.io.IOException(response.errorBody()?.string()), response.code())
		}
	} catch (e: Exception) {
		NetworkResult.Error(e)
	}

	/** Posts a PDF's annotation document; the server's answer (the document's id and status) or the failure. */
	suspend fun saveDocument(url: String, body: Any): NetworkResult<PdfAnnotationAnswer> =
		when (val result = postData(url, body)) {
			is NetworkResult.Success -> NetworkResult.Success(objectMapper.convertValue(result.data, PdfAnnotationAnswer::class.java))
			is NetworkResult.Error -> result
			NetworkResult.Loading -> NetworkResult.Loading
		}

	suspend fun fetchList(url: String, headers: Map<String, String> = emptyMap()) =
		withContext(dispatcher) { apiService.fetchList(url, headers) }

	suspend fun fetchRows(url: String, headers: Map<String, String> = emptyMap()) =
		withContext(dispatcher) { apiService.fetchRows(url, headers) }

	suspend fun query(
		url: String,
		params: Map<String, Any?> = emptyMap(),
		headers: Map<String, String> = emptyMap(),
	) = withContext(dispatcher) { apiService.query(url, params, headers) }

	suspend fun putDocument(url: String, body: Map<String, Any?>, headers: Map<String, String> = emptyMap()) =
		withContext(dispatcher) { apiService.putDocument(url, body, headers) }

	suspend fun deleteDocument(url: String, headers: Map<String, String> = emptyMap()) =
		withContext(dispatcher) { apiService.deleteDocument(url, headers) }

	fun buildParams(params: Any): Map<String, Any> {
		return mapOf(
			"params" to params,
			"platform" to "android",
			"env" to "native",
			"timezone" to TimeZone.getDefault(),
			"lang" to Locale.getDefault().toLanguageTag(),
			"version" to "2.18.0",
			"invitationToken" to invitationToken.get(),
		)
	}

	fun launchReady(text: String) {
		scope.launch {
			withContext(dispatcher) {
				readyFlag.postValue(true)
			}
		}
	}

	suspend fun fetchAccounts(actCode: String): List<DBAccount> {
		val accounts = db.prireRoDao().observeAccounts()
			.distinctUntilChanged()
			.first()
		// Keeps the accounts holding an invitation, direct or nested, with this activation code
		val invitedAccounts = accounts
			.map { account ->
				val result = withContext(dispatcher) {
					requestInvitations(account.token ?: "")
				}
				if (result is NetworkResult.Success) {
					val invitations = result.data.invitations
					val hasInvitation = invitations.any { invitation ->
						invitation.actcode == actCode ||
							(invitation.invitations ?: emptyList()).any { it.actcode == actCode }
					}
					if (hasInvitation) account else null
				} else {
					null
				}
			}
			.filterNotNull()

		invitedAccounts.forEach { account ->
			deleteAccount(account)
		}

		return invitedAccounts
	}

	suspend fun setEvent(newEvent: PrireRoEvent) {
		this.event = newEvent
		readyFlag.postValue(true)

		CrashReporter.getInstance().setUserId(newEvent.anonymizedPid)
		CrashReporter.getInstance().setCustomKey("", newEvent.eid)
		CrashReporter.getInstance().setCustomKey("pid", newEvent.anonymizedPid)
		CrashReporter.getInstance().setCustomKey("container", "demoapp")

		Datadog.setUserInfo(newEvent.anonymizedPid, null, null, mapOf("" to newEvent.eid, "region" to newEvent.region))

		// Marks the new event as active and deactivates the previously active one
		db.withTransaction {
			val dao = db.prireRoDao()
			newEvent.activeEvent = true
			val previousEvent = dao.getActiveEvent()

			if (newEvent == previousEvent) return@withTransaction

			if (previousEvent != null) {
				previousEvent.activeEvent = false
				dao.insertEvent(previousEvent)
			}

			dao.insertEvent(newEvent)
		}
	}

	suspend fun persistEvent(newEvent: PrireRoEvent) {
		db.withTransaction { db.prireRoDao().insertEvent(newEvent) }
	}

	// An event taken off this device (revoked, removed, or its session lost): its row goes
	suspend fun removeEvent(event: PrireRoEvent) {
		db.withTransaction { db.prireRoDao().deleteEvent(event) }
	}

	// An event whose session could not be renewed: its row goes, and it is no longer the current event
	suspend fun clearEvent(event: PrireRoEvent) {
		removeEvent(event)
		// The same event opened again meanwhile (read anew from the database: another instance) is the one cleared
		clearedEvent = if (::event.isInitialized && this.event.appEIDPID == event.appEIDPID) this.event else event
	}

	/** Removes [pid] from the blocked users of the event [appEidPid]. */
	fun unblockUser(appEidPid: String?, pid: String) {
		scope.launch { withContext(dispatcher) { db.prireRoDao().deleteBlockedUser(appEidPid, pid) } }
	}

	suspend fun countEvents(): Int = db.prireRoDao().countEvents() ?: 0

	suspend fun isActCodeInUse(s: String): Boolean {
		val events = db.withTransaction { db.prireRoDao().getEvents() }
		val matchingEvent = events.find { it.actCode == s }
		return matchingEvent != null
	}

	suspend fun writeEvent(newEvent: PrireRoEvent) {
		EventRegistry.register(newEvent)
		db.withTransaction { db.prireRoDao().insertEvent(newEvent) }
	}

	suspend fun saveAccount(account: DBAccount) {
		db.withTransaction { db.prireRoDao().insertAccount(account) }
	}

	suspend fun deleteAccount(account: DBAccount) {
		db.withTransaction { db.prireRoDao().deleteAccount(account) }
	}

	private suspend fun saveAttribute(attribute: CachedResponse) {
		db.withTransaction { db.prireRoDao().insertResponse(attribute) }
	}

	fun watchAccounts(s: String): Flow<List<String>> {
		return if (sessionManager.isSessionActive()) {
			db.prireRoDao().observeBlockedUsers(s).map { it.filterNotNull() }
		} else {
			flowOf(emptyList())
		}
	}

	companion object {
		@JvmStatic
		fun objectMapper(): ObjectMapper = objectMapper

		// Runs a prepared request on the app's shared OkHttp client
		@JvmStatic
		fun execute(request: okhttp3.Request): okhttp3.Response =
			AppDependencies.okHttpClient.newCall(request).execute()

		@Suppress("UNCHECKED_CAST")
		fun mapRows(rows: List<Map<String, Any>>): List<Map<String, Any>> =
			flattenRows(rows) as List<Map<String, Any>>

		@JvmStatic
		fun converterFactory(): Converter.Factory = converterFactory

		val objectMapper: ObjectMapper = jacksonObjectMapper().apply {
			configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
			configure(MapperFeature.INFER_PROPERTY_MUTATORS, false)
		}

		// Plain strings are handled by the scalars converter, everything else by Jackson
		val converterFactory: Converter.Factory = object : Converter.Factory() {
			private val jacksonFactory: Converter.Factory = JacksonConverterFactory.create(objectMapper)
			private val scalarsFactory: Converter.Factory = ScalarsConverterFactory.create()

			override fun responseBodyConverter(
				type: Type,
				annotations: Array<out Annotation>,
				retrofit: Retrofit,
			): Converter<ResponseBody, *>? {
				return scalarsFactory.responseBodyConverter(type, annotations, retrofit) ?: jacksonFactory.responseBodyConverter(type, annotations, retrofit)
			}

			override fun requestBodyConverter(
				type: Type,
				parameterAnnotations: Array<out Annotation>,
				methodAnnotations: Array<out Annotation>,
				retrofit: Retrofit,
			): Converter<*, RequestBody>? {
				return scalarsFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit) ?: jacksonFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
			}
		}

		private fun addTimestamp(url: String): String {
			return runCatching {
				val uri = Uri.parse(url)
				uri.buildUpon().appendQueryParameter("_", DateTime.now().millis.toString()).build().toString()
			}.getOrDefault(url)
		}

		fun sanitizeUrl(url: String) = addTimestamp(url)

		// A URL with the characters a URL cannot hold as they are percent-encoded
		fun encode(url: String): String = Uri.encode(url, "@#&=*+-_.,:!?()/~'%")

		// Merges the "value" and "doc" maps of each row into the row itself
		@Suppress("UNCHECKED_CAST")
		fun flattenRows(rows: List<Any?>): List<Any?> {
			return rows.map { row ->
				if (row is Map<*, *>) {
					val map = row as Map<Any?, Any?>
					val merged = map.toMutableMap()
					(map["value"] as? Map<Any?, Any?>)?.let { merged.putAll(it) }
					(map["doc"] as? Map<Any?, Any?>)?.let { merged.putAll(it) }
					merged
				} else {
					row
				}
			}
		}
	}
}
