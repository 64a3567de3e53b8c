/*
 * Binds feed post content to views: applyLinks turns URLs, emails, phone numbers and LinkedText
 * ranges in a TextView into clickable spans, and loadImage and showMaybeVideo size an ImageView's
 * ConstraintLayout ratio and fill it asynchronously. LinkTouchMovementMethod routes taps to those
 * spans, and URLSpanNoUnderline opens URLs in a custom tab through the Navigation controller. An
 * instance built with an adapter also forwards ItemChangeCallback events to that RecyclerView
 * adapter.
 */
package com.prirero.android.helpers;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.BaseMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.honda.hondaevents.R;
import com.prirero.android.PrireRoActivity;
import com.prirero.android.di.PictureInPictureActivities;
import com.prirero.android.models.AppScriptInfo;
import com.prirero.android.models.LinkedText;
import com.prirero.android.ui.player.PlayerFragment;

import java.util.List;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.Navigation;
import app.AppDependencies;
import app.ImageLoader;
import common.CustomTabArgs;
import common.DrawableUtils;
import common.ImageClickListener;
import common.ItemChangeCallback;
import common.Logger;

/**
 * Helper class to show different post content types and setting click listeners
 */
public final class FeedHelper implements ItemChangeCallback {
    /**
     * Null when the no-argument constructor is used; the ItemChangeCallback methods below call it
     * without a check, so only an adapter-built instance may receive them.
     */
    private RecyclerView.Adapter adapter;

    public FeedHelper() {
    }

    public FeedHelper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Rebuilds the TextView's text as a Spannable, so any spans the view already held are dropped.
     * A span range outside the text, such as a bad linked-text start index, makes the span calls
     * throw IndexOutOfBoundsException.
     */
    public static void applyLinks(TextView root,
                                  List<LinkedText> linkedTexts,
                                  AppScriptInfo scriptForLaunch) throws IndexOutOfBoundsException {
        String strText = root.getText().toString();
        Spannable spannable = new SpannableStringBuilder(strText);
        // Linkify puts a URLSpan on every web URL, email address and phone number it finds; those
        // spans are swapped out in the loop below.
        Linkify.addLinks(spannable, Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES | Linkify.PHONE_NUMBERS);

        // Each found span is removed and its exact range is given a URLSpanNoUnderline with the
        // same URL plus a bold style, so links show bold without an underline and open through the
        // custom-tab route.
        for (URLSpan urlSpan : spannable.getSpans(0, spannable.length(), URLSpan.class)) {
            int startIndex = spannable.getSpanStart(urlSpan);
            int endIndex = spannable.getSpanEnd(urlSpan);
            spannable.removeSpan(urlSpan);
            spannable.setSpan(new URLSpanNoUnderline(urlSpan.getURL()), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // Linked texts are applied only when both the list and the script are present; otherwise
        // only the Linkify links stay clickable.
        if (linkedTexts != null && scriptForLaunch !=null) {
            for (LinkedText linkedText : linkedTexts) {
                // Each linked text calls AppScriptInfo.clone and puts its own metadata under
                // "metadata" in that result's params before handing it to applyStyle.
                final AppScriptInfo clonedAppScriptInfo = AppScriptInfo.clone(scriptForLaunch);
                clonedAppScriptInfo.getParams().put("metadata", linkedText.getMetadata());

                linkedText.applyStyle(spannable, linkedText.getStartIndex(), clonedAppScriptInfo);
            }
        }
        // handles clicks on the clickable spans
        LinkTouchMovementMethod movementMethod = LinkTouchMovementMethod.getInstance();
        root.setMovementMethod(movementMethod);
        // Set after setMovementMethod, because installing a movement method turns clickability on
        // for a TextView.
        root.setClickable(false);
        root.setLongClickable(false);
        root.setText(spannable, TextView.BufferType.SPANNABLE);
    }

    public static void loadImage(String imageUrl, View root, ImageView targetImageView,
                                 boolean canClick, String linkUrl, String videoUrl, double defaultAspectRatio) {

        // Clearing the old drawable and listener first means a reused view shows no earlier image
        // and takes no taps until the new load completes.
        targetImageView.setImageDrawable(null);
        targetImageView.setOnClickListener(null);
        targetImageView.getResources();

        final String contentDescription = "image post";
        targetImageView.setContentDescription(contentDescription);

        // With neither an image nor a video URL the whole root is hidden and nothing is loaded.
        if (TextUtils.isEmpty(imageUrl) && TextUtils.isEmpty(videoUrl)) {
            root.setVisibility(View.GONE);
        } else {
            root.setVisibility(View.VISIBLE);
            final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) targetImageView.getLayoutParams();
            // The test is for null, not emptiness, so an empty videoUrl still picks the 16:9
            // frame.
            if (videoUrl != null) {
                //set 16:9 aspect ratio
                layoutParams.dimensionRatio = "16:9";
            } else {
                // Ratios are width:height, and values below 1 are raised to 1. For example, 1.5
                // gives "1.5:1" and 0.5 gives "1.0:1", a square.
                layoutParams.dimensionRatio = String.format("%s:1", Math.max(1.0, defaultAspectRatio));
            }
            targetImageView.setLayoutParams(layoutParams);
            ImageLoader.load(
                    imageUrl,
                    targetImageView,
                    new ImageLoader.ImageLoadCallback() {
                        @Override
                        public void onLoadingComplete(Drawable loadedImage) {
                            // Only a plain image whose caller passed exactly 1.0 is resized to the
                            // loaded image. A portrait image stays "1:1"; an 800x600 image gets
                            // "800:600". A caller passing 0.5 was clamped to a square above but
                            // does not enter this branch.
                            if (videoUrl==null && loadedImage!=null && 1.0 == defaultAspectRatio) {
                                final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) targetImageView.getLayoutParams();
                                layoutParams.dimensionRatio = loadedImage.getIntrinsicHeight() > loadedImage.getIntrinsicWidth()
                                        ? "1:1"
                                        : String.format("%s:%s", loadedImage.getIntrinsicWidth(), loadedImage.getIntrinsicHeight());
                                targetImageView.setLayoutParams(layoutParams);
                            }
                            targetImageView.setImageBitmap(DrawableUtils.toBitmap(loadedImage));
                            // The click listener is attached only after a successful load, so a
                            // failed load leaves the view empty and without a listener.
                            targetImageView.setOnClickListener(new ImageClickListener(canClick, linkUrl, videoUrl, imageUrl));
                        }

                        @Override
                        public void onLoadingFailed(Exception e) {
                            // A failure only logs the exception. The root stays visible with its
                            // ratio set but no image.
                            if (e != null) {
                                Logger.logException(e);
                            }
                        }
                    }
            );
        }
    }

