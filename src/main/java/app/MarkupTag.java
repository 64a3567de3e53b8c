package app;

import java.util.List;
import java.util.Map;

public abstract interface MarkupTag
{
  public abstract boolean isEmpty();
  
  public abstract int end();
  
  public abstract int start();
  
  public abstract String name();
  
  public abstract boolean isClosed();
  
  public abstract Map<String, String> attributes();
  
  public abstract Block getAsBlock();
  
  public static abstract interface Inline
    extends MarkupTag
  {}
  
  public static abstract interface Block
    extends MarkupTag
  {
    public abstract List<Block> children();
    
    public abstract Block parent();
  }
}
