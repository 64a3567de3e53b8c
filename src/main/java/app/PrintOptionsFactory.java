package app;

import o.DefaultConfigSource;

public interface PrintOptionsFactory {
    PrintConfiguration createPrintOptions(DefaultConfigSource eventConsumer, int i);
}
