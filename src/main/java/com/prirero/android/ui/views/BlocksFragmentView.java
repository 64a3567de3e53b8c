/*
 * Builds the scrolling page for one navigation document from its list of block infos, placing each
 * block's view in a RelativeLayout either as one full-width column or, on large screens, as two
 * columns split by a spacer. rebuildBlocks reuses the block creators the fragment already holds
 * where they match, creates the rest, and hands each view to placeLeft, placeRight or placeFull.
 * Those three methods share the column state kept in the view holder: the last view and summed
 * height multiplier of each column, plus a side the next block must stay on. After the loop, the
 * fragment's creator list is replaced by the creators that were used, and the unused ones are
 * unregistered. Theming of the container, the blocks and an optional post button is applied on
 * construction, on reTheme and during the rebuild.
 */
package com.prirero.android.ui.views;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.fasterxml.jackson.databind.JsonNode;
import com.google.android.material.button.MaterialButton;
import com.honda.hondaevents.R;
import com.prirero.android.fragments.BlocksNavFragment;
import com.prirero.android.helpers.ContrastModeColor;
import com.prirero.android.helpers.ContrastModeHelper;
import com.prirero.android.helpers.ThemeHelper;
import com.prirero.android.helpers.Themer;
import com.prirero.android.models.actions.NavigationBarAction;
import com.prirero.android.models.block.BlockCreator;
import com.prirero.android.models.block.BlockInfo;
import com.prirero.android.models.block.common.HintEditTextBlockCreator;
import com.prirero.android.models.navdoc.NavDoc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import app.AppDependencies;
import common.ItemStream;
import common.Logger;
import o.NavButtonClickListener;
import o.FilteringIterator;
import o.FragmentView;
import java.util.function.Predicate;
import o.ScrollerView;

/**
 * View for a blocks fragment; blockInfos must be set before rebuildBlocks does anything, and the
 * fragment's blockCreators list carries creators from one rebuild to the next.
 */
public final class BlocksFragmentView extends FragmentView<NavDoc, BlocksNavFragment> {

    /**
     * Column that the block after a "next block below required" block must go into; NONE means no
     * such constraint.
     */
    public enum GroupBelowPrevious { NONE, LEFT, RIGHT}

    /**
     * Holds the container views and the two-column layout state that the placement methods read
     * and update.
     */
    private BlocksViewHolder holder = new BlocksViewHolder(getRootView());

    // Block infos the blocks are built from
    public List<BlockInfo<?, ?>> blockInfos;


    public BlocksFragmentView(BlocksNavFragment fragment, NavDoc doc, View view) {
        super(fragment, doc, view);

        // Only the container and scroller are themed here; block views are themed later, when
        // rebuildBlocks runs.
        applyTheme();
    }


