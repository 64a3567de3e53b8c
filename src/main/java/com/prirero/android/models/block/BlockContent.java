package com.prirero.android.models.block;

import java.io.Serializable;

/**
 * The content a block shows (a feed topic's text and media, a card's elements, a meeting's
 * times…). Each block kind has its own content class; BlockData carries it next to the block's
 * actions.
 */
public interface BlockContent extends Serializable {
}
