package com.prirero.android.functions

import android.content.Intent
import androidx.fragment.app.Fragment
import com.prirero.android.utils.websockets.model.ReconnectedSignalEvent
import com.prirero.android.utils.websockets.model.SignalEventType
import app.AppDependencies
import app.SignalWebSocketClient
import common.toMillis
import app.SignalWebSocketClient as SignalManager

class SignalFunction: PrireRoFunction(){

    private val sendSignalKey = "sendSignal"
    private val removeEventListenerKey = "removeEventListener"
    private val addEventListenerKey = "addEventListener"
    private val removeSignalListenerKey = "removeSignalListener"
    private val addSignalListenerKey = "addSignalListener"

    val signalKey = "signal"
    private val typeKey = "type"
    val listenerIdKey = "listenerId"
    private val nameKey = "name"

    override fun execute(mFrg: Fragment){
        val signalManager = SignalWebSocketClient.instance
        try{
            val params = this.parameters ?: mapOf()
            val type = params[typeKey] as? String
            val listenerId = params[listenerIdKey] as? String
            val signal = params[signalKey] as? Map<*, *>
            val name = params[nameKey]
            when(name){
                addSignalListenerKey -> {
                    if(type != null && listenerId != null){
                        signalManager.addListener(object :
                            SignalManager.SignalListener(listenerId, type) {
                            override fun onSignalReceived(signal: Map<String, Any?>) {
                                super.onSignalReceived(signal)
                                val i = Intent("")
                                val sNMap = HashMap<String, Any?>()
                                sNMap[signalKey] = signal
                                sNMap[listenerIdKey] = listenerId
                                i.putExtra("", sNMap)
                                AppDependencies.localBroadcaster.sendBroadcast(i)
                            }
                        })
                    }
                }
                removeSignalListenerKey -> {
                    if(type != null && listenerId != null){
                        signalManager.removeListener(object : SignalWebSocketClient.SignalListener(listenerId, type){})
                    }
                }
                addEventListenerKey -> {
                    if(type != null && listenerId != null){
                        if(SignalEventType.fromString(type) == SignalEventType.RECONNECTED){
                            val sL = ReconnectedSignalEvent(listenerId)
                            signalManager.events[type + listenerId] = sL
                        }
                    }
                }
                removeEventListenerKey -> {
                    if(type != null && listenerId != null){
                        if(SignalEventType.fromString(type).type == "reconnected"){
                            signalManager.events.remove(type + listenerId)
                        }
                    }
                }
                sendSignalKey -> {
                    if(signal != null){
                        @Suppress("UNCHECKED_CAST")
                        signalManager.send(signal as Map<String, Any>)
                    }
                }
            }
        }catch(e: Exception){
            e.toMillis()
        }
    }
}
