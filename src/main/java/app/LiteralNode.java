package app;

public class LiteralNode
        extends MarkdownNode {
  public String literal;
  
  @Override
  public final void accept(NodeVisitor visitor) { visitor.visit(this); }
}
