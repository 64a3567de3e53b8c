package o;

public interface PlainConfiguration extends BaseConfiguration {
}
