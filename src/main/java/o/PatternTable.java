/*
 * BaseTable subclass holding a static table of ten integer values.
 */
package o;

public final class PatternTable extends BaseTable {

    static final int[] values =
        {
         0x00000000,
         0x0000000b,
         0x0000000d,
         0x0000000e,
         0x00000013,
         0x00000019,
         0x0000001c,
         0x00000015,
         0x00000016,
         0x0000001a
        };
}
