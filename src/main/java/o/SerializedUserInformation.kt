/*
 * Holds an encoded string that is empty until write replaces it. Its nested Factory can be built
 * only from a FactoryInput.
 */
package o

import o.SerializedState as BaseSerializedInfo

class SerializedUserInformation : BaseSerializedInfo() {
    @JvmField
    var serialized: String = ""

    fun write(encoded: String) {
        serialized = encoded
    }

    class Factory private constructor() {
        constructor(input: FactoryInput) : this()
    }
}
