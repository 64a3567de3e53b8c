/*
 * Click handler for one filter option; it passes the key and value captured at bind time to the
 * adapter.
 */
package o

import android.view.View

class FilterClickListener(
  private val adapter: FilterListAdapter,
  private val key: String,
  private val value: String,
) : View.OnClickListener {
  override fun onClick(v: View?) {
    adapter.notifyFilterSelected(key, value)
  }
}
