package o

import com.prirero.android.domain.db.dto.DBAccount

interface UserInfoDeserializerApi {

    fun effectElement(): EffectElement

    fun afterConsume(first: Long, second: Long, mode: Int)

    fun beforeRelease(value: Long): Any?

    fun beforeConsume(value: Long): Long

    fun setEnabled(enabled: Boolean)

    fun isEnabled(): Boolean

    fun afterRelease(value: Long): Any?

    fun isInProgress(): Boolean

    /**
     * Receives the outcome of the revocation started by Reader.read.
     */
    interface Callback {
        fun onRevokeSuccess()
        /**
         * errorCode is the failed result's HTTP code and may be null.
         */
        fun onRevokeError(errorCode: Int?)
    }

    interface Reader {
        fun read(account: DBAccount, callback: Callback?)
    }

}
