/*
 * Stand-in for the OpenTok Android SDK's com.opentok.android.Session (the SDK is not served here).
 * The sessions of one run with the same session id form a room (Rooms, in this process): connecting
 * gives a Connection carrying the token as its data, publishing shows a Stream to every other
 * connected session (onStreamReceived / onStreamDropped), subscribing attaches a subscriber to it, and
 * signals reach the other sessions' signal listeners. Callbacks come on the main looper, as the SDK's do.
 */
package com.opentok.android

import android.content.Context
import android.os.Handler
import android.os.Looper
import java.util.UUID

class Session private constructor(val sessionId: String) {
    lateinit var connection: Connection
        private set
    private var sessionListener: SessionListener? = null
    private var signalListener: SignalListener? = null
    internal val subscribers = mutableListOf<SubscriberKit>()

    interface SessionListener {
        fun onConnected(session: Session)

        fun onDisconnected(session: Session)

        fun onStreamReceived(session: Session, stream: Stream)

        fun onStreamDropped(session: Session, stream: Stream)

        fun onError(session: Session?, error: OpentokError)
    }

    fun interface SignalListener {
        fun onSignalReceived(session: Session, type: String?, data: String?, connection: Connection?)
    }

    class Builder(context: Context, apiKey: String, private val sessionId: String) {
        fun build(): Session = Session(sessionId)
    }

    fun setSessionListener(listener: SessionListener?) {
        sessionListener = listener
    }

    fun setSignalListener(listener: SignalListener?) {
        signalListener = listener
    }

    fun connect(token: String) {
        connection = Connection(UUID.randomUUID().toString(), token)
        val present = Rooms.join(this)
        post {
            sessionListener?.onConnected(this)
            present.forEach { sessionListener?.onStreamReceived(this, it) }
        }
    }

    fun disconnect() {
        Rooms.leave(this).forEach { (session, stream) -> session.post { session.sessionListener?.onStreamDropped(session, stream) } }
        post { sessionListener?.onDisconnected(this) }
    }

    fun publish(publisher: PublisherKit) {
        val stream = Stream(UUID.randomUUID().toString(), connection, Stream.StreamVideoType.StreamVideoTypeCamera, publisher)
        publisher.stream = stream
        Rooms.publish(this, stream).forEach { session -> session.post { session.sessionListener?.onStreamReceived(session, stream) } }
    }

    fun unpublish(publisher: PublisherKit) {
        val stream = publisher.stream ?: return
        publisher.stream = null
        Rooms.unpublish(this, stream).forEach { session -> session.post { session.sessionListener?.onStreamDropped(session, stream) } }
    }

    fun subscribe(subscriber: SubscriberKit) {
        synchronized(subscribers) { subscribers.add(subscriber) }
        post { subscriber.subscriberListener?.onConnected(subscriber) }
    }

    fun unsubscribe(subscriber: SubscriberKit) {
        synchronized(subscribers) { subscribers.remove(subscriber) }
        post { subscriber.subscriberListener?.onDisconnected(subscriber) }
    }

    /** Sends the signal to the session of that connection only. */
    fun sendSignal(type: String, data: String?, to: Connection) {
        Rooms.members(this).filter { it.connection.connectionId == to.connectionId }
            .forEach { session -> session.post { session.signalListener?.onSignalReceived(session, type, data, connection) } }
    }

    internal fun post(action: () -> Unit) {
        Handler(Looper.getMainLooper()).post(action)
    }
}

/** The rooms of this run: session id → connected sessions and their published streams. */
internal object Rooms {
    private class Room {
        val sessions = mutableListOf<Session>()
        val streams = mutableListOf<Pair<Session, Stream>>()
    }

    private val rooms = HashMap<String, Room>()

    /** Adds the session; returns the streams already published by the others. */
    @Synchronized
    fun join(session: Session): List<Stream> {
        val room = rooms.getOrPut(session.sessionId) { Room() }
        room.sessions.add(session)
        return room.streams.filter { it.first !== session }.map { it.second }
    }

    /** Removes the session and its streams; returns (other session, dropped stream) pairs. */
    @Synchronized
    fun leave(session: Session): List<Pair<Session, Stream>> {
        val room = rooms[session.sessionId] ?: return emptyList()
        room.sessions.remove(session)
        val dropped = room.streams.filter { it.first === session }.map { it.second }
        room.streams.removeAll { it.first === session }
        return room.sessions.flatMap { other -> dropped.map { other to it } }
    }

    @Synchronized
    fun publish(session: Session, stream: Stream): List<Session> {
        val room = rooms[session.sessionId] ?: return emptyList()
        room.streams.add(session to stream)
        return room.sessions.filter { it !== session }
    }

    @Synchronized
    fun unpublish(session: Session, stream: Stream): List<Session> {
        val room = rooms[session.sessionId] ?: return emptyList()
        room.streams.removeAll { it.second === stream }
        return room.sessions.filter { it !== session }
    }

    @Synchronized
    fun members(session: Session): List<Session> = rooms[session.sessionId]?.sessions?.toList().orEmpty()

    /** Tells the subscribers of the stream that its publisher turned audio or video on or off. */
    fun mediaChanged(stream: Stream, audio: Boolean, enabled: Boolean) {
        val subscribers = synchronized(this) {
            rooms.values.flatMap { it.sessions }.flatMap { session -> synchronized(session.subscribers) { session.subscribers.filter { it.stream === stream }.map { session to it } } }
        }
        subscribers.forEach { (session, subscriber) ->
            session.post {
                when {
                    audio && enabled -> subscriber.streamListener?.onAudioEnabled(subscriber)
                    audio -> subscriber.streamListener?.onAudioDisabled(subscriber)
                    enabled -> subscriber.videoListener?.onVideoEnabled(subscriber, "publishVideo")
                    else -> subscriber.videoListener?.onVideoDisabled(subscriber, "publishVideo")
                }
            }
        }
    }
}
