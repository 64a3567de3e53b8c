/*
 * Stand-in for the events server's account and invitation endpoints (part of the events server stand-in,
 * see EventsServer.kt). Accounts are loaded from accounts.json of the data folder and kept in memory:
 *   GET  /account/exists?email&branding&scheme  → {"exists": bool}
 *   POST /account/signin {email, password, branding, scheme} → {"token"} (an invitation token), 401 when refused
 *   POST /account/signup {email, password, branding, scheme} → {"ok": true}, 409 when the e-mail has an account
 *   POST /activation/email {email, language, branding, scheme, page} → {"token", "email", "create_account", "form"}:
 *        a six-digit PIN is "mailed" (kept in [outbox]) under a PIN token
 *   POST /tokens/invitations/validate {token, code, page, form} → {"token"} (an invitation token) for a PIN token with
 *        its PIN, or for an invitation token; a wrong PIN gives 400 {"error_code": 1161}, an unknown token 404 {1161}
 *   POST /tokens/invitations/revoke {token}
 *   POST /account/password/reset {email, branding, scheme} → {"ok"}: a reset token is "mailed" (kept in [outbox])
 *   POST /account/password/change {token, newPassword} → {"ok"}; POST /account/password/check {password} → {"score"}
 * The invitations list of an account (POST /invitations) and a third-party login (POST /third-party/<brand>, the account whose
 * third_party fields are posted) are answered by EventsServer from its events.
 */
