/*
 * Declares 23 inject overloads, one per target type, and none of them returns a value. The method
 * that runs is chosen by the static type of the argument at compile time.
 */
package o;

/**
 * A bare null argument matches several overloads and does not compile unless it is cast to one
 * target type.
 */
public interface Injector {
    void inject(TracingInterceptor$2 target);

    void inject(extractParentContext target);

    void inject(getTraceOrigin$dd_sdk_android_release target);

    void inject(TraceWriter target);

    void inject(TracesFilePersistenceStrategy target);

    void inject(getTraceSampler$dd_sdk_android_release target);

    void inject($r8$lambda$7LlB5TB1pShf3IGGRi1sni2T2zs target);

    void inject(TracingFeature target);

    void inject(TracingInterceptor$Companion target);

    void inject(getLocalTracerFactory$dd_sdk_android_release target);

    void inject(getTracedHosts$dd_sdk_android_release target);

    void inject(incrementTraceCount target);

    void inject(resolveLocalTracer target);

    void inject(resolveTracer target);

    void inject(updateRequest target);

    void inject(TracingInterceptor target);

    void inject(extractSamplingDecision target);

    void inject(getTracedRequestListener$dd_sdk_android_release target);

    void inject(interceptAndTrace target);

    void inject(isRequestTraceable target);

    void inject(updateRequest$lambda_2 target);

    void inject(DdSpanToSpanEventMapper target);

    void inject(start target);
}
