package o

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class BindTargetsLambda internal constructor(private val source: ValueSource) :
    Lambda<Unit>(1),
    Function1<TargetPair, Unit> {

    override fun invoke(p1: TargetPair): Unit {
        TargetBinder.bind(p1.first, source.value, null)
        TargetBinder.bind(p1.second, source.value, null)
        return Unit
    }
}
