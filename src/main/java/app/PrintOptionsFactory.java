package app;

public interface PrintOptionsFactory {
    PrintConfiguration createPrintOptions(DefaultConfigSource eventConsumer, int i);
}
