package o

import com.prirero.android.domain.db.dto.DBAccount

/**
 * Contract for revoking an account's invitation token: Reader starts it and Callback receives its
 * outcome.
 */
interface UserInfoDeserializerApi {

    interface Callback {
        fun onRevokeSuccess()
        fun onRevokeError(errorCode: Int?)
    }

    interface Reader {
        fun read(account: DBAccount, callback: Callback?)
    }

}