package server

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import java.io.File
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class AccountService(dataDir: File, private val json: ObjectMapper) {
    /** e-mail (lower case) → account (email, password, branding). */
    private val accounts = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    /** invitation token → e-mail of the account it was given to. */
    private val invitations = ConcurrentHashMap<String, String>()

    /** PIN token of an e-mail activation → (e-mail, PIN). */
    private val pins = ConcurrentHashMap<String, Pair<String, String>>()

    /** password-reset token → e-mail. */
    private val resetTokens = ConcurrentHashMap<String, String>()

    /** Mails the server has sent: to, kind and token. */
    val outbox: MutableList<Map<String, String>> = java.util.Collections.synchronizedList(ArrayList())

    init {
        val file = File(dataDir, "accounts.json")
        if (file.exists()) {
            val loaded: List<MutableMap<String, Any?>> =
                json.readValue(file, object : TypeReference<List<MutableMap<String, Any?>>>() {})
            for (account in loaded) {
                accounts[(account["email"] as String).lowercase()] = account
            }
        }
    }

    /** Answers the request when its path is one of this service's; returns false otherwise. */
    fun handle(exchange: HttpExchange, path: List<String>, reply: (Int, Any?) -> Unit): Boolean {
        val method = exchange.requestMethod
        when {
            path == listOf("account", "exists") && method == "GET" -> {
                val email = query(exchange)["email"].orEmpty().lowercase()
                reply(200, mapOf("exists" to accounts.containsKey(email)))
            }
            path == listOf("account", "signin") && method == "POST" -> {
                val body = body(exchange)
                val account = accounts[body["email"]?.toString().orEmpty().lowercase()]
                if (account == null || account["password"] != body["password"]) {
                    reply(401, mapOf("error" to "wrong e-mail or password"))
                } else {
                    reply(200, mapOf("token" to invite(account["email"] as String)))
                }
            }
            path == listOf("account", "signup") && method == "POST" -> {
                val body = body(exchange)
                val email = body["email"]?.toString().orEmpty()
                val password = body["password"]?.toString().orEmpty()
                when {
                    !email.contains('@') || password.isEmpty() -> reply(400, mapOf("error" to "e-mail and password needed"))
                    accounts.putIfAbsent(email.lowercase(), mutableMapOf("email" to email, "password" to password,
                            "branding" to body["branding"])) != null -> reply(409, mapOf("error" to "account exists"))
                    else -> reply(200, mapOf("ok" to true))
                }
            }
            path == listOf("activation", "email") && method == "POST" -> {
                val email = body(exchange)["email"]?.toString().orEmpty()
                if (!email.contains('@')) {
                    reply(400, mapOf("error" to "e-mail needed", "error_code" to 1707))
                } else {
                    val token = UUID.randomUUID().toString()
                    val pin = (random.nextInt(900000) + 100000).toString()
                    pins[token] = email to pin
                    outbox.add(mapOf("to" to email, "kind" to "pin", "token" to token, "pin" to pin))
                    reply(200, mapOf("token" to token, "email" to email,
                            "create_account" to !accounts.containsKey(email.lowercase()), "form" to emptyMap<String, Any>()))
                }
            }
            path == listOf("tokens", "invitations", "validate") && method == "POST" -> {
                val body = body(exchange)
                val token = body["token"]?.toString().orEmpty()
                val pin = pins[token]
                when {
                    pin != null && pin.second == body["code"]?.toString() -> {
                        pins.remove(token)
                        reply(200, mapOf("token" to invite(pin.first)))
                    }
                    pin != null -> reply(400, mapOf("error" to "wrong PIN", "error_code" to 1161))
                    invitations.containsKey(token) -> reply(200, mapOf("token" to invite(invitations.getValue(token))))
                    else -> reply(404, mapOf("error" to "unknown token", "error_code" to 1161))
                }
            }
            path == listOf("tokens", "invitations", "revoke") && method == "POST" -> {
                val removed = invitations.remove(body(exchange)["token"]?.toString().orEmpty())
                if (removed == null) reply(404, mapOf("error" to "unknown token")) else reply(200, mapOf("url" to ""))
            }
            path == listOf("account", "password", "reset") && method == "POST" -> {
                val email = body(exchange)["email"]?.toString().orEmpty().lowercase()
                val account = accounts[email]
                if (account != null) {
                    val token = UUID.randomUUID().toString()
                    resetTokens[token] = email
                    outbox.add(mapOf("to" to account["email"] as String, "kind" to "password_reset", "token" to token))
                }
                reply(200, mapOf("ok" to (account != null)))
            }
            path == listOf("account", "password", "change") && method == "POST" -> {
                val body = body(exchange)
                val email = resetTokens.remove(body["token"]?.toString().orEmpty())
                val newPassword = body["newPassword"]?.toString().orEmpty()
                if (email == null || newPassword.isEmpty()) {
                    reply(200, mapOf("ok" to false))
                } else {
                    accounts[email]?.set("password", newPassword)
                    reply(200, mapOf("ok" to true))
                }
            }
            path == listOf("account", "password", "check") && method == "POST" -> {
                reply(200, mapOf("score" to score(body(exchange)["password"]?.toString().orEmpty())))
            }
            else -> return false
        }
        return true
    }

    private val random = java.security.SecureRandom()

    /** The e-mail of the account an invitation token was given to, or null for an unknown token. */
    fun emailOf(invitationToken: String): String? = invitations[invitationToken]

    /** The e-mail of the account whose `third_party` fields (accounts.json) all are in [fields], or null. */
    fun thirdPartyEmail(fields: Map<String, Any?>): String? = accounts.values.firstOrNull { account ->
        (account["third_party"] as? Map<*, *>)?.let { it.isNotEmpty() && it.all { (name, value) -> fields[name] == value } } == true
    }?.get("email") as String?

    private fun invite(email: String): String {
        val token = UUID.randomUUID().toString()
        invitations[token] = email
        return token
    }

    /** 0 low … 3 very strong: one point each for length 8+, mixed case with digits, and a symbol or length 14+. */
    private fun score(password: String): Int {
        var score = 0
        if (password.length >= 8) score++
        if (password.any { it.isUpperCase() } && password.any { it.isLowerCase() } && password.any { it.isDigit() }) score++
        if (password.any { !it.isLetterOrDigit() } || password.length >= 14) score++
        return if (password.length < 8) 0 else score
    }

    private fun body(exchange: HttpExchange): Map<String, Any?> =
        exchange.requestBody.use { input ->
            val text = input.readBytes()
            if (text.isEmpty()) emptyMap() else json.readValue(text, object : TypeReference<Map<String, Any?>>() {})
        }

    private fun query(exchange: HttpExchange): Map<String, String> =
        exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.contains('=') }.associate {
            val (name, value) = it.split('=', limit = 2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}
