/*
 * Op that writes a stored value as a fixed number of bits and ignores the input bytes.
 */
package o;

final class BitFieldOp extends Op {
  private final short value;
  private final short bits;

  BitFieldOp(Op next, int value, int bits) {
    super(next);

    this.value = (short) value;
    this.bits = (short) bits;
  }

  @Override
  final void write(BitWriter bitWriter, byte[] input) {
    bitWriter.writeBits(this.value, this.bits);
  }

  @Override
  public final String toString() {
    final int mask = 1 << this.bits;
    // The extra high bit keeps leading zeros and substring drops it: value 5 with bits 4 gives
    // 10101, shown as <0101>.
    return '<' + Integer.toBinaryString((this.value & (mask - 1)) | mask | (1 << this.bits)).substring(1) + '>';
  }
}
