package app;

final class IconConfigValue
  extends IconConfig
{
  private final int contentImpactFlags;
  private final int smallIconDrawableRes;
  private final int largeIconDrawableRes;
  private final String description;
  
  IconConfigValue(int contentImpactFlags, int smallIconDrawableRes, int largeIconDrawableRes, String description)
  {
    this.contentImpactFlags = contentImpactFlags;
    this.smallIconDrawableRes = smallIconDrawableRes;
    this.largeIconDrawableRes = largeIconDrawableRes;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
  }
  
  @Override
  public final int contentImpactFlags()
  {
    return contentImpactFlags;
  }
  
  @Override
  final int smallIconDrawableRes()
  {
    return smallIconDrawableRes;
  }
  
  @Override
  final int largeIconDrawableRes()
  {
    return largeIconDrawableRes;
  }
  
  @Override
  final String description()
  {
    return description;
  }
}
