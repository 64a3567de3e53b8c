package o;

import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.v;

import java.util.List;
import java.util.Objects;

/**
 * A base class for actions that operate on a list of fields.
 */
public abstract class FieldsAction extends BaseAction {
  /**
   * The names of the fields affected by this action.
   */
  public final List<String> fieldNames;

  /**
   * Constructs this action for the given fields.
   *
   * @param fieldNames the names of the fields affected by this action
   * @param next other actions that should be executed after this action
   */
  public FieldsAction(List<String> fieldNames, List<BaseAction> next) {
    super(next);
    ik.a((Object) fieldNames, "fieldNames");
    this.fieldNames = fieldNames;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldsAction)) {
      return false;
    }
    // Only field names are compared, so any two FieldsAction subclasses with equal names are equal
    // unless they override this. Next actions are not compared.
    FieldsAction other = (FieldsAction) o;
    return Objects.equals(this.fieldNames, other.fieldNames);
  }

  @Override
  public int hashCode() {
    return Objects.hash(fieldNames);
  }

  @Override
  public String toString() {
    return v.a("fieldNames=").append(fieldNames).toString();
  }

  /**
   * Returns whatever the form provider gives for this name.
   */
  public static FieldValue getField(DefaultConfigSource configSource, String fieldName) {
    return configSource.getFormProvider().getField(fieldName);
  }
}
