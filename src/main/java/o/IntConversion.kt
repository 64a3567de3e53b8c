package o

/**
 * 将传入的 Number 转换为 Int。
 * */

object IntConversion : (Any?) -> Int {
    /**
     * Null or a non-Number throws. Fractions truncate toward zero, so 2.9 and -2.9 become 2 and
     * -2.
     */
    override fun invoke(p1: Any?): Int {
        return (p1 as Number).toInt()
    }
}
