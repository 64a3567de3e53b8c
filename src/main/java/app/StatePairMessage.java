package app;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzec;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzfm;

public final class StatePairMessage
        extends zzec<StatePairMessage, StatePairMessageBuilder>
        implements zzfm
{
  static final StatePairMessage DEFAULT_INSTANCE = new StatePairMessage();
  int bitField;
  
  static
  {
    zzS(StatePairMessage.class, DEFAULT_INSTANCE);
  }
  
  private StatePairMessage() {}
  
  public static StatePairMessageBuilder newBuilder()
  {
    return (StatePairMessageBuilder)DEFAULT_INSTANCE.zzF();
  }
  
  static void setSecondState(StatePairMessage message, SecondStateMessage state)
  {
    message.secondState = state;
    message.bitField |= 2;
  }
  
  static void setFirstState(StatePairMessage message, FirstStateMessage state)
  {
    message.firstState = state;
    message.bitField |= 1;
  }
  
  @Override
  public final Object zzg(int method, Object arg1, Object arg2)
  {
    switch (method - 1)
    {
      default: 
        return null;
      case 5: 
        return DEFAULT_INSTANCE;
      case 4: 
        return new StatePairMessageBuilder((byte)0);
      case 3: 
        return new StatePairMessage();
      case 2: 
        return zzR(DEFAULT_INSTANCE, "", new Object[] { "", "", "" });
      case 0: 
        return Byte.valueOf((byte)1);
    }
  }
  
  FirstStateMessage firstState;
  SecondStateMessage secondState;
}
