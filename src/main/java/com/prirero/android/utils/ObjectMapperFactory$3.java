package com.prirero.android.utils;

import com.fasterxml.jackson.databind.BeanDescription;
import com.fasterxml.jackson.databind.DeserializationConfig;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.deser.BeanDeserializerModifier;
import com.prirero.android.models.SpotManRowNavDoc;
import com.prirero.android.models.SpotManRowNavDocDeserializer;

/** The shared mapper's deserializer modifier: a SpotMan menu row that cannot be read becomes null; other beans keep Jackson's deserializers. */
class ObjectMapperFactory$3 extends BeanDeserializerModifier {
	private static final long serialVersionUID = 1L;

	@Override
	public JsonDeserializer<?> modifyDeserializer(DeserializationConfig config, BeanDescription beanDesc, JsonDeserializer<?> deserializer) {
		if (beanDesc.getBeanClass() == SpotManRowNavDoc.class) {
			return new SpotManRowNavDocDeserializer(deserializer);
		}
		return deserializer;
	}
}
