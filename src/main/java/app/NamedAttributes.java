package app;

import java.util.Map;

public class NamedAttributes implements ValueSource {
    public final Map<String, String> attributes;
    public final String name;

    public NamedAttributes(String name, Map<String, String> attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    @Override
    public final String getPrimaryValue() {
        return "";
    }

    @Override
    public final String getSecondaryValue() {
        return "";
    }
}
