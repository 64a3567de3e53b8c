package o;

public final class addTouchables implements computeScroll {
    @Override
    public final void write(canScroll ecc) {
        CharSequence msg = ecc.text;
        int startPos = ecc.position;
        int len = msg.length();

        int digitCount = 0;
        for (int i = startPos; i < len; i++, digitCount++) {
            char c = msg.charAt(i);
            if (c < '0' || c > '9') {
                break;
            }
        }

        if (digitCount >= 2) {
            char c0 = ecc.text.charAt(ecc.position);
            char c1 = ecc.text.charAt(ecc.position + 1);
            if (c0 >= '0' && c0 <= '9' && c1 >= '0' && c1 <= '9') {
                ecc.output.append((char) ((c0 - '0') * 10 + (c1 - '0') + 130));
                ecc.position += 2;
                return;
            } else {
                throw new IllegalArgumentException("not digits: " + c0 + c1);
            }
        }

        char c = ecc.text.charAt(ecc.position);
        int newMode = AudioAttributesImplApi21Parcelizer.write(ecc.text, ecc.position, 0);
        if (newMode == 0) {
            if (c >= 128 && c <= 255) {
                ecc.output.append((char) 235);
                ecc.output.append((char) (c - 128 + 1));
                ++ecc.position;
            } else {
                ecc.output.append((char) (c + 1));
                ++ecc.position;
            }
            return;
        }
        switch (newMode) {
            case 1:
                ecc.output.append((char) 230);
                ecc.mode = 1;
                return;
            case 2:
                ecc.output.append((char) 239);
                ecc.mode = 2;
                return;
            case 3:
                ecc.output.append((char) 238);
                ecc.mode = 3;
                return;
            case 4:
                ecc.output.append((char) 240);
                ecc.mode = 4;
                return;
            case 5:
                ecc.output.append((char) 231);
                ecc.mode = 5;
                return;
            default:
                throw new IllegalStateException("Illegal mode: " + newMode);
        }
    }
}
