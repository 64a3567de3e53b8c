package app;

public final class LastValueObserver<T>
  extends BlockingValueObserver<T>
{
  @Override
  public final void onNext(T item)
  {
    value = item;
  }
  
  @Override
  public final void onError(Throwable throwable)
  {
    value = null;
    error = throwable;
    countDown();
  }
}