    /**
     * Shows a feed item's image, or the still of its video with a 16:9 frame, in imageLayout; the
     * layout is hidden when there is neither.
     */
    public static void showMaybeVideo(String imageUrl, View imageLayout, ImageView imageView,
                                      boolean isVideoContent, String videoUrl, String videoId,
                                      double imageAspectRatio) {
        // canClick is false and no link URL is passed. When the post is not video content the
        // video URL becomes null, so loadImage takes the image aspect-ratio path.
        loadImage(imageUrl, imageLayout, imageView, false, null, isVideoContent ? videoUrl : null,
                imageAspectRatio);
    }

    public static void openPlayer(PrireRoActivity activity, String title, String videoUrl) {
        // Hands the PictureInPictureActivities values to the crash-reports feature before
        // navigating to the player destination with the video URL and title.
        AppDependencies.INSTANCE.getCrashReportsFeature().emitActivities(PictureInPictureActivities.values());
        activity.getNavigator().navigate(R.id.to_fragment_player, PlayerFragment.Companion.createArguments(videoUrl, title, true), null, null);
    }

    @Override
    public void onItemsChanged(int positionStart, int itemCount, Object payloads) {
        adapter.notifyItemRangeChanged(positionStart, itemCount, payloads);
    }

    @Override
    public void onItemsInserted(int positionStart, int itemCount) {
        adapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemsRemoved(int positionStart, int itemCount) {
        adapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    static class URLSpanNoUnderline extends URLSpan {
        public URLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Navigation.findNavController throws IllegalStateException when the widget is not
            // inside a view tree that has a NavController.
            String url = getURL();
            Navigation.findNavController(widget).navigate(
                    R.id.to_custom_tab,
                    CustomTabArgs.toBundle(url),
                    null,
                    null
            );
        }
    }

    static final class LinkTouchMovementMethod extends BaseMovementMethod {

        /**
         * Built on the first getInstance call and then shared by every TextView that applyLinks
         * configures.
         */
        private static LinkTouchMovementMethod instance;


        public static LinkTouchMovementMethod getInstance() {
            if (instance == null)
                instance = new LinkTouchMovementMethod();

            return instance;
        }


        @Override
        public boolean canSelectArbitrarily() {
            // Returning false means a tap cannot place a free cursor or selection; selection here
            // only marks the pressed link.
            return false;
        }


        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getActionMasked();

            // Only down and up are handled. Move and cancel fall through to false and leave any
            // highlight set on down.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();

                // Maps the touch into text-layout coordinates by removing the padding and adding
                // the scroll. For example, x 120 with left padding 20 and scrollX 0 gives 100.
                x -= widget.getTotalPaddingLeft();
                y -= widget.getTotalPaddingTop();

                x += widget.getScrollX();
                y += widget.getScrollY();

                Layout layout = widget.getLayout();
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);

                // A zero-width range returns every clickable span that covers the touched
                // character offset.
                ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

                // On down the link's range is selected as a pressed highlight; on up the first
                // span's onClick runs. Both consume the event.
                if (link.length > 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(widget);
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer
                                .getSpanEnd(link[0]));
                    }

                    return true;
                } else {
                    // Touching outside any link clears the highlight, and false lets the TextView
                    // handle the event.
                    Selection.removeSelection(buffer);
                }
            }

            return false;
        }

        @Override
        public void initialize(TextView widget, Spannable text) {
            // Runs when the movement method is attached to new text, so no highlight from earlier
            // text carries over.
            Selection.removeSelection(text);
        }
    }
}
