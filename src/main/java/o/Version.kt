package o

import java.math.BigInteger

/**
 * Ordering, equality and hashing use only major, minor and patch. The description only shows in
 * toString.
 */
class Version private constructor(
    val major: Int,
    val minor: Int,
    val patch: Int,
    private val description: String
) : Comparable<Version> {
    /**
     * Compares this version with the specified [other].
     *
     * Instances of this class are immutable.
     *
     * @param other The version to be compared.
     * @return Positive, negative or zero value for this version being bigger, smaller or equal to [other] accordingly.
     */
    override fun compareTo(other: Version): Int = compareVersion(other)

    override fun toString(): String {
        // A blank description adds no suffix, so 1.2.3 with a description of "rc" prints
        // "1.2.3-rc".
        val buildVersion = if (description.isBlank()) "" else "-" + description
        return "$major.$minor.$patch$buildVersion"
    }

    companion object {
        /**
         * [Version] 0.0.0
         */
        val ZERO = Version(0, 0, 0,"")

        /**
         * [Version] 0.1.0
         */
        @JvmStatic
        val DEFAULT = Version(0, 1, 0,"")

        /**
         * [Version] 1.0.0
         */
        val ONE = Version(1, 0, 0,"")
    }

    // Major, minor and patch packed into one number, 32 bits each, for ordering.
    private val bigValue: BigInteger by lazy {
        // For 1.2.3 this is (1 shl 64) or (2 shl 32) or 3, so major outranks minor and minor
        // outranks patch.
        BigInteger.valueOf(major.toLong())
            .shiftLeft(32)
            .or(BigInteger.valueOf(minor.toLong()))
            .shiftLeft(32)
            .or(BigInteger.valueOf(patch.toLong()))
    }

    /**
     * Compares [version] with `this`.
     *
     * @param version The version to compare with `this`. Must not be null.
     * @return Positive, negative or zero value for this version being bigger, smaller or equal to [version] accordingly.
     */
    fun compareVersion(version: Version): Int = bigValue.compareTo(version.bigValue)

    /**
     * Compares this object to the specified object to test for equality. Major, minor and patch are compared.
     *
     * @param other The object to compare with this instance.
     * @return **true** if the two objects have identical values and **false** otherwise.
     */
    override fun equals(other: Any?): Boolean = other is Version &&
        this.major == other.major &&
        this.minor == other.minor &&
        this.patch == other.patch

    /**
     * This uses the same three fields as equals, so versions that differ only in description hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = 17
        result = 31 * result + major
        result = 31 * result + minor
        result = 31 * result + patch
        return result
    }
}
