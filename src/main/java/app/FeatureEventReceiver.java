package app;

public interface FeatureEventReceiver extends
        ConnectEvents.Receiver,
        TimingEvents.Receiver,
        SpanEvents.Receiver,
        DnsEventReceiver,
        ResponseEventReceiver,
        ResourceAttributesReceiver {}
