package o

interface HandleListener {

    fun attach(db: Handle, name: String)

    fun lookup(flag: String)

    fun setEnabled(value: Boolean)

    fun reset()
}
