package o;

public interface BuildableConfiguration extends SpanOption, InterceptOption {
   public interface Builder extends SpanOption.Builder<BuildableConfiguration.Builder>, ConfigurationBuilder<BuildableConfiguration.Builder> {
      BuildableConfiguration build();
   }
}
