package com.prirero.android.cardblock.elements.actions;

import com.fasterxml.jackson.databind.JsonNode;
import com.prirero.android.cardblock.elements.CardElementConfig;
import com.prirero.android.cardblock.elements.CardElementMargin;
import com.prirero.android.cardblock.elements.text.TextElementStyleType;

import java.util.List;

/** The actions element of a card: a row of action buttons, left and right, each running an app script. */
public interface ActionsElementContract {

    /** One action button: its look (icon, label) and the app script it runs. */
    interface ActionElement {
        ActionElementType getActionType();

        String getActionLabelText();

        String getActionIconUrl();

        String getActionPath();

        JsonNode getActionParams();

        int getActionLabelColor();

        int getActionLabelFontSize();

        TextElementStyleType getActionLabelFontStyle();
    }

    interface ActionsElementPresenter {
        void setup(CardElementConfig cardElementConfig);
    }

    interface ActionsElementView {
        void enableLeftActions();

        void disableLeftActions();

        void setLeftActions(List<ActionElementImpl> actions);

        void enableRightActions();

        void disableRightActions();

        void setRightActions(List<ActionElementImpl> actions);

        void setMargin(CardElementMargin margin);
    }
}
