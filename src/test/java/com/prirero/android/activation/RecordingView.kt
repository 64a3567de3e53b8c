package com.prirero.android.activation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import java.lang.reflect.Proxy

/**
 * A view of contract [T] for a presenter: getLifecycleOwner gives a resumed owner, [answer] answers the getters it knows
 * (not null), and every other call is added to [calls] as "name:arg, arg".
 */
inline fun <reified T> recordingView(calls: MutableList<String>, crossinline answer: (String, Array<Any?>?) -> Any? = { _, _ -> null }): T {
    val owner = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
    }
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        if (method.name == "getLifecycleOwner") owner
        else answer(method.name, args) ?: calls.add(method.name + (args?.joinToString(prefix = ":") ?: "")).let { null }
    } as T
}
