package o;

public interface OverlayTextConfiguration extends BaseConfiguration {
   boolean getDefaultRepeatOverlayTextSetting();

   String getDefaultOverlayText();
}
