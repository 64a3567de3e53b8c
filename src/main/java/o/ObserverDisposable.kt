package o

class ObserverDisposable(
    private val owner: LifecycleOwner,
    private var observer: LifecycleObserverRef?,
) : Disposable {
    /**
     * Removes the exact observer instance that the effect registered.
     */
    override fun dispose() {
        owner.getLifecycle().removeObserver(observer as LifecycleObserverTarget)
    }
}
