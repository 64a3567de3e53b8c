/*
 * Loads a string model as an InputStream through a shared OkHttpClient, with a factory that builds
 * loaders on that client. It also holds a list adapter whose single view is shown only for
 * selected nodes.
 */
package o

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import okhttp3.OkHttpClient
import java.io.InputStream

class OkHttpStreamLoader(private val client: OkHttpClient) : StreamLoader<String, InputStream> {
    /**
     * width, height and resizeToken are not used. The entry is keyed by the model string and
     * fetched through OkHttp.
     */
    override fun createLoader(
        model: String,
        width: Int,
        height: Int,
        resizeToken: ResetToken
    ): StreamLoader.Entry<InputStream> = StreamLoader.Entry(UrlKeyProvider(model), OkHttpDataFetcher(client, model))

    /**
     * Every string model is accepted.
     */
    override fun canHandle(model: String): Boolean = true

    class Factory constructor(private val client: OkHttpClient) : LoaderFactory<String, InputStream> {
        override fun create(params: LoaderParams): StreamLoader<String, InputStream> = OkHttpStreamLoader(client)
    }
}

class OkHttpPlugin private constructor(@Suppress("UNUSED_PARAMETER") retry: (() -> Unit)?) : ItemAdapter() {
    constructor(b: Byte) : this(null)

    constructor() : this(0.toByte())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: PagingNode): RecyclerView.ViewHolder {
        return ContainerHolder(parent)
    }

    /**
     * The view is shown only for a PagingNode.Selected and hidden for every other node.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, viewType: PagingNode) {
        val containerHolder = holder as ContainerHolder
        val isSelected = viewType is PagingNode.Selected
        val view: View = containerHolder.view
        ViewUtils.setVisible(view, isSelected)
    }
}
