// Stand-in for Mixpanel's survey card carousel (com.mixpanel.android.surveys.CardCarouselLayout, in no 5.x release
// of the served SDK), under the obfuscated names o/CardCarouselTask calls: a question card and the listener told
// of its answer.
package com.mixpanel.android.surveys;

public class CardCarouselLayout {
    OnQuestionAnsweredListener listener;

    public static OnQuestionAnsweredListener IconCompatParcelizer(CardCarouselLayout layout) {
        return layout.listener;
    }

    public interface OnQuestionAnsweredListener {
        void AudioAttributesCompatParcelizer(Object question, String answer);
    }

    /** A question card of the carousel: its layout and its question. */
    public static class read {
        public CardCarouselLayout this$0;
        public Object AudioAttributesCompatParcelizer;
    }
}
