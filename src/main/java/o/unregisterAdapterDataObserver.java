package o;

public final class unregisterAdapterDataObserver extends getAddDuration {

   private final getLeftDecorationWidth report;
   private final String sessionId;


   public unregisterAdapterDataObserver(getLeftDecorationWidth report, String sessionId) {
      if (report == null) {
         throw new NullPointerException("Null report");
      } else {
         this.report = report;
         if (sessionId == null) {
            throw new NullPointerException("Null sessionId");
         } else {
            this.sessionId = sessionId;
         }
      }
   }

   @Override
   public final getLeftDecorationWidth write() {
      return this.report;
   }

   @Override
   public final String AudioAttributesCompatParcelizer() {
      return this.sessionId;
   }

   @Override
   public final String toString() {
      return "CrashlyticsReportWithSessionId{report=" + this.report + ", sessionId=" + this.sessionId + "}";
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      if(other == this) {
         return true;
      } else if(other instanceof getAddDuration) {
         getAddDuration that = (getAddDuration)other;
         if(!this.report.equals(that.write()) || !this.sessionId.equals(that.AudioAttributesCompatParcelizer())) {
            result = false;
         }

         return result;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return (this.report.hashCode() ^ 1000003) * 1000003 ^ this.sessionId.hashCode();
   }
}
