package o;

abstract class Parser
{
    static final Parser DEFAULT;
    final Parser parent;
    
    static {
        DEFAULT = new DefaultParser(null, 0, 0);
    }
    
    Parser(final Parser parent) {
        this.parent = parent;
    }
    
    abstract void parse(final ScrollTarget p0, final byte[] p1);
}
