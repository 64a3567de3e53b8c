/*
 * Reactive consumer that passes each emitted list of drawable providers to the host held by its
 * controller, casting the value to List unchecked.
 */
package o;

import java.util.List;

final public class DrawableProvidersConsumer implements io.reactivex.functions.Consumer {
  private DrawableProviderController controller;
  
  public DrawableProvidersConsumer(DrawableProviderController controller) {
    this.controller = controller;
  }
  
  @Override
  final public void accept(Object o) {
    (this.controller).host.setDrawableProviders((List)o);
  }
}
