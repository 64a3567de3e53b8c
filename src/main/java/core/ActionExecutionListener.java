package core;

public interface ActionExecutionListener {
  boolean onExecuteAction(DocumentAction context);
}
