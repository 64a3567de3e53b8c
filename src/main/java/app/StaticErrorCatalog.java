package app;

import java.util.List;
import java.util.Map;

public final class StaticErrorCatalog implements ErrorCatalog {
    private final List<ErrorEntry> errors;
    private final Map<String, ErrorTypeInfo> byName;

    public StaticErrorCatalog(List<ErrorEntry> errorsByMessage, Map<String, ErrorTypeInfo> errorsByType) {
        errors = errorsByMessage;
        byName = errorsByType;
    }

    @Override
    public final List<ErrorEntry> getErrors() {
        return errors;
    }

    @Override
    public final ErrorTypeInfo findType(String eventType) {
        return byName.get(eventType);
    }
}
