/*
 * Builds and styles the view of a card block from its CardBlockInfo. setupBlockView runs once per
 * creator: it takes the element list from the embedded block data, adds each element's view to the
 * card's linear layout, then drops the placeholder image and lets the layout wrap its content.
 * themeBlockView then colours the card and attaches a click handler that turns the card's action
 * into a runscript URL for NotificationUrlProcessor. All view work goes through the
 * CardBlockViewHolder, which may be injected with setCardBlockViewHolder.
 */
package com.prirero.android.cardblock;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.honda.hondaevents.R;
import com.prirero.android.cardblock.data.CardBlockAction;
import com.prirero.android.cardblock.data.CardBlockContent;
import com.prirero.android.cardblock.data.CardBlockInfo;
import com.prirero.android.cardblock.elements.CardElement;
import com.prirero.android.cardblock.elements.CardElementImpl;
import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.ContrastModeHelper;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.models.block.BlockCreator;
import com.prirero.android.models.block.NewBlockCreator;

import java.util.ArrayList;
import java.util.List;

import androidx.cardview.widget.CardView;
import app.AppDependencies;
import common.Logger;
import core.NotificationUrlProcessor;

public class CardBlockCreator extends NewBlockCreator<CardBlockContent, CardBlockCreator.CardBlockViewHolder> {

    /**
     * Opaque white, used as the fallback colour in every branch of setCardBackgroundColor.
     */
    public static final String CARD_DEFAULT_WHITE_BACKGROUND_COLOR = "#ffffffff";

    private final ContrastModeHelper contrastModeHelper = AppDependencies.INSTANCE.getContrastModeHelper();
    /**
     * Null until the first setup. A non-null value makes setupBlockView return early, so a list
     * set through setCardElements before setup stops the element views from being added and the
     * placeholder from being hidden.
     */
    private List<CardElementImpl> cardElements;

    @Override
    public BlockCreator setupBlockView() {
        super.setupBlockView();

        // Guard against a second setup, which would add every element view to the layout again.
        if (cardElements != null) return this;

        cardElements = new ArrayList<>();

        final CardBlockInfo blockInfo = (CardBlockInfo) getBlockInfo();
        // With no embedded data the list stays empty, so no element views are added but the
        // placeholder is still hidden.
        if (blockInfo.getEmbeddedBlockData() != null) {
            cardElements = blockInfo.getEmbeddedBlockData().getElements();
        }

        addCardElementsViews();
        hideCardPlaceHolder();

        return this;
    }

