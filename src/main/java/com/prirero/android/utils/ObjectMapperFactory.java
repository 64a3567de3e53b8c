/*
 * Hands out one lazily built, process-wide Jackson mapper. Every public accessor funnels into
 * getMapper, which builds the mapper on the first call under a class-level lock. The mapper
 * registers Kotlin support, writes dates as text instead of timestamps, and ignores unknown JSON
 * properties. It accepts lenient JSON with unquoted names, comments and single quotes, and it
 * leaves null values out of its output. Property names are mapped to snake case, a leading
 * underscore is kept, and a module with a deserializer modifier is registered last.
 */
package com.prirero.android.utils;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategies;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.introspect.VisibilityChecker;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

public class ObjectMapperFactory {

	private static ObjectMapperFactory instance = null;
	/**
	 * Read and written only while the class lock in getMapper is held, so no caller can obtain it
	 * before createMapper has finished configuring it.
	 */
	private static ObjectMapper sharedMapper = null;

	private ObjectMapperFactory() { }

	private static ObjectMapperFactory getInstance() {
		synchronized (ObjectMapperFactory.class) {
			if (instance == null) {
				instance = new ObjectMapperFactory();
			}
			return instance;
		}
	}

	public static ObjectMapper getMapper() {
		synchronized (ObjectMapperFactory.class) {
			// getInstance takes the same class lock again, but Java monitors are reentrant, so
			// this nested call does not block.
			if (instance == null) {
				getInstance();
			}
			if (sharedMapper == null) {
				sharedMapper = instance.createMapper();
			}

			return sharedMapper;
		}
	}

	/** Other names callers use for {@link #getMapper()}: the one shared mapper. */
	public static ObjectMapper getObjectMapper() { return getMapper(); }
	public static ObjectMapper create() { return getMapper(); }
	public static ObjectMapper write() { return getMapper(); }
	public static ObjectMapper get() { return getMapper(); }
	public static ObjectMapper mapper() { return getMapper(); }
	public static ObjectMapper objectMapper() { return getMapper(); }
	public static void init() { getMapper(); }

	/**
	 * Called only from getMapper, which already holds the class lock, so the extra lock on the
	 * factory instance adds no ordering beyond that.
	 */
	private ObjectMapper createMapper() {
		synchronized (this) {
			ObjectMapper mapper = new ObjectMapper();
			// Assigned before any configuration is applied; getMapper then stores the same object
			// again when this method returns.
			sharedMapper = mapper;

			mapper.registerModule(new KotlinModule.Builder().build());

			mapper.configure(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS, false);
			mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
			mapper.configure(JsonParser.Feature.ALLOW_UNQUOTED_FIELD_NAMES, true);
			mapper.configure(JsonParser.Feature.ALLOW_COMMENTS, true);
			mapper.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
			// Properties whose value is null are left out of serialized output.
			mapper.setDefaultPropertyInclusion(JsonInclude.Value.empty().withValueInclusion(JsonInclude.Include.NON_NULL));

			mapper.setPropertyNamingStrategy(new PrireRoJsonNamingStrategy()); // lowerCamelCase names to lowercase lower_underscore names
			VisibilityChecker<?> currentVisibilityChecker = mapper.getSerializationConfig().getDefaultVisibilityChecker();
			currentVisibilityChecker.withVisibility(PropertyAccessor.ALL, JsonAutoDetect.Visibility.NONE);
			currentVisibilityChecker.withFieldVisibility(JsonAutoDetect.Visibility.ANY);
			mapper.setVisibilityChecker(currentVisibilityChecker);

			// add modifiers
			SimpleModule module = new SimpleModule();
			module.setDeserializerModifier(new ObjectMapperFactory$3());
			mapper.registerModule(module);

			return mapper;
		}
	}

	// Custom Jackson naming strategy: like LowerCaseWithUnderscoresStrategy, but names starting with '_' keep a leading '_'.
	static class PrireRoJsonNamingStrategy extends PropertyNamingStrategies.SnakeCaseStrategy {
		private static final long serialVersionUID = -1588956539856794316L;

		private PrireRoJsonNamingStrategy() { }

		@Override
		public String translate(String input) {
			// Example: "_fooBar" comes back from the snake-case base as "foo_bar", and the check
			// below turns it back into "_foo_bar"; "fooBar" stays "foo_bar".
			String translated = super.translate(input);
			return input.charAt(0) == '_' ? '_' + translated : translated; // Just check if the first character was a '_' when translating.
		}
	}
}
