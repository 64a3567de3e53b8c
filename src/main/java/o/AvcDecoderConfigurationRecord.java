/*
 * Parses an AVC decoder configuration record from a ByteBuffer, consuming bytes from its current
 * position. The constructor first reads four unsigned header bytes and then a packed byte holding
 * reserved bits and the NAL length size. Next come a 5-bit SPS count with that many
 * length-prefixed SPS units, then a PPS count byte and the PPS units. Chroma format, bit depths
 * and SPS extension units are read only for profiles 100, 110, 122 and 144, and only when at least
 * four bytes remain; otherwise those three values become -1. The no-argument constructor leaves
 * empty lists and the default field values.
 */
package o;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

// ISO/IEC 14496-15 AVCDecoderConfigurationRecord
public final class AvcDecoderConfigurationRecord {

  public int configurationVersion;
  public int avcProfileIndication;
  public int profileCompatibility;
  public int avcLevelIndication;
  public int lengthSizeMinusOne;

  /**
   * Defaults to true; the parsing constructor replaces it with whether four or more bytes remain
   * after the PPS units.
   */
  public boolean hasExts = true;
  public List<byte[]> spsExtList;
  public int chromaFormat = 1;
  public int bitDepthLumaMinus8 = 0;
  public int bitDepthChromaMinus8 = 0;

  public List<byte[]> spsList = new ArrayList<byte[]>();
  public List<byte[]> ppsList = new ArrayList<byte[]>();

  /**
   * Each default sets every bit of its reserved field's width: 63 fills 6 bits, 7 fills 3 and 31
   * fills 5. Parsing overwrites them with the bits actually read.
   */
  public int lengthSizeMinusOnePaddingBits = 63;
  public int numberOfSequenceParameterSetsPaddingBits = 7;
  public int chromaFormatPaddingBits = 31;
  public int bitDepthLumaMinus8PaddingBits = 31;
  public int bitDepthChromaMinus8PaddingBits = 31;


  public AvcDecoderConfigurationRecord() {
    spsExtList = new ArrayList<byte[]>();
  }


  public AvcDecoderConfigurationRecord(final ByteBuffer data) {
    spsExtList = new ArrayList<byte[]>();

    // Each header field is an unsigned byte.
    this.configurationVersion = data.get() & 0xFF;
    this.avcProfileIndication = data.get() & 0xFF;
    this.profileCompatibility = data.get() & 0xFF;
    this.avcLevelIndication = data.get() & 0xFF;

    BitReader br = new BitReader(data);
    lengthSizeMinusOnePaddingBits = br.readBits(6);
    lengthSizeMinusOne = br.readBits(2);
    numberOfSequenceParameterSetsPaddingBits = br.readBits(3);
    // Five bits allow at most 31 SPS units, while the PPS count below is a full unsigned byte, up
    // to 255.
    int numberOfSequenceParameterSets = br.readBits(5);
    for (int i = 0; i < numberOfSequenceParameterSets; i++) {
      // If the stated length exceeds the bytes left, ByteBuffer.get throws
      // BufferUnderflowException.
      byte[] sequenceParameterSetNALUnit = new byte[NalUtils.readNalUnitLength(data)];
      data.get(sequenceParameterSetNALUnit);
      spsList.add(sequenceParameterSetNALUnit);
    }
    long numberOfPictureParameterSets = data.get() & 0xFF;
    for (int i = 0; i < numberOfPictureParameterSets; i++) {
      byte[] pictureParameterSetNALUnit = new byte[NalUtils.readNalUnitLength(data)];
      data.get(pictureParameterSetNALUnit);
      ppsList.add(pictureParameterSetNALUnit);
    }

    // Check if we even have enough bytes for the 4 extra elements here
    hasExts = data.remaining() < 4 ? false : true;

    // Example: profile 66 with trailing bytes still takes this branch, so the -1 markers are set
    // and the extra bytes stay unread.
    if (!hasExts || !(
        avcProfileIndication == 100 ||
            avcProfileIndication == 110 ||
            avcProfileIndication == 122 ||
            avcProfileIndication == 144)) {
      chromaFormat = -1;
      bitDepthLumaMinus8 = -1;
      bitDepthChromaMinus8 = -1;
      return;
    }
    BitReader br2 = new BitReader(data);
    chromaFormatPaddingBits = br2.readBits(6);
    chromaFormat = br2.readBits(2);
    bitDepthLumaMinus8PaddingBits = br2.readBits(5);
    bitDepthLumaMinus8 = br2.readBits(3);
    bitDepthChromaMinus8PaddingBits = br2.readBits(5);
    bitDepthChromaMinus8 = br2.readBits(3);
    long numberOfSequenceParameterSetExt = data.get() & 0xFF;
    for (int i = 0; i < numberOfSequenceParameterSetExt; i++) {
      byte[] sequenceParameterSetExtNALUnit = new byte[NalUtils.readNalUnitLength(data)];
      data.get(sequenceParameterSetExtNALUnit);
      spsExtList.add(sequenceParameterSetExtNALUnit);
    }
  }

  @Override
  public final String toString() {
    return "AvcDecoderConfigurationRecord{" +
        "configurationVersion=" + configurationVersion +
        ", avcProfileIndication=" + avcProfileIndication +
        ", profileCompatibility=" + profileCompatibility +
        ", avcLevelIndication=" + avcLevelIndication +
        ", lengthSizeMinusOne=" + lengthSizeMinusOne +
        ", hasExts=" + hasExts +
        ", chromaFormat=" + chromaFormat +
        ", bitDepthLumaMinus8=" + bitDepthLumaMinus8 +
        ", bitDepthChromaMinus8=" + bitDepthChromaMinus8 +
        ", lengthSizeMinusOnePaddingBits=" + lengthSizeMinusOnePaddingBits +
        ", numberOfSequenceParameterSetsPaddingBits=" + numberOfSequenceParameterSetsPaddingBits +
        ", chromaFormatPaddingBits=" + chromaFormatPaddingBits +
        ", bitDepthLumaMinus8PaddingBits=" + bitDepthLumaMinus8PaddingBits +
        ", bitDepthChromaMinus8PaddingBits=" + bitDepthChromaMinus8PaddingBits +
        '}';
  }
}
