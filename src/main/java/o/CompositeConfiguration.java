package o;

public interface CompositeConfiguration extends StartOption, BodyOption, InterceptOption, TimingOption, SpanOption, ErrorOption, LookupOption, HeaderOption, KeyOption, ResponseOption {
}
