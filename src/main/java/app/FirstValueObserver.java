package app;

import io.reactivex.plugins.RxJavaPlugins;

public final class FirstValueObserver<T>
    extends BlockingValueObserver<T> {
  @Override
  public final void onNext(T item)
  {
    if (value == null)
    {
      value = item;
      upstream.dispose();
      countDown();
    }
  }
  
  @Override
  public final void onError(Throwable throwable)
  {
    if (value == null) {
      error = throwable;
    } else {
      RxJavaPlugins.onError(throwable);
    }
    countDown();
  }
}
