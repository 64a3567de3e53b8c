/*
 * Holds a request's two BigInteger values, an int mode and its own parameter map, and passes the
 * name and the other map to BaseRequest; parameters is kept as the given reference, not copied.
 */
package o;

import java.math.BigInteger;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestSpec extends BaseRequest {
   public final Map<String, String> parameters;
   public final int mode;
   /**
    * Package-private and false at creation; being atomic, one thread can set it and others read it
    * without locking.
    */
   final AtomicBoolean handled = new AtomicBoolean(false);
   public final BigInteger primaryValue;
   public final BigInteger secondaryValue;

   public RequestSpec(BigInteger primaryValue, BigInteger secondaryValue, int mode, String name, Map<String, String> parameters, Map<String, String> baseParameters) {
      super(name, baseParameters);
      this.primaryValue = primaryValue;
      this.secondaryValue = secondaryValue;
      this.mode = mode;
      this.parameters = parameters;
   }
}
