package o;

import com.prirero.android.models.Recipient;

/**
 * Takes the recipient the user picks from the new-message recipient drop-down
 * (RecipientItemClickListener hands it on).
 */
public interface RecipientSelector {
    void onRecipientSelected(Recipient recipient);
}
