package app;

import io.noties.markwon.core.CoreProps;
import io.noties.markwon.core.spans.LinkSpan;

public final class LinkSpanProvider
        implements SpanProvider
{
  @Override
  public final Object getSpans(RenderConfiguration configuration, RenderProperties props)
  {
    MarkdownTheme theme = configuration.theme;
    RenderProperty key = CoreProps.AudioAttributesCompatParcelizer;
    Object attrValue = props.get(key);
    if (attrValue == null) {
      throw new NullPointerException(key.name);
    }
    String destination = (String)attrValue;
    return new LinkSpan(theme, destination, configuration.linkResolver);
  }
}
