// Stand-in for Google Play services fitness (com.google.android.gms.fitness.FitnessOptions), which is
// not served here: the data types asked for, as the Google sign-in extension of fitness.
package com.google.android.gms.fitness

import android.os.Bundle
import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension
import com.google.android.gms.common.api.Scope
import com.google.android.gms.fitness.data.DataType

class FitnessOptions private constructor(val dataTypes: Map<DataType, Int>) :
    GoogleSignInOptionsExtension {

    override fun getExtensionType(): Int = 3

    override fun getImpliedScopes(): List<Scope> =
        dataTypes.map { (type, access) -> Scope(type.scope(access)) }.distinct()

    override fun toBundle(): Bundle = Bundle()

    class Builder internal constructor() {
        private val dataTypes = linkedMapOf<DataType, Int>()

        fun addDataType(dataType: DataType): Builder = addDataType(dataType, ACCESS_READ)

        fun addDataType(dataType: DataType, access: Int): Builder =
            apply { dataTypes[dataType] = access }

        fun build(): FitnessOptions = FitnessOptions(dataTypes)
    }

    companion object {
        const val ACCESS_READ = 0

        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
