package app

import common.Logger as ErrorLogger

import kotlin.text.replace
import kotlin.text.split

class Version(
    private val major: Int,
    private val minor: Int,
    private val patch: Int
) : Comparable<Version> {
    companion object {
        private val ZERO = Version(0, 0, 0)

        fun parse(version: String?): Version {
            if (version.isNullOrEmpty()) return ZERO

            // drop comparison signs such as ">=" or "<" before the numbers
            val clearedVersion = version.replace("=", "").replace(">", "").replace("<", "")

            return try {
                val splitVersion = clearedVersion.split(".")
                if (splitVersion.size != 3) throw IllegalArgumentException(
                    "Version should have major, minor and patch"
                )
                Version(splitVersion[0].toInt(), splitVersion[1].toInt(), splitVersion[2].toInt())
            } catch (e: Exception) {
                ErrorLogger.log(e, "Impossible to parse $version")
                ZERO
            }
        }
    }

    override fun compareTo(other: Version): Int = when {
        this.major - other.major != 0 -> this.major - other.major
        this.minor - other.minor != 0 -> this.minor - other.minor
        else -> this.patch - other.patch
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Version

        if (major != other.major) return false
        if (minor != other.minor) return false
        if (patch != other.patch) return false

        return true
    }

    override fun hashCode(): Int {
        var result = major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }

    override fun toString(): String =
        "Version(major=$major, minor=$minor, patch=$patch)"
}
