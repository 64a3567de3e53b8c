package app;

public interface PayloadSource<T> {
   void addListener(Listener<T> listener);

   public interface Listener<T> {
      void onPayloads(PayloadBatch<T> payloads);
   }
}
