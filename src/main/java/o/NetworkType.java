package o;

public final class NetworkType {
    public static final int BIT_12;
    private static int BIT_6;
    private static int BIT_5;
    private static int BIT_7;
    public static final int BIT_2;
    private static int BIT_0;
    private static int BIT_1;
    private static int BIT_13;
    private static int BIT_11;
    private static int BIT_10;
    private static int BIT_8;
    public static final int BIT_9;
    public static final int BIT_3;
    public static final int BIT_4;
    // The kind PostLoadResultContinuation's single integrity check reports: its first check's, as in the other files (4096).
    public static final int read = 4096;
    // The kind ReflectiveStubDrawable's single integrity check reports, likewise its first check's (4096).
    public static final int MISMATCH = 4096;

    static {
        BIT_12 = 4096;
        BIT_6 = 64;
        BIT_5 = 32;
        BIT_7 = 128;
        BIT_2 = 4;
        BIT_0 = 1;
        BIT_1 = 2;
        BIT_13 = 8192;
        BIT_11 = 2048;
        BIT_10 = 1024;
        BIT_8 = 256;
        BIT_9 = 512;
        BIT_3 = 8;
        BIT_4 = 16;
    }
}
