package com.prirero.android.models.block;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * A block's data, embedded in the block or loaded lazily from its data source: the content shown
 * and the actions offered.
 *
 * @param <C> the block's content
 * @param <A> the block's actions
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BlockData<C extends BlockContent, A> implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("content")
    protected C content;

    @JsonProperty("actions")
    protected A actions;

    public C getContent() {
        return content;
    }

    public void setContent(C content) {
        this.content = content;
    }

    public A getActions() {
        return actions;
    }

    public void setActions(A actions) {
        this.actions = actions;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockData)) {
            return false;
        }
        BlockData<?, ?> that = (BlockData<?, ?>) obj;
        return Objects.equals(content, that.content) && Objects.equals(actions, that.actions);
    }

    @Override
    public int hashCode() {
        return Objects.hash(content, actions);
    }

    @Override
    public String toString() {
        return "BlockData{content=" + content + ", actions=" + actions + '}';
    }
}