    /**
     * Block creators are persisted through refresh and rebuild of the UI here
     */
    public final synchronized void rebuildBlocks() {
        // With no block infos, the current views and creators are left untouched.
        if (blockInfos == null) {
            return;
        }

        holder.blocksContainer.removeAllViews();
        holder.scroller.reset();

        // Resets the column state so the first placed block anchors to the parent's top
        // (anchorBelowLeft/anchorBelowRight fall back to ALIGN_PARENT_TOP when the column view is
        // null).
        holder.leftBlockView = null;
        holder.rightBlockView = null;
        holder.leftHeight = 0;
        holder.rightHeight = 0;
        holder.pendingSide = GroupBelowPrevious.NONE;

        // Reused creators keep their old layout params, so every positioning rule from the
        // previous pass is removed first; otherwise a view that moves, for example from the left
        // column to full width, would keep a stale LEFT_OF or BELOW rule.
        for (BlockCreator creator : getFragment() != null ? getFragment().blockCreators : Collections.<BlockCreator>emptyList()) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) creator.viewHolder.getBlockView().getLayoutParams();
            for (HomePositionRules rule : HomePositionRules.values()) {
                params.removeRule(rule.value);
            }
        }

        LayoutInflater inflater = getHostFragment().getActivity().getLayoutInflater();
        // A new spacer is inflated on each rebuild; placeLeft and placeRight position blocks
        // LEFT_OF or RIGHT_OF its id.
        holder.spacerView = inflater.inflate(R.layout.layout_spacer_vertical, holder.blocksContainer, false);
        holder.blocksContainer.addView(holder.spacerView);

        // Creators used in this pass, in block order; findCreator skips these, so two equal block
        // infos never share one creator.
        List<BlockCreator<?, ?, ?>> blocksToKeep = new ArrayList<>();
        JsonNode navNode = ThemeHelper.getInstance().getThemeConfig().getNav(doc);

        for (int i = 0; i < blockInfos.size(); i++) {

            BlockInfo<?, ?> blockInfo = blockInfos.get(i);
            BlockCreator<?, ?, ?> creator = findCreator(blockInfo, blocksToKeep);

            try {
                if (creator == null) {
                    // style and prepare the block view only when it was just created
                    creator = blockInfo.getNewBlockCreator().
                        createNewBlockView(holder.blocksContainer, i + 1).
                        withNavThemeDirectives(navNode).
                        registerReloadTriggers().
                        adjustViewHeight();
                } else {
                    // A reused creator gets the new info and a position-based id (the first block
                    // gets 1); the BELOW rules later refer to these ids.
                    creator = creator.withUpdatedBlockInfo(blockInfo);
                    creator = creator.withNewViewId(i + 1);
                }

                final BlockCreator<?, ?, ?> finalCreator = creator;
                // the callback may run later, once the lazy block data has been loaded
                creator.loadLazyBlockData(() -> finalCreator.setupBlockView().themeBlockView());

                final ViewGroup blockView = creator.viewHolder.getBlockView();
                final BlockInfo.UiInfo uiInfo = creator.getUiInfo();


                uiBlock:
                {
                    // A block without UI info skips placement but is still added to the container
                    // below.
                    if (uiInfo == null) {
                        break uiBlock;
                    }

                    final BlockInfo.UiInfo.Width width = uiInfo.getWidth();
                    final int heightMultiplier = uiInfo.getHeight().getHeightMultiplier();

                    final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) blockView.getLayoutParams();

                    // On a small screen every block goes through placeFull, so both column heights
                    // stay equal and each block stacks below the previous one.
                    if (app.ScreenInfo.Companion.getInstance().isLargeScreen()) {

                        // The previous block required its successor below it: a FULL block still
                        // spans both columns, and any other width goes into the pending column,
                        // whatever the column heights are.
                        if (holder.pendingSide != GroupBelowPrevious.NONE) {
                            if (width == BlockInfo.UiInfo.Width.FULL) {
                                placeFull(params, blockView, heightMultiplier);
                            } else if (holder.pendingSide == GroupBelowPrevious.LEFT) {
                                placeLeft(params, blockView, heightMultiplier);
                            } else {
                                placeRight(params, blockView, heightMultiplier);
                            }
                            holder.pendingSide = GroupBelowPrevious.NONE;
                        } else {
                            // Example on a large screen: A HALF height 1 goes left (0 == 0,
                            // leftHeight 1); B HALF height 2 goes right (1 > 0, rightHeight 2); C
                            // FULL height 1 sees 1 < 2, calls placeFull, anchors below B and sets
                            // both heights to 3.
                            if (holder.leftHeight == holder.rightHeight) {
                                // With even columns, any width other than FULL starts in the left
                                // column.
                                if (width != BlockInfo.UiInfo.Width.FULL) {
                                    placeLeft(params, blockView, heightMultiplier);
                                } else {
                                    placeFull(params, blockView, heightMultiplier);
                                }
                            } else if (holder.leftHeight > holder.rightHeight) {
                                // With uneven columns, only HALF fills the shorter side; every
                                // other width spans both columns below the taller one.
                                if (width == BlockInfo.UiInfo.Width.HALF) {
                                    placeRight(params, blockView, heightMultiplier);
                                } else {
                                    placeFull(params, blockView, heightMultiplier);
                                }
                            } else if (holder.leftHeight < holder.rightHeight) {
                                if (width == BlockInfo.UiInfo.Width.HALF) {
                                    placeLeft(params, blockView, heightMultiplier);
                                } else {
                                    placeFull(params, blockView, heightMultiplier);
                                }
                            }
                        }
                    } else {
                        placeFull(params, blockView, heightMultiplier);
                    }

                    final BlockInfo<?, ?> blockInfoBase = creator.getBlockInfo();
                    if (blockInfoBase != null) {
                        // For these block types the break skips setLayoutParams and the
                        // below-required check; the margins are changed on the view's own params
                        // object, which still carries the placement rules.
                        switch (blockInfoBase.getBlockType()) {
                            case TOGGLE:
                            case SEPARATOR:
                            case LIST_HEADER:
                                params.topMargin = params.bottomMargin = params.leftMargin = params.rightMargin = 0;
                                break uiBlock;
                            case BANNER_IMAGE:
                                params.leftMargin = params.rightMargin = 0;
                                // top and bottom margins are left unchanged
                                break uiBlock;
                            default:
                        }
                    }
                    // Setting the params again makes the view take up the new rules and margins.
                    blockView.setLayoutParams(params);

                    // After placeFull both column views are this block, so it matches
                    // rightBlockView and the next block is sent to the right column.
                    if (uiInfo.isNextBlockBelowRequired()) {
                        if (blockView == holder.rightBlockView) {
                            holder.pendingSide = GroupBelowPrevious.RIGHT;
                        } else {
                            holder.pendingSide = GroupBelowPrevious.LEFT;
                        }
                    }
                }

                // detach the block view from its current parent (if any) and add it to the container
                if (creator.viewHolder.getBlockView().getParent() != null) {
                    ((ViewGroup) creator.viewHolder.getBlockView().getParent()).removeView(creator.viewHolder.getBlockView());
                }
                // Each block is added after the spacer, in blockInfos order, and only added blocks
                // are kept.
                holder.blocksContainer.addView(creator.viewHolder.getBlockView());
                blocksToKeep.add(creator);

            } catch (Exception e) {
                // The block is left out of this pass; a reused creator that failed stays in the
                // fragment's list and is unregistered after the loop like any other unused
                // creator.
                Logger.log(e, "Malformed block's data found for: " + blockInfo.getId());
                // A newly created creator is neither kept nor in the old list, so it is unregistered here.
                if (creator != null && !(getFragment() != null ? getFragment().blockCreators : Collections.<BlockCreator>emptyList()).contains(creator)) {
                    creator.unregisterFromChanges();
                }
            }

            // Check for the special navigation action
            NavigationBarAction action = null;
            // If several actions have the create-post path, the last one wins.
            for (NavigationBarAction navigationAction : doc.getNavigationBarActions()) {
                if ("feed-ui/create-post".equals(navigationAction.getPath())) {
                    action = navigationAction;
                }
            }
            // The post container is shown only when that action exists.
            holder.postContainer.setVisibility(action != null ? View.VISIBLE : View.GONE);
            if (action != null) {
                final ContrastModeHelper contrastModeHelper = AppDependencies.INSTANCE.getContrastModeHelper();

                // First let's theme the container view
                final JsonNode colorParser = themeHelper.getThemeConfig().getDefault().path("navigation_bar");
                // A non-default contrast appearance takes colors from the contrast palette;
                // otherwise the theme's navigation_bar background_color is parsed, with white as
                // the fallback.
                int color = (contrastModeHelper.getAppearance() != ContrastModeHelper.Appearance.Default)
                        ? contrastModeHelper.getColor(ContrastModeColor.Background3, Color.WHITE)
                        : themeHelper.parseColor(colorParser.path("background_color").asText(), Color.WHITE);
                holder.postContainer.setBackgroundColor(color);

                // Now let's theme the button itself
                color = (contrastModeHelper.getAppearance() != ContrastModeHelper.Appearance.Default)
                        ? contrastModeHelper.getColor(ContrastModeColor.Primary, Color.WHITE)
                        : themeHelper.parseColor(colorParser.path("title").path("font_color").asText(), Color.WHITE);
                // Enabled text uses the themed color and disabled text is light gray.
                int[][] states = new int[][] {
                        new int[] { android.R.attr.state_enabled}, // enabled
                        new int[] {-android.R.attr.state_enabled}, // disabled
                };
                int[] colors = new int[] {
                        color,
                        Color.LTGRAY
                };
                ColorStateList myList = new ColorStateList(states, colors);
                holder.postButton.setTextColor(myList);
                holder.postButton.setText(action.getTitle());
                // The listener is built with this view and the matched action.
                holder.postButton.setOnClickListener(new NavButtonClickListener(this, action));
            }
        }


        // remove blocks that were just reused
        (getFragment() != null ? getFragment().blockCreators : Collections.<BlockCreator>emptyList()).removeAll(blocksToKeep);

        // unregister & remove the rest from the list
        for (BlockCreator that : (getFragment() != null ? getFragment().blockCreators : Collections.<BlockCreator>emptyList())) {
            that.unregisterFromChanges();
        }


        (getFragment() != null ? getFragment().blockCreators : Collections.<BlockCreator>emptyList()).clear();
        (getFragment() != null ? getFragment().blockCreators : Collections.<BlockCreator<?, ?, ?>>emptyList()).addAll(blocksToKeep);

        /* focus the hint block if it is the only one */
        focusHintBlock();
    }

    /**
     * Sets the view enabled and returns null as its Unit result, so it can serve where a
     * Unit-returning function is expected.
     */
    public static Unit enableView(View view) {
        view.setEnabled(true);
        return null;
    }

    /**
     * Same effect as enableView: the view is set enabled and null is returned as the Unit result.
     */
    public static Unit restoreEnabled(View view) {
        view.setEnabled(true);
        return null;
    }

    /**
     * Returns the first creator in the fragment's list that was built from an equal block info and
     * has not been used in this pass, or null, which makes the caller create a new one.
     */
    private BlockCreator<?, ?, ?> findCreator(BlockInfo<?, ?> blockInfo, List<BlockCreator<?, ?, ?>> taken) {
        for (BlockCreator that : (getFragment() != null ? getFragment().blockCreators : Collections.<BlockCreator>emptyList())) {
            if (that.isFromBlockInfo(blockInfo) && !taken.contains(that)) {
                return that;
            }
        }

        return null;
    }

    /**
     * Opens the keyboard only when exactly one hint edit-text block exists; with none or with
     * several, nothing is focused.
     */
    private void focusHintBlock() {
        ItemStream query = ItemStream.of(getFragment() != null ? getFragment().blockCreators : Collections.<BlockCreator>emptyList());
        Predicate<BlockCreator> isHintBlock = creator -> creator instanceof HintEditTextBlockCreator;
        List hintBlocks = new ItemStream<>(query.params, new FilteringIterator<>(query.iterator, isHintBlock)).toList();

        if (hintBlocks.size() == 1) {
            ((HintEditTextBlockCreator) hintBlocks.get(0)).focusEditTextAndShowSoftKeyboard();
        }
    }

    /**
     * Places the block in the left column: full margin on the outer side, half margin toward the
     * spacer, below the last left view, then adds its height multiplier to the left column.
     */
    private void placeLeft(RelativeLayout.LayoutParams params, ViewGroup blockView, int heightMultiplier) {
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.LEFT_OF, holder.spacerView.getId());
        params.leftMargin = (int) blockView.getContext().getResources().getDimension(R.dimen.block_margin);
        params.rightMargin = (int) blockView.getContext().getResources().getDimension(R.dimen.block_margin) / 2;
        anchorBelowLeft(params);

        holder.leftBlockView = blockView;
        holder.leftHeight += heightMultiplier;
    }

    /**
     * Anchors below the last view in the left column, or at the container top when that column is
     * still empty.
     */
    private void anchorBelowLeft(RelativeLayout.LayoutParams params) {
        if (holder.leftBlockView != null) {
            params.addRule(RelativeLayout.BELOW, holder.leftBlockView.getId());
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
    }


    /**
     * Mirror of placeLeft for the right column; the half margin is on the left, next to the
     * spacer.
     */
    private void placeRight(RelativeLayout.LayoutParams params, ViewGroup blockView, int heightMultiplier) {
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.RIGHT_OF, holder.spacerView.getId());
        params.leftMargin = (int) blockView.getContext().getResources().getDimension(R.dimen.block_margin) / 2;
        params.rightMargin = (int) blockView.getContext().getResources().getDimension(R.dimen.block_margin);
        anchorBelowRight(params);

        holder.rightBlockView = blockView;
        holder.rightHeight += heightMultiplier;
    }

    /**
     * Anchors below the last view in the right column, or at the container top when that column is
     * still empty.
     */
    private void anchorBelowRight(RelativeLayout.LayoutParams params) {
        if (holder.rightBlockView != null) {
            params.addRule(RelativeLayout.BELOW, holder.rightBlockView.getId());
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        }
    }

    /**
     * Spans both columns and anchors below the taller column's last view; with equal heights it
     * goes below the left one.
     */
    private void placeFull(RelativeLayout.LayoutParams params, ViewGroup blockView, int heightMultiplier) {
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.leftMargin = params.rightMargin = (int) blockView.getContext().getResources().getDimension(R.dimen.block_margin);

        // anchor below the taller column
        if (holder.leftHeight >= holder.rightHeight) {
            anchorBelowLeft(params);
            holder.leftHeight += heightMultiplier;
            // Both columns end at the same height, so the next HALF block finds them even and
            // starts on the left.
            holder.rightHeight = holder.leftHeight;
        } else {
            anchorBelowRight(params);
            holder.rightHeight += heightMultiplier;
            holder.leftHeight = holder.rightHeight;
        }

        // This block becomes the anchor for both columns, so the next block of any width sits
        // below it.
        holder.leftBlockView = holder.rightBlockView = blockView;
    }

    @Override
    public final void applyTheme() {
        super.applyTheme();

        JsonNode navNode = ThemeHelper.getInstance().getThemeConfig().getNav(doc);

        // The container falls back to the Background4 contrast color, while the scroller is given
        // no fallback.
        Themer.INSTANCE.applyBackgroundTo("view", holder.blocksContainer, navNode, ContrastModeColor.Background4);
        Themer.INSTANCE.applyBackground("view", holder.scroller, navNode, null);
    }

    @Override
    public final void reTheme() {

        // Reads the current nav theme so each creator is re-themed with fresh directives before
        // the container theme is applied.
        JsonNode navNode = ThemeHelper.getInstance().getThemeConfig().getNav(doc);

        for (BlockCreator creator : getFragment() != null ? getFragment().blockCreators : Collections.<BlockCreator>emptyList()) {
            creator.withNavThemeDirectives(navNode).reThemeBlockView();
        }

        applyTheme();
    }

    /**
     * Empties the container and resets the scroller without touching the fragment's creators or
     * their registrations.
     */
    public final void clearViews() {
        holder.blocksContainer.removeAllViews();
        holder.scroller.reset();
    }

    @Override
    public final void clearReferences() {
        super.clearReferences();
        // Drops the click listener that was built with this view and the post action.
        holder.postButton.setOnClickListener(null);
    }

    @Override
    public final ViewHolder getHolder() {
        return holder;
    }

    /**
     * Lists each RelativeLayout rule that the placement and anchor methods add, so rebuildBlocks
     * can remove every one of them from reused views.
     */
    public enum HomePositionRules {
        ALIGN_PARENT_LEFT(RelativeLayout.ALIGN_PARENT_LEFT),
        ALIGN_PARENT_RIGHT(RelativeLayout.ALIGN_PARENT_RIGHT),
        LEFT_OF(RelativeLayout.LEFT_OF),
        RIGHT_OF(RelativeLayout.RIGHT_OF),
        ALIGN_PARENT_TOP(RelativeLayout.ALIGN_PARENT_TOP),
        BELOW(RelativeLayout.BELOW);

        final int value;

        HomePositionRules(int value) {
            this.value = value;
        }
    }

    /**
     * Finds the scroller, the block container and the post views in the root view, and holds the
     * column state used during one rebuild.
     */
    public final class BlocksViewHolder extends ViewHolder {

        // layout state of the two columns
        GroupBelowPrevious pendingSide = GroupBelowPrevious.NONE;
        /**
         * Sums of height multipliers per column; placeFull raises both to the same value, and the
         * placement branches compare them.
         */
        int leftHeight = 0;
        int rightHeight = 0;
        /**
         * Last view in each column, used as the BELOW anchor; null means the column is empty and
         * the next block anchors at the top.
         */
        ViewGroup leftBlockView;
        ViewGroup rightBlockView;
        View spacerView;

        protected final ScrollerView scroller;
        protected final RelativeLayout blocksContainer;
        protected final ViewGroup postContainer;
        protected final MaterialButton postButton;

        public BlocksViewHolder(View view) {
            super(view);
            scroller = view.findViewById(R.id.scroller);
            blocksContainer = view.findViewById(R.id.blocks_container);
            postContainer = view.findViewById(R.id.post_container);
            postButton = view.findViewById(R.id.post_button);
        }
    }
}
