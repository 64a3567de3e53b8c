/*
 * Turns a pending SQL statement into a function over a database. apply compiles the SQL on the
 * database it is given, binds each argument according to its runtime type, then passes the
 * compiled statement to the wrapped function and returns that function's result.
 */
package o;

// Compiles the pending statement on the given database, binds its arguments and passes the statement on.
public final class BoundStatementFunction implements ValueFunction
{
    public final DatabaseHelper.PendingStatement pendingStatement;
    public final ValueFunction function;
    
    public BoundStatementFunction(final DatabaseHelper.PendingStatement pendingStatement, final ValueFunction function) {
        this.pendingStatement = pendingStatement;
        this.function = function;
    }
    
    @Override
    public final Object apply(final Object database) {
        final DatabaseHelper.PendingStatement pendingStatement = this.pendingStatement;
        final ValueFunction function = this.function;
        // The argument must be a SqlDatabase, or the cast throws ClassCastException.
        final SqlStatement statement = ((SqlDatabase)database).compileStatement(pendingStatement.sql);
        for (int i = 0; i < pendingStatement.bindArgs.size(); ++i) {
            // SQL bind positions start at 1, so list index 0 binds parameter 1 and index 2 binds
            // parameter 3.
            final int bindIndex = i + 1;
            final Object value = pendingStatement.bindArgs.get(i);
            if (value == null) {
                statement.bindNull(bindIndex);
            }
            else if (value instanceof Long) {
                statement.bindLong(bindIndex, (long)value);
            }
            else if (value instanceof Double) {
                statement.bindDouble(bindIndex, (double)value);
            }
            else if (value instanceof String) {
                statement.bindString(bindIndex, (String)value);
            }
            else if (value instanceof byte[]) {
                statement.bindBlob(bindIndex, (byte[])value);
            }
        }
        // Binding is finished before the wrapped function is called, so it always receives a fully
        // bound statement.
        return function.apply(statement);
    }
}
