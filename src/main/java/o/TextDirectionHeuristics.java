/*
 * Decides whether a character range reads right-to-left under fixed, first-strong, any-strong or
 * locale-based policies. Each public constant pairs an optional scanning algorithm with a fallback
 * direction. isRtl checks the range and asks the algorithm for a code: 0 means right-to-left, 1
 * left-to-right and 2 undecided. It uses the fallback when the code is undecided or there is no
 * algorithm. The algorithms classify characters through Character.getDirectionality and the two
 * static result mappers.
 */
package o;

import androidx.core.text.TextUtilsCompat;
import java.util.Locale;

public final class TextDirectionHeuristics {
    /**
     * LTR and RTL have no algorithm and always return their fallback; LOCALE has none either but
     * reads its fallback from the default locale on each call.
     */
    public static final TextDirectionHeuristic LTR = new TextDirectionHeuristicImpl(null, false);
    public static final TextDirectionHeuristic RTL = new TextDirectionHeuristicImpl(null, true);
    public static final TextDirectionHeuristic FIRST_STRONG_LTR = new TextDirectionHeuristicImpl(FirstStrongAlgorithm.INSTANCE, false);
    public static final TextDirectionHeuristic FIRST_STRONG_RTL = new TextDirectionHeuristicImpl(FirstStrongAlgorithm.INSTANCE, true);
    public static final TextDirectionHeuristic ANY_RTL_LTR = new TextDirectionHeuristicImpl(AnyStrongAlgorithm.RTL, false);
    public static final TextDirectionHeuristic LOCALE = LocaleDirectionHeuristic.INSTANCE;

    static class AnyStrongAlgorithm implements TextDirectionAlgorithm {
        static final AnyStrongAlgorithm RTL = new AnyStrongAlgorithm(true);
        private final boolean allowRtl;

        private AnyStrongAlgorithm(boolean z) {
            this.allowRtl = z;
        }

        @Override // o.TextDirectionHeuristics.TextDirectionAlgorithm
        public int check(CharSequence charSequence, int i, int i2) {
            boolean z = false;
            for (int i3 = i; i3 < i + i2; i3++) {
                int anyStrongResult = TextDirectionHeuristics.anyStrongResult(Character.getDirectionality(charSequence.charAt(i3)));
                if (anyStrongResult != 0) {
                    if (anyStrongResult != 1) {
                        continue;
                    } else if (!this.allowRtl) {
                        return 1;
                    }
                } else if (this.allowRtl) {
                    return 0;
                }
                z = true;
            }
            if (!z) {
                return 2;
            }
            return this.allowRtl ? 1 : 0;
        }
    }

    abstract static class TextDirectionHeuristicBase implements TextDirectionHeuristic {
        private final TextDirectionAlgorithm algorithm;

        protected abstract boolean defaultIsRtl();

        TextDirectionHeuristicBase(TextDirectionAlgorithm textDirectionAlgorithm) {
            this.algorithm = textDirectionAlgorithm;
        }

        /**
         * Turns the code into a boolean: 0 gives true, 1 gives false, and anything else, such as 2
         * for no strong character, gives the fallback.
         */
        private boolean checkAlgorithm(CharSequence charSequence, int i, int i2) {
            int check = this.algorithm.check(charSequence, i, i2);
            if (check != 0) {
                return check != 1 ? defaultIsRtl() : false;
            }
            return true;
        }

        @Override // o.TextDirectionHeuristic
        public boolean isRtl(CharSequence charSequence, int i, int i2) {
            // Requires non-null text, a non-negative start and count, and start plus count within
            // the length; written as a subtraction, the check cannot overflow even for a huge
            // count.
            if (charSequence != null && i >= 0 && i2 >= 0 && charSequence.length() - i2 >= i) {
                TextDirectionAlgorithm textDirectionAlgorithm = this.algorithm;
                return textDirectionAlgorithm == null ? defaultIsRtl() : checkAlgorithm(charSequence, i, i2);
            }
            throw new IllegalArgumentException();
        }
    }

    interface TextDirectionAlgorithm {
        int check(CharSequence charSequence, int i, int i2);
    }

    static class TextDirectionHeuristicImpl extends TextDirectionHeuristicBase {
        private final boolean defaultValue;

        TextDirectionHeuristicImpl(TextDirectionAlgorithm textDirectionAlgorithm, boolean z) {
            super(textDirectionAlgorithm);
            this.defaultValue = z;
        }

        @Override // o.TextDirectionHeuristics.TextDirectionHeuristicBase
        protected boolean defaultIsRtl() {
            return this.defaultValue;
        }
    }

    static class LocaleDirectionHeuristic extends TextDirectionHeuristicBase {
        static final LocaleDirectionHeuristic INSTANCE = new LocaleDirectionHeuristic();

        @Override // o.TextDirectionHeuristics.TextDirectionHeuristicBase
        protected boolean defaultIsRtl() {
            return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
        }

        LocaleDirectionHeuristic() {
            super(null);
        }
    }

    /**
     * Directionality 0 (left-to-right) maps to 1, directionalities 1 and 2 (right-to-left, Arabic)
     * map to 0, and every other class, embeddings included, maps to 2.
     */
    static int anyStrongResult(int i) {
        if (i != 0) {
            if (!(i == 1 || i == 2)) {
                return 2;
            }
            return 0;
        }
        return 1;
    }

    static class FirstStrongAlgorithm implements TextDirectionAlgorithm {
        static final FirstStrongAlgorithm INSTANCE = new FirstStrongAlgorithm();

        @Override // o.TextDirectionHeuristics.TextDirectionAlgorithm
        public int check(CharSequence charSequence, int i, int i2) {
            // Starts undecided and stops at the first character with a strong result, so an empty
            // range stays 2; for example, two spaces followed by 'a' return 1.
            int i3 = 2;
            int i4 = i;
            while (i4 < i + i2 && i3 == 2) {
                i3 = TextDirectionHeuristics.firstStrongResult(Character.getDirectionality(charSequence.charAt(i4)));
                i4++;
            }
            return i3;
        }

        private FirstStrongAlgorithm() {
        }
    }

    /**
     * Like anyStrongResult, except that the embedding and override classes 14 and 15 count as
     * left-to-right, and 16 and 17 as right-to-left.
     */
    static int firstStrongResult(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1 || i == 2) {
            return 0;
        }
        switch (i) {
            case 14:
            case 15:
                return 1;
            case 16:
            case 17:
                return 0;
            default:
                return 2;
        }
    }
}
