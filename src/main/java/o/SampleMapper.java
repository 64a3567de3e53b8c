package o;

import io.noties.markwon.core.CoreProps;

public final class SampleMapper implements SpanProvider {
    @Override
    public final Object createSpans(RenderConfiguration sample, SettingsAccessor settings) {
        CoreProps.ListItemType rootItem = CoreProps.ListItemType.BULLET;
        SettingKey indentWidth = CoreProps.LIST_ITEM_TYPE;
        Object orDefault = settings.get(indentWidth);
        if (orDefault != null) {
            if (rootItem == orDefault) {
                RenderTheme timestampNs = sample.theme;
                SettingKey theme = CoreProps.BULLET_LIST_ITEM_LEVEL;
                Object orDefault2 = settings.get(theme);
                if (orDefault2 != null) {
                    return new BulletItemSpan(timestampNs, ((Integer) orDefault2).intValue());
                }
                throw new NullPointerException(theme.name);
            }
            StringBuilder sb = new StringBuilder();
            SettingKey theme2 = CoreProps.ORDERED_LIST_ITEM_NUMBER;
            Object orDefault3 = settings.get(theme2);
            if (orDefault3 != null) {
                sb.append(String.valueOf(orDefault3));
                sb.append(".");
                sb.append('\u00a0');
                String sb2 = sb.toString();
                return new OrderedItemSpan(sample.theme, sb2);
            }
            throw new NullPointerException(theme2.name);
        }
        throw new NullPointerException(indentWidth.name);
    }
}
