package o

import com.prirero.android.models.navdoc.WebViewNavDoc

import java.util.HashMap

sealed interface WebViewEvent {

  object Empty : WebViewEvent

  data class PrireRoWebView(
      val navDoc: WebViewNavDoc,
      val url: String,
      val requestParams: HashMap<String, String>
  ) : WebViewEvent
}
