package com.prirero.android.eventlist

import android.app.Application
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import kotlinx.coroutines.runBlocking
import o.ViewEventMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory
import testsupport.ActivationServer

/** An account's invitations list and installing an event by its code, read with the app's API interface into its models, from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InvitationsServerTest {
    private val server = ActivationServer.use()
    private val mapper = jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    private val api = Retrofit.Builder().baseUrl(server.baseUrl).client(OkHttpClient())
        .addConverterFactory(JacksonConverterFactory.create(mapper)).build().create(ViewEventMapper::class.java)

    private fun signIn(email: String, password: String): String {
        val body = """{"email": "$email", "password": "$password"}""".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "account/signin").post(body).build()).execute().use {
            return mapper.readTree(it.body!!.string())["token"].asText()
        }
    }

    @Test
    fun signedInAccountGetsItsInvitationsUnknownTokenIs401() = runBlocking {
        val token = signIn("ada@example.com", "Analytical-Engine-1843")
        val response = api.postInvitation(server.baseUrl + "invitations", mapOf("invitationToken" to token))
        val invitations = response.body()!!
        assertEquals("ada@example.com", invitations.account)
        assertEquals(listOf("expo2024/p100/EXPO24"), invitations.invitations.map { "${it.eid}/${it.pid}/${it.actcode}" })

        assertEquals(401, api.postInvitation(server.baseUrl + "invitations", mapOf("invitationToken" to "nope")).code())
    }

    @Test
    fun activationCodeInstallsTheEventInvitedAccountKeepsItsParticipant() = runBlocking {
        val url = server.baseUrl + "events/activate"
        val stranger = api.postPrireRoEvent(url, mapOf("code" to "expo24", "language" to "en"), emptyMap()).body()!!
        assertEquals("expo2024", stranger.eid)
        val renewed = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "api/v1/eid/expo2024/renew-session")
            .header("X-Auth-Key", stranger.authKey!!).post(ByteArray(0).toRequestBody()).build()).execute()
        assertEquals(200, renewed.code)
        renewed.close()

        val token = signIn("ada@example.com", "Analytical-Engine-1843")
        val invited = api.postPrireRoEvent(url, mapOf("code" to "EXPO24", "invitationToken" to token), emptyMap()).body()!!
        assertEquals("p100", invited.pid)
        assertEquals(404, api.postPrireRoEvent(url, mapOf("code" to "NOPE"), emptyMap()).code())
    }
}
