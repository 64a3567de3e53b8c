package com.prirero.android.utils;

import com.fasterxml.jackson.databind.deser.BeanDeserializerModifier;

/** The shared mapper's deserializer modifier; it keeps Jackson's bean deserializers as they are. */
class ObjectMapperFactory$3 extends BeanDeserializerModifier {
	private static final long serialVersionUID = 1L;
}
