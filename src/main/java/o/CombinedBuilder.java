package o;

public interface CombinedBuilder extends StartOption.Builder, EndOption, ConfigurationBuilder {
}
