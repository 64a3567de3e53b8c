/*
 * Defines three state types. Success and InProgress have private constructors and are used through
 * the shared SUCCESS and IN_PROGRESS constants. Failure is created for each error and carries its
 * throwable.
 */
package o;

/**
 * Possible states: success, in progress or failure.
 */
public interface ProgressStates {
  State.Success SUCCESS = new State.Success();
  State.InProgress IN_PROGRESS = new State.InProgress();

  abstract class State {
    /**
     * The package-private constructor means only classes in package o can extend State.
     */
    State() {
    }

    public static final class Success extends State {
      private Success() {
      }

      @Override
      public final String toString() {
        return "SUCCESS";
      }
    }

    public static final class InProgress extends State {
      private InProgress() {
      }

      @Override
      public final String toString() {
        return "IN_PROGRESS";
      }
    }

    public static final class Failure extends State {
      public final Throwable throwable;

      public Failure(Throwable throwable) {
        this.throwable = throwable;
      }

      @Override
      public final String toString() {
        // A null throwable throws NullPointerException here; a null message prints as FAILURE
        // (null).
        return String.format("FAILURE (%s)",
            throwable.getMessage());
      }
    }
  }

}
