package app;

import com.pspdfkit.annotations.actions.ActionType;
import com.pspdfkit.internal.v;

import java.util.List;
import java.util.Objects;

import o.BaseAction;
import o.FieldsAction;

public final class FormResetAction
extends FieldsAction {
    public final boolean excludeFormFields;

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof FormResetAction)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        FormResetAction other = (FormResetAction) object;
        return this.excludeFormFields == other.excludeFormFields;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(super.hashCode(), this.excludeFormFields);
    }

    @Override
    public final String toString() {
        return v.a("ResetFormAction{").append(super.toString()).append(", excludeFormFields=").append(this.excludeFormFields).append("}").toString();
    }

    @Override
    public final ActionType getType() {
        return ActionType.RESET_FORM;
    }

    public FormResetAction(List<String> fieldNames, boolean excludeFormFields, List<BaseAction> formFields) {
        super(fieldNames, formFields);
        this.excludeFormFields = excludeFormFields;
    }
}
