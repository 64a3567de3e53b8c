package app;

import com.pspdfkit.configuration.annotations.AnnotationAggregationStrategy;

public interface AggregationStrategyConfig
extends AnnotationConfig {
    public AnnotationAggregationStrategy getAnnotationAggregationStrategy();
}
