/*
 * Runnable that holds a holder and a string and, when run, passes the holder's
 * AudioAttributesCompatParcelizer field and the string to the object returned for the holder's
 * enclosing layout.
 */
package o;

import com.mixpanel.android.surveys.CardCarouselLayout;

public final class CardCarouselTask implements Runnable {
    private String value;
    private CardCarouselLayout.read holder;

    public CardCarouselTask(CardCarouselLayout.read holder, String value) {
        this.holder = holder;
        this.value = value;
    }

    @Override
    public final void run() {
        CardCarouselLayout.IconCompatParcelizer(this.holder.this$0).AudioAttributesCompatParcelizer(this.holder.AudioAttributesCompatParcelizer, this.value);
    }
}
