/*
 * Jackson type token for Any?, so the mapper reads into untyped values.
 */
package o

import com.fasterxml.jackson.core.type.TypeReference

class ObjectTypeReference : TypeReference<Any?>()
