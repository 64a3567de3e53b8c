package core;

public interface ActionExecutionListener {
  boolean onExecuteAction(o.BaseAction context);
}