    /**
     * Each element builds its view against the holder's root view before that view is appended, so
     * elements appear in list order. Without a holder nothing happens. Any exception, including
     * the NullPointerException from a null element list, is logged and stops the remaining
     * elements from being added.
     */
    public void addCardElementsViews() {
        try {
            if (viewHolder != null) {
                for (CardElement cardElement : cardElements) {
                    cardElement.setupView(viewHolder.itemView);
                    View cardElementView = cardElement.getView();
                    viewHolder.blockCardLayout.addView(cardElementView);
                }
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void hideCardPlaceHolder() {
        if (viewHolder != null) {
            // The placeholder keeps the card at a fixed size until now. Switching to MATCH_PARENT
            // by WRAP_CONTENT lets the card grow to fit the added elements.
            viewHolder.blockCardLayout.setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            );
            viewHolder.cardBlockPlaceholder.setVisibility(View.GONE);
        }
    }

    /**
     * Only colours the card and wires the click handler. It does not touch the element views.
     */
    @Override
    public BlockCreator themeBlockView() {
        setCardBackgroundColor();
        setActionClickListener();
        return this;
    }

    /**
     * Contrast mode takes priority: when enabled, the card gets the Background3 contrast colour
     * and any theme colour is ignored. Otherwise a non-empty theme colour is resolved through
     * ThemeHelper, and white is used when no theme colour is set.
     */
    public void setCardBackgroundColor() {
        try {
            final CardBlockInfo blockInfo = (CardBlockInfo) getBlockInfo();
            final String themeBackgroundColor;

            // A missing theme, a null colour and an empty colour all lead to the else branch. A
            // null embedded block data throws here and is handled in the catch block.
            if ((blockInfo.getEmbeddedBlockData().getCardBlockTheme() != null)
                    && (blockInfo.getEmbeddedBlockData().getCardBlockTheme().getBackgroundColor() != null)
                    && !blockInfo.getEmbeddedBlockData().getCardBlockTheme().getBackgroundColor().isEmpty()) {

                themeBackgroundColor = blockInfo.getEmbeddedBlockData().getCardBlockTheme().getBackgroundColor();

                if (contrastModeHelper.isEnabled()) {
                    int whiteColor = Color.parseColor(CARD_DEFAULT_WHITE_BACKGROUND_COLOR);
                    int backgroundColor = contrastModeHelper.getColor(ContrastModeColor.Background3, whiteColor);

                    ((CardView) viewHolder.rootCardView).setCardBackgroundColor(backgroundColor);
                } else {
                    int defaultColor = Color.parseColor(CARD_DEFAULT_WHITE_BACKGROUND_COLOR);
                    // White is passed as the fallback, so ThemeHelper decides what happens to a
                    // colour string it cannot resolve.
                    int color = ThemeHelper.getInstance().getColor(themeBackgroundColor, defaultColor);
                    ((CardView) viewHolder.rootCardView).setCardBackgroundColor(color);
                }
            } else {
                if (contrastModeHelper.isEnabled()) {
                    int whiteColor = Color.parseColor(CARD_DEFAULT_WHITE_BACKGROUND_COLOR);
                    int backgroundColor = contrastModeHelper.getColor(ContrastModeColor.Background3, whiteColor);
                    ((CardView) viewHolder.rootCardView).setCardBackgroundColor(backgroundColor);
                } else {
                    int defaultColor = Color.parseColor(CARD_DEFAULT_WHITE_BACKGROUND_COLOR);
                    ((CardView) viewHolder.rootCardView).setCardBackgroundColor(defaultColor);
                }
            }
        } catch (Exception e) {
            // The catch block uses the same contrast-mode and white fallback rules, so an error
            // while reading the theme still leaves the card coloured.
            showErrorLog("Block-Card - Exception while setting the background color card: " + e);
            if (contrastModeHelper.isEnabled()) {
                int defaultColor = Color.parseColor(CARD_DEFAULT_WHITE_BACKGROUND_COLOR);
                int backgroundColor = contrastModeHelper.getColor(ContrastModeColor.Background3, defaultColor);
                ((CardView) viewHolder.rootCardView).setCardBackgroundColor(backgroundColor);
            } else {
                int defaultColor = Color.parseColor(CARD_DEFAULT_WHITE_BACKGROUND_COLOR);
                ((CardView) viewHolder.rootCardView).setCardBackgroundColor(defaultColor);
            }
        }
    }

    /**
     * Without embedded data or an action, the card gets no click listener.
     */
    private void setActionClickListener() {
        final CardBlockInfo blockInfo = (CardBlockInfo) getBlockInfo();
        if (blockInfo.getEmbeddedBlockData() == null) return;
        final CardBlockAction cardBlockAction = blockInfo.getEmbeddedBlockData().getCardBlockAction();
        if (cardBlockAction != null) {
            viewHolder.rootCardView.setOnClickListener(view -> {
                final ArrayList<String> urls = new ArrayList<>();
                // The path goes between quotes exactly as given, and the params go in as their
                // string form. For example, path a/b with params {"x":1} yields
                // runscript?{"path":"a/b","params":{"x":1}}. The URL is handed over as a one-item
                // list.
                urls.add("prirero://runscript?" + "{\"path\":\"" + cardBlockAction.getActionPath() + "\",\"params\":" + cardBlockAction.getActionParams() + "}");
                NotificationUrlProcessor.process(urls);
            });
        }
    }

    public void showErrorLog(String errorMessage) {
        Logger.logError(errorMessage);
    }

    /**
     * Lets a holder be supplied directly. Every view method here checks for, or relies on, a
     * non-null holder.
     */
    public void setCardBlockViewHolder(CardBlockViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public void setCardElements(List<CardElementImpl> cardElements) {
        this.cardElements = cardElements;
    }

    /**
     * The root layout doubles as the card view. It is cast to CardView when coloured, so
     * the root must be of that type.
     */
    public static class CardBlockViewHolder extends BlockCreator.BlockViewHolder {

        /**
         * Same object as the holder's layout. setCardBackgroundColor casts it to CardView.
         */
        public ViewGroup rootCardView;
        /**
         * Parent of the card element views added by addCardElementsViews.
         */
        public LinearLayout blockCardLayout;
        /**
         * Shown until hideCardPlaceHolder sets it to GONE.
         */
        public ImageView cardBlockPlaceholder;

        public CardBlockViewHolder(ViewGroup layout) {
            super(layout);
            this.rootCardView = layout;
            this.blockCardLayout = (LinearLayout) layout.findViewById(R.id.blockCardLayout);
            this.cardBlockPlaceholder = (ImageView) layout.findViewById(R.id.cardBlockPlaceholder);
        }

        public LinearLayout getBlockCardLayout() {
            return blockCardLayout;
        }
    }
}
