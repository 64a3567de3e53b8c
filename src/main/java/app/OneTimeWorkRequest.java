/*
 * Builds a WorkRequest subtype from its Builder, passing the builder's id, work spec and tags to
 * the base class.
 */
package app;

import androidx.work.OverwritingInputMerger;

public final class OneTimeWorkRequest extends WorkRequest {
    OneTimeWorkRequest(Builder builder) {
        super(builder.id, builder.workSpec, builder.tags);
    }

    public static final class Builder extends WorkRequest.Builder {
        public Builder(Class cls) {
            super(cls);
            // The input merger is set on the work spec by class name, so each request built here
            // merges inputs with OverwritingInputMerger.
            this.workSpec.inputMergerClassName = OverwritingInputMerger.class.getName();
        }

        @Override
        final WorkRequest buildInternal() {
            return new OneTimeWorkRequest(this);
        }

        @Override
        final WorkRequest.Builder getThis() {
            return this;
        }
    }
}
