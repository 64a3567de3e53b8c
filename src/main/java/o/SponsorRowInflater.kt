/*
 * Binds one sponsor row. createHolder looks up the title, image and label views, bindView fills
 * the label from the row's level and can hide the image, and applyTheme colours the label from the
 * row's colours. loadImage fetches the picture with a bordered request, or blanks the view when
 * there is nothing to load. The holder's labelView is lateinit and is only set in createHolder, so
 * bindView and applyTheme need a holder that createHolder built.
 */
package o

import app.ImageLoader
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import android.widget.ImageView
import com.honda.hondaevents.R
import com.prirero.android.helpers.CouchTyper
import com.prirero.android.ui.inflaters.rowinfo.SponsorRowInfo

/**
 * Assumes the row layout provides a label TextView whose background is a GradientDrawable, because
 * applyTheme casts it.
 */
class SponsorRowInflater : BaseRowInflater<SponsorRowInflater.ViewHolder, SponsorRowInfo>() {
    override fun applyTheme(holder: ViewHolder?, info: SponsorRowInfo?) {
        super.applyTheme(holder, info)
        // Both info and holder are force-unwrapped here, so a null for either throws a
        // NullPointerException instead of skipping the row.
        val row = info!!

        val labelBackground = holder!!.labelView.background as GradientDrawable
        labelBackground.color = ColorStateList.valueOf(row.levelColor)

        holder.labelView.setTextColor(ColorStateList.valueOf(row.textColor))
    }

    override fun loadImage(contentUrl: String?, imageView: ImageView?, row: SponsorRowInfo?, bendUrl: String?) {
        // When both URLs are null or empty, the image is cleared before imageView is checked for
        // null, so a null view is simply ignored.
        if ((contentUrl.isNullOrEmpty() && bendUrl.isNullOrEmpty())) {
            imageView?.setImageBitmap(null)
            return
        }

        if (imageView == null) return

        imageView.visibility = View.VISIBLE

        // Any non-null tag under R.id.no_placeholder leaves the view blank, even when a URL
        // exists.
        if (imageView.getTag(R.id.no_placeholder) != null) {
            imageView.setImageBitmap(null)
            return
        }

        // The corner radius is 8dp converted with the system density and truncated, e.g. density
        // 2.75 gives 22 px. The second URL loads as the request's thumbnail.
        ImageLoader.loadImage(
            contentUrl,
            imageView,
            null,
            sizeUrl = bendUrl,
            border = true,
            borderSize = (Resources.getSystem().displayMetrics.density * 8).toInt()
        )
    }

    override fun createHolder(rowView: View) = ViewHolder(rowView).apply {
        title = rowView.findViewById(R.id.title)
        image = rowView.findViewById(R.id.image_sender)
        // With the !!, a layout without R.id.label fails here rather than on first use of the
        // lateinit field.
        labelView = rowView.findViewById<TextView>(R.id.label)!!
    }

    override fun bindView(holder: ViewHolder?, info: SponsorRowInfo?) {
        super.bindView(holder, info)
        val row = info!!

        val labelText = row.level
        val hasLabel = !labelText.isNullOrEmpty()

        // An empty or null level hides the label with INVISIBLE, so the label still takes up its
        // space in the row.
        if (hasLabel) {
            holder!!.labelView.text = labelText
            // The title and level are joined with a space, so "Acme" with level "Gold" is read as
            // "Acme Gold".
            holder.labelView.contentDescription = "${row.title} ${row.level}"

            holder.labelView.visibility = View.VISIBLE
        } else {
            holder!!.labelView.visibility = View.INVISIBLE
        }

        // A missing "hide_img" entry counts as false, and so does a null from asBoolean. This
        // method only hides the image and never shows it again, but loadImage sets it VISIBLE when
        // it loads an image.
        val hideImage = CouchTyper.asBoolean(doc()?.mustacheTemplates?.get("hide_img") ?: false) ?: false
        if (hideImage) {
            holder.image?.visibility = View.GONE
        }
    }

    class ViewHolder(rowView: View) : BaseRowInflater.RowViewHolder(rowView) {
        lateinit var labelView: TextView
    }
}
