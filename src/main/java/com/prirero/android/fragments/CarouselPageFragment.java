/*
 * Shows one carousel page: an image with a title and three optional captions, all read from the
 * fragment arguments in onCreateView. The image loads asynchronously, and ImageLoadListener
 * resizes the image's parent and places the middle caption once the image has a size. Directives
 * set through setDirectives before the view is created style and align the texts in themeViews.
 * showData and hideData toggle caption visibility. addOnTapAction, which needs the view to exist,
 * makes a tap on the image run the document's "on_tap" function.
 */
package com.prirero.android.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fasterxml.jackson.databind.JsonNode;
import com.honda.hondaevents.R;
import com.prirero.android.functions.PrireRoFunction;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.navdoc.NavDoc;

import o.FunctionFactory;
import app.ImageLoader;
import common.Logger;
import common.TemplateRenderer;

public class CarouselPageFragment extends Fragment {

    protected static final String TAG = CarouselPageFragment.class.getSimpleName();

    private ImageView imageView;
    private TextView title;
    private TextView captionTop;
    private TextView captionGolden;
    private TextView captionBottom;

    /**
     * Texts cached from the arguments so that showData and hideData only touch views that have
     * text.
     */
    private String imageTitle;
    private String imageCaptionTop;
    private String imageCaptionGolden;
    private String imageCaptionBottom;
    private String imgPath;

    /**
     * Read only in onCreateView, so it must be set before the view is created to take effect.
     */
    private JsonNode mDirectives;

    /**
     * Callback for the image load. It keeps the fragment so it can reach the fragment's views.
     */
    final class ImageLoadListener extends ImageLoader.ImageLoadCallback implements Runnable {

        private CarouselPageFragment fragment;

        ImageLoadListener(CarouselPageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onLoadingComplete(Drawable resource) {
            // Posting defers the resize to the image view's message queue, so it runs after the
            // view has been laid out with the loaded image.
            fragment.imageView.post(this);
        }

        /**
         * Gives the image's parent the image's current size, then places the golden caption.
         */
        @Override
        public final void run() {
            ((View)fragment.imageView.getParent()).getLayoutParams().width = fragment.imageView.getWidth();
            ((View)fragment.imageView.getParent()).getLayoutParams().height = fragment.imageView.getHeight();

            if (!TextUtils.isEmpty(fragment.imageCaptionGolden)) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) fragment.captionGolden.getLayoutParams();
                // The top margin is 62% of the image height, so for a 500 px tall image the
                // caption starts 310 px down.
                layoutParams.setMargins(0, (int) (fragment.imageView.getHeight() * 0.62), 0, 0);
                fragment.captionGolden.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = (ViewGroup) inflater.inflate(2131624096, container, false);

        imageView = (ImageView) rootView.findViewById(R.id.image);
        title = (TextView) rootView.findViewById(R.id.title);
        captionTop = (TextView) rootView.findViewById(R.id.caption_top);
        captionGolden = (TextView) rootView.findViewById(R.id.caption_golden);
        captionBottom = (TextView) rootView.findViewById(R.id.caption_bottom);

        // getArguments() must be non-null. A missing key gives null and leaves that text view as
        // laid out.
        imageTitle = getArguments().getString("title");
        imageCaptionTop = getArguments().getString("caption_top");
        imageCaptionGolden = getArguments().getString("caption_golden");
        imageCaptionBottom = getArguments().getString("caption_bottom");
        imgPath = getArguments().getString("img");

        if (!TextUtils.isEmpty(imageTitle)) title.setText(imageTitle);
        if (!TextUtils.isEmpty(imageCaptionTop)) captionTop.setText(imageCaptionTop);
        if (!TextUtils.isEmpty(imageCaptionGolden)) captionGolden.setText(imageCaptionGolden);
        if (!TextUtils.isEmpty(imageCaptionBottom)) captionBottom.setText(imageCaptionBottom);

        ImageLoader.load(imgPath, imageView, new ImageLoadListener(this));

        if (mDirectives != null)
            themeViews(mDirectives);

        return rootView;
    }

    public void showData() {
        if (!TextUtils.isEmpty(imageTitle)) title.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(imageCaptionTop)) captionTop.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(imageCaptionGolden)) captionGolden.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(imageCaptionBottom)) captionBottom.setVisibility(View.VISIBLE);
    }

    public void hideData() {
        // The title becomes INVISIBLE and keeps its space, while the captions become GONE and free
        // theirs.
        if (!TextUtils.isEmpty(imageTitle)) title.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(imageCaptionTop)) captionTop.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(imageCaptionGolden)) captionGolden.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(imageCaptionBottom)) captionBottom.setVisibility(View.GONE);
    }

    /**
     * Must be called after onCreateView, since it uses imageView. The template is read from the
     * document on each tap and rendered with null values. Build or run errors are logged, and the
     * tap then does nothing else.
     */
    public void addOnTapAction(final NavFragment fragment, final NavDoc doc) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Object target = doc.getMustacheTemplate("on_tap");
                try {
                    PrireRoFunction function;
                    function = FunctionFactory.fromTemplate(TemplateRenderer.render(target == null ? "" : target.toString(), null)).build();

                    function.execute(fragment);
                } catch (Exception e) {
                    Logger.error(TAG, "ImageCarouselGalleryDocument: Unable to execute on_tap function for '" + target + "'", e);
                }
            }
        });
    }

    /**
     * The title is styled from the root directives and each caption from its own sub-node:
     * header_view for the top caption, content_view for the golden one and footer_view for the
     * bottom one.
     */
    protected void themeViews(@NonNull JsonNode directives) {
        Themer.INSTANCE.applyTextStyle("title", title, directives, null);
        Themer.INSTANCE.applyTextStyle("title", captionTop, directives.path("header_view"), null);
        Themer.INSTANCE.applyTextStyle("title", captionGolden, directives.path("content_view"), null);
        Themer.INSTANCE.applyTextStyle("title", captionBottom, directives.path("footer_view"), null);

        try {
            // If any key on this path is missing, get returns null, and the resulting
            // NullPointerException is caught and logged as a warning. Values other than "left" and
            // "right" add no rule.
            String topCaptionAlignment = directives.get("header_view").get("title").get("alignment").asText();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) captionTop.getLayoutParams();
            if (topCaptionAlignment.equals("left"))
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            else if (topCaptionAlignment.equals("right"))
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            captionTop.setLayoutParams(params);
        } catch (Exception e) {
            Logger.warn(TAG,"No alignment for top caption");
        }
        try {
            String goldenCaptionAlignment = directives.get("content_view").get("title").get("alignment").asText();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) captionGolden.getLayoutParams();
            if (goldenCaptionAlignment.equals("left"))
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            else if (goldenCaptionAlignment.equals("right"))
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            captionGolden.setLayoutParams(params);
        } catch (Exception e) {
            Logger.warn(TAG,"No alignment for golden caption");
        }
        try {
            String bottomCaptionAlignment = directives.get("footer_view").get("title").get("alignment").asText();
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) captionBottom.getLayoutParams();
            if (bottomCaptionAlignment.equals("left"))
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            else if (bottomCaptionAlignment.equals("right"))
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            captionBottom.setLayoutParams(params);
        } catch (Exception e) {
            Logger.warn(TAG,"No alignment for bottom caption");
        }
    }

    public JsonNode getDirectives() {
        return mDirectives;
    }

    public void setDirectives(JsonNode directives) {
        mDirectives = directives;
    }

}
