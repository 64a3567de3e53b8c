/*
 * Forwards each checked-state change of a CompoundButton to the stored NoOpPersistenceStrategy by
 * calling applyState with the new state and true.
 */
package o;

import android.widget.CompoundButton;

public final class NoOpDataReader implements CompoundButton.OnCheckedChangeListener {
    private NoOpPersistenceStrategy persistenceStrategy;

    public NoOpDataReader(NoOpPersistenceStrategy noOpPersistenceStrategy) {
        this.persistenceStrategy = noOpPersistenceStrategy;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.persistenceStrategy.applyState(z, true);
    }
}
