/*
 * A session key made of an id and a data string, written by toString as "id;data" and parsed back
 * by the string constructor.
 */
package app

import java.util.UUID

class ViewSessionKey {
    var id: String
    var data: String

    constructor() {
        id = UUID.randomUUID().toString()
        data = DataProvider.instance.provide()
    }

    // Parses a key in the form written by toString
    constructor(string: String?) {
        if (string == null) {
            throw RuntimeException("String is NULL!")
        }
        // Only the first two fields are kept; input without ';' throws IndexOutOfBoundsException
        // at sp[1].
        val sp = string.split(";")
        id = sp[0]
        data = sp[1]
    }

    companion object {
        private var SEPARATOR: String = ";"
    }

    override fun toString(): String {
        return "$id${SEPARATOR}${data}"
    }
}
