package com.fasterxml.jackson.module.kotlin

import com.fasterxml.jackson.databind.BeanDescription
import com.fasterxml.jackson.databind.DeserializationConfig
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.deser.BeanDeserializerModifier

internal object KotlinBeanDeserializerModifier : BeanDeserializerModifier() {
    override fun modifyDeserializer(
        config: DeserializationConfig,
        beanDesc: BeanDescription,
        deserializer: JsonDeserializer<*>
    ): JsonDeserializer<out Any> {
        val d = super.modifyDeserializer(config, beanDesc, deserializer)

        val kotlinSingleton = beanDesc.beanClass.objectSingletonInstance()

        return kotlinSingleton?.let { KotlinObjectSingletonDeserializer(it, d) } ?: d
    }
}
