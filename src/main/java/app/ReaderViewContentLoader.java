package app;

import android.webkit.WebView;

import com.pspdfkit.ui.PdfReaderView;
import com.pspdfkit.ui.PdfReaderView$4;

public final class ReaderViewContentLoader
  implements Runnable
{
  public ReaderViewContentLoader(PdfReaderView readerView, WebView view)
  {
    pdfReaderView = readerView;
    webView = view;
  }
  
  @Override
  public final void run()
  {
    PdfReaderView readerView = pdfReaderView;
    WebView view = webView;
    view.setWebViewClient(new PdfReaderView$4(readerView));
    view.loadDataWithBaseURL(null, readerView.IconCompatParcelizer, "text/html", null, null);
  }
  
  private PdfReaderView pdfReaderView;
  private WebView webView;
}
