package o;

public final class CloneableSettings extends getInvalid implements Cloneable {
    public final CloneableSettings setTag(PagingDataAdapter$withLoadStateHeader$1<?> other) {
        return (CloneableSettings) super.read(other);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return (CloneableSettings) super.AudioAttributesCompatParcelizer();
    }
}
