/*
 * Binds message rows in a list. createHolder looks up the row's views once, bindView fills the
 * body, time, unread orb and level label from a MessageRowInfo, applyTheme colors the label, and
 * loadImage fetches the sender image. When an image can't be shown offline, a generated avatar
 * background built from the row title takes its place, either here or later in
 * MessageImageLoadListener after a failed load. Every optional view is null-checked because the
 * layout may lack it.
 */
package o;

import app.AppDependencies;
import app.ImageLoader;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.prirero.android.helpers.CouchTyper;
import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.MessageRowInfo;

public final class MessageRowInflater extends BaseRowInflater {

    /**
     * mutate() gives this label its own copy of the background state, so setting the level color
     * doesn't recolor other views that share the drawable. The cast assumes the label background
     * is a GradientDrawable.
     */
    @Override
    public final void applyTheme(BaseRowInflater.RowViewHolder viewHolder, BaseRowInfo baseRowInfo) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        MessageRowInfo messageRowInfo = (MessageRowInfo) baseRowInfo;
        super.applyTheme(viewHolder2, messageRowInfo);
        if (viewHolder2.labelView != null) {
            ((GradientDrawable) viewHolder2.labelView.getBackground().mutate()).setColor(ColorStateList.valueOf(messageRowInfo.levelColor));
            viewHolder2.labelView.setTextColor(ColorStateList.valueOf(messageRowInfo.textColor));
        }
    }

    /**
     * Chooses between a network load and the avatar background. str is the primary URL and str2
     * the fallback; when str2 is empty, the resolved no-photo image becomes the fallback.
     */
    @Override
    public final void loadImage(String str, ImageView imageView, BaseRowInfo baseRowInfo, String str2) {
        MessageRowInfo messageRowInfo = (MessageRowInfo) baseRowInfo;
        if (imageView != null) {
            // The avatar an earlier message of a row view bound again set as its background goes first.
            imageView.setBackground(null);
            // With neither URL, the pending request and the bitmap are cleared and visibility is
            // left as it was.
            if (TextUtils.isEmpty(str) && TextUtils.isEmpty(str2)) {
                Glide.with(imageView.getContext()).clear(imageView);
                imageView.setImageBitmap(null);
                return;
            }
            imageView.setVisibility(0);
            // A view tagged no_placeholder is blanked and nothing is loaded.
            if (imageView.getTag(com.honda.hondaevents.R.id.no_placeholder) != null) {
                imageView.setImageBitmap(null);
                return;
            }
            String str3;
            if (TextUtils.isEmpty(str2)) {
                str3 = ImageLoader.resolveImageUrl("icon.nophoto/file.png", AppDependencies.INSTANCE.getSpanEventMapper(), false);
            } else {
                str3 = ImageLoader.resolveImageUrl(str2, AppDependencies.INSTANCE.getSpanEventMapper(), false);
            }
            boolean isOfflineMode = OfflineManager.offlineMode.isEnabled();
            // Offline, the "no photo" image is replaced by the default avatar background
            if (str != null && (!str.contains("icon.nophoto/file.png") || !isOfflineMode)) {
                // Offline, no fallback URL is passed. On failure the listener applies the avatar
                // background instead.
                // The fallback loads as the request's thumbnail; true keeps the image cached.
                ImageLoader.Companion.loadImage(str, imageView, new MessageImageLoadListener(this, isOfflineMode, imageView, messageRowInfo), null, !isOfflineMode ? str3 : null, false, true, false, null, null);
                return;
            }
            // Reached when str is null or, offline, points at the no-photo image. For example,
            // offline with str ending in "icon.nophoto/file.png", the request is cleared and the
            // initials avatar shows.
            Glide.with(imageView.getContext()).clear(imageView);
            applyDefaultBackground(imageView, messageRowInfo);
        }
    }

    @Override
    public final void bindView(BaseRowInflater.RowViewHolder viewHolder, BaseRowInfo baseRowInfo) {
        ViewHolder viewHolder2 = (ViewHolder) viewHolder;
        MessageRowInfo messageRowInfo = (MessageRowInfo) baseRowInfo;
        super.bindView(viewHolder2, messageRowInfo);
        String str = messageRowInfo.body;
        if (viewHolder2.bodyView != null) {
            // Each text field shows only when its value is non-empty. Empty values use INVISIBLE
            // (4) rather than GONE (8), so the row keeps its layout.
            if (!TextUtils.isEmpty(str)) {
                viewHolder2.bodyView.setText(str);
                viewHolder2.bodyView.setVisibility(0);
            } else {
                viewHolder2.bodyView.setVisibility(4);
            }
        }
        String str2 = messageRowInfo.time;
        if (viewHolder2.timeView != null) {
            if (!TextUtils.isEmpty(str2)) {
                viewHolder2.timeView.setText(str2);
                viewHolder2.timeView.setVisibility(0);
            } else {
                viewHolder2.timeView.setVisibility(4);
            }
        }
        if (viewHolder2.orbImageView != null) {
            // Any status other than "read" shows the orb. A spinning progress drawable is added
            // only when the orb has none, so rebinding a recycled row keeps the existing drawable.
            if ("read".equals(messageRowInfo.status)) {
                viewHolder2.orbImageView.setVisibility(8);
            } else {
                viewHolder2.orbImageView.setVisibility(0);
                if (viewHolder2.orbImageView.getDrawable() == null) {
                    CircularProgressDrawable loadingDrawable = new CircularProgressDrawable(viewHolder2.orbImageView.getContext());
                    loadingDrawable.start();
                    viewHolder2.orbImageView.setImageDrawable(loadingDrawable);
                }
            }
        }
        String str3 = messageRowInfo.level;
        if (viewHolder2.labelView != null) {
            if (!TextUtils.isEmpty(str3)) {
                viewHolder2.labelView.setText(str3);
                // Joins title and level, e.g. "Alert HIGH", so screen readers hear both.
                viewHolder2.labelView.setContentDescription(messageRowInfo.title + " " + messageRowInfo.level);
                viewHolder2.labelView.setVisibility(0);
            } else {
                viewHolder2.labelView.setVisibility(4);
            }
        }
        // The hide_img template value hides the sender image when it converts to true; a null
        // result counts as false and leaves the image as it is.
        Boolean hideImage = CouchTyper.asBoolean(doc().getMustacheTemplates().get("hide_img"));
        if (hideImage != null ? hideImage.booleanValue() : false) {
            viewHolder2.image.setVisibility(8);
        }
    }

    /**
     * Builds the background from the title's initials and a color keyed by the title's hash code,
     * so the same title always gets the same color. The title must be non-null.
     */
    static void applyDefaultBackground(ImageView imageView, MessageRowInfo messageRowInfo) {
        if (imageView != null && messageRowInfo != null) {
            imageView.setBackground(AvatarColors.create(AvatarColors.initials(messageRowInfo.title), AvatarColors.colorFor(messageRowInfo.title.hashCode())));
        }
    }

    @Override
    public final BaseRowInflater.RowViewHolder createHolder(View view) {
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.title = (TextView) view.findViewById(com.honda.hondaevents.R.id.title);
        viewHolder.subtitle = (TextView) view.findViewById(com.honda.hondaevents.R.id.subtitle);
        viewHolder.image = (ImageView) view.findViewById(com.honda.hondaevents.R.id.image_sender);
        viewHolder.badge = (TextView) view.findViewById(com.honda.hondaevents.R.id.badge);
        viewHolder.bodyView = (TextView) view.findViewById(com.honda.hondaevents.R.id.body);
        viewHolder.timeView = (TextView) view.findViewById(com.honda.hondaevents.R.id.time);
        viewHolder.orbImageView = (ImageView) view.findViewById(com.honda.hondaevents.R.id.image_orb);
        viewHolder.labelView = (TextView) view.findViewById(com.honda.hondaevents.R.id.label);
        return viewHolder;
    }

    /**
     * Adds the message-specific views to the base holder; they stay null when the layout lacks
     * them.
     */
    public static final class ViewHolder extends BaseRowInflater.RowViewHolder {
        TextView bodyView;
        TextView labelView;
        ImageView orbImageView;
        TextView timeView;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
