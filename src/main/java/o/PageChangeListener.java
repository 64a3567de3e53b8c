package o;

final class PageChangeListener extends NoOpDocumentListener {
   private IntervalTransform intervalTransform;

   PageChangeListener(IntervalTransform transform) {
      this.intervalTransform = transform;
   }

   static void access$5100(int pageIndex, IntervalTransform.Target target) {
      target.pageView.a(pageIndex);
   }

   @Override
   public final void onPageChanged(DefaultConfigSource document, int pageIndex) {
      this.intervalTransform.targetDispatcher.a((IntervalTransform.Target target) -> {
         target.pageView.setCurrentPageIndex(pageIndex);
      });
   }

   @Override
   public final void onPageUpdated(DefaultConfigSource document, int pageIndex) {
      this.intervalTransform.targetDispatcher.a(new ListenerWrapper(document, pageIndex));
   }
}
