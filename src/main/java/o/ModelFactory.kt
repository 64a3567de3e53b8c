/*
 * Holds one instance each of the activation, password and account models. Each is created on first
 * access through Kotlin's default synchronized lazy, so concurrent first reads still share a
 * single instance. Every model wraps its own data source, built at the same moment.
 */
package o

import com.prirero.android.activation.account.AccountDataModel
import com.prirero.android.activation.account.AccountDataSource
import com.prirero.android.activation.account.AccountNetworkDataSource
import com.prirero.android.activation.data.ActivationDataModel
import com.prirero.android.activation.data.PasswordDataModel
import com.prirero.android.activation.data.PasswordNetworkDataSource

object ModelFactory {

    val activationModel: ActivationDataModel by lazy {
        ActivationDataModel(ThreadSafeReceiver())
    }

    val passwordModel: PasswordDataModel<out PasswordNetworkDataSource> by lazy {
        PasswordDataModel(PasswordNetworkDataSource())
    }
    val accountModel: AccountDataModel<out AccountDataSource> by lazy {
        AccountDataModel(AccountNetworkDataSource())
    }

}
