package o;

public class TracerAction extends TracerNode {
    public TracerAction() {}

    public TracerAction(byte marker) {}

    @Override
    public final void write(SpanEventMapperWrapper$Companion param) {
        param.visit(this);
    }
}
