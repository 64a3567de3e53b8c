package o

import okio.ByteString.Companion.encodeUtf8

internal object Base64Codec {
  /**
   * Standard alphabet used only by encode. Decode maps characters arithmetically and does not read
   * this table.
   */
  private val encodeTable = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".encodeUtf8().toByteArray()

  init {
    // The URL-safe alphabet is built as well, though only the standard one is kept.
    "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".encodeUtf8()
  }

    @JvmStatic
    fun decode(string: String): ByteArray? {
        // Padding and whitespace are trimmed from the end only, so an '=' in the middle is
        // rejected below as an invalid character.
        var limit = string.length
        while (limit > 0) {
            val c = string[limit - 1]
            if (c != '=' && c != '\n' && c != '\r' && c != ' ' && c != '\t') {
                break
            }
            limit--
        }

        // If we didn't skip characters, we will definitely allocate this for the exact size.
        val out = ByteArray((limit * 6L / 8L).toInt())
        var outCount = 0
        var inCount = 0

        var word = 0

        for (pos in 0 until limit) {
            val c = string[pos]

            val bits: Int
            if (c.code in 'A'.code..'Z'.code) {
                bits = c.code - 'A'.code
            } else if (c.code in 'a'.code..'z'.code) {
                bits = c.code - 'a'.code + 26
            } else if (c.code in '0'.code..'9'.code) {
                bits = c.code - '0'.code + 52
            } else if (c.code == '+'.code || c.code == '-'.code) {
                bits = 62
            } else if (c.code == '/'.code || c.code == '_'.code) {
                bits = 63
            } else if (c.code == '\n'.code || c.code == '\r'.code || c.code == ' '.code || c.code == '\t'.code) {
                continue
            } else {
                // Invalid character!
                return null
            }

            // Append this char's 6 bits to the word.
            word = word shl 6 or bits

            inCount++

            if (inCount % 4 == 0) {
                // We've assembled a full 24-bit group. Emit 3 bytes.
                out[outCount++] = (word shr 16).toByte()
                out[outCount++] = (word shr 8).toByte()
                out[outCount++] = (word).toByte()
            }
        }

        // We either have no chars, two chars, or three chars left to decode.
        when (inCount % 4) {
            1 -> {
                // Invalid. A single leftover character can't form a byte.
                return null
            }
            2 -> {
                // This encoding has 1 byte per block. Shift to align the data, and drop extra bits!
                word = word shl 12
                out[outCount++] = (word shr 16).toByte()
            }
            3 -> {
                // This encoding has 2 bytes per block. Shift to align the data, and drop extra bits!
                word = word shl 6
                out[outCount++] = (word shr 16).toByte()
                out[outCount++] = (word shr 8).toByte()
            }
        }

        // Whitespace inside the input counts toward the buffer size but yields no bits, so the
        // result is trimmed to the bytes actually written. For "TWE=", limit is 3, the buffer
        // holds 3*6/8 = 2 bytes, and both are filled.
        return if (outCount == out.size) out else out.copyOf(outCount)
    }

    @JvmStatic
    fun encode(data: ByteArray): String {
        val map = encodeTable
        // Every started 3-byte group becomes 4 characters, padding included. For example, 4 bytes
        // give (4+2)/3*4 = 8 characters.
        val out = ByteArray((data.size + 2) / 3 * 4)
        var pos = 0

        var i = 0
        // Loops over whole 3-byte groups only. The 1 or 2 remaining bytes are handled below.
        while (i < data.size - data.size % 3) {
            val b0 = data[i++].toInt()
            val b1 = data[i++].toInt()
            val b2 = data[i++].toInt()

            // Masking with 0xff before shifting undoes the sign extension of negative bytes.
            out[pos++] = map[(b0 and 0xff shr 2)]
            out[pos++] = map[(b0 and 0x03 shl 4 or (b1 and 0xff shr 4))]
            out[pos++] = map[(b1 and 0x0f shl 2 or (b2 and 0xff shr 6))]
            out[pos++] = map[(b2 and 0x3f)]
        }

        // One leftover byte gives two characters plus "==". Two leftover bytes give three
        // characters plus "=".
        when (data.size - i) {
            1 -> {
                val b0 = data[i++].toInt()
                out[pos++] = map[(b0 and 0xff shr 2)]
                out[pos++] = map[(b0 and 0x03 shl 4)]
                out[pos++] = '='.code.toByte()
                out[pos] = '='.code.toByte()
            }
            2 -> {
                val b0 = data[i++].toInt()
                val b1 = data[i].toInt()
                out[pos++] = map[(b0 and 0xff shr 2)]
                out[pos++] = map[(b0 and 0x03 shl 4 or (b1 and 0xff shr 4))]
                out[pos++] = map[(b1 and 0x0f shl 2)]
                out[pos] = '='.code.toByte()
            }
        }

        return out.decodeToString()
    }
}
