/*
 * Abstract record types that a binary reader fills. A header carries byte order, counts, offset,
 * size and version, plus methods that read the other records. Ranges, entries and the footer are
 * plain public value holders.
 */
package o;

import java.io.IOException;

public interface Records {
  abstract static class Range {
    public long end;
    public long start;
  }
  
  abstract static class Header {
    /**
     * Picks the byte order RangeRecord uses to decode its longs.
     */
    public boolean bigEndian;
    public int count;
    public int entrySize;
    public long offset;
    public long size;
    public int version;
    
    public abstract Range readRange(long offset, int index) throws IOException;
    
    public abstract Footer readFooter() throws IOException;
    
    public abstract Entry readEntry(long offset) throws IOException;
  }
  
  abstract static class Entry {
    public long first;
    public long fourth;
    public long second;
    public long third;
  }
  
  abstract static class Footer {
    public long value;
  }
}
