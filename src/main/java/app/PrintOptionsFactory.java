package app;

public interface PrintOptionsFactory {
    PrintConfiguration createPrintOptions(ActivityConfigHolder eventConsumer, int i);
}
