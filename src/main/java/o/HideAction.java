/*
 * Action that holds a hide-or-show flag and a target list; equals and hashCode use both.
 * getTargetAnnotations returns the list stored by setCachedResult when one is present. Otherwise,
 * targets with an empty name are gathered as indices and looked up through the annotation provider
 * in one call. Named targets, checked only when uf.j().i() is true, add the annotationId of each
 * form element whose type name, type title, contents or subject equals the name, ignoring case.
 * Results pass through a HashSet, so duplicates collapse and order is lost. The set is then
 * emitted as one list.
 */
package o;

import android.text.TextUtils;

import com.pspdfkit.annotations.actions.ActionType;
import com.pspdfkit.internal.uf;
import com.pspdfkit.internal.v;
import com.pspdfkit.internal.v1;

import io.reactivex.Observable;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

/**
 * An action that toggles the visibility of annotations/fields.
 */
public final class HideAction extends BaseAction {
  /**
   * When non-null, this list is returned as-is and no lookup runs; only setCachedResult assigns
   * it.
   */
  private List<Annotation> cachedResult;

  /**
   * {@code true} if the annotations should be hidden, {@code false} denotes visible.
   */
  public final boolean shouldHide;

  /**
   * A list of targets, which can be (string) field names or int annotation indices.
   */
  public final List<v1> targets;

  /**
   * Constructor
   *
   * @param targets annotations/fields being hidden or made visible
   * @param hide If the annotations should be hidden
   * @param nextActions Operations to perform after the action is executed.
   */
  public HideAction(List<v1> targets, boolean hide, List<BaseAction> nextActions) {
    super(nextActions);

    shouldHide = hide;
    this.targets = targets;
  }

  @Override
  public final ActionType getType() {
    return ActionType.HIDE;
  }

  @Override
  public final String toString() {
    return v.a("HideAction{shouldHide=").append(shouldHide).append(", targets=")
        .append(targets).append('}').toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }

    if (!(o instanceof HideAction)) {
      return false;
    }

    HideAction other = (HideAction) o;
    return this.shouldHide == other.shouldHide && Objects.equals(this.targets, other.targets);
  }

  @Override
  public final int hashCode() {
    return Objects.hash(shouldHide, targets);
  }

  public static void setCachedResult(HideAction action, List cachedResult) {
    action.cachedResult = cachedResult;
  }

  /**
   * Any exception from computeAnnotations reaches the caller as the original throwable, unwrapped
   * and undeclared.
   */
  public static Observable getTargetAnnotations(HideAction action, DefaultConfigSource configSource) {
    try {
      return action.computeAnnotations(configSource);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased, so the throwable propagates unchanged. The method never returns
    // normally; its RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }

  private Observable computeAnnotations(DefaultConfigSource configSource)
      throws Exception {
    // The lock covers only the cache read, so concurrent callers with no cache may each run the
    // full lookup.
    synchronized (this) {
      List<Annotation> cachedResult = this.cachedResult;
      if (cachedResult != null) {
        return Observable.just(cachedResult);
      }
    }
    final HashSet annotationSet = new HashSet<>(targets.size());
    final boolean isFormJavascriptEnabled = uf.j().i();
    final AbstractCollection<Integer> annotationIndices = new HashSet<>(targets.size());
    for (final v1 target : targets) {
      final String fieldName = target.a();
      // TextUtils.isEmpty treats null as empty too, so a null or empty name marks the target as an
      // annotation index.
      if (TextUtils.isEmpty(fieldName)) {
        annotationIndices.add(target.c());
        continue;
      }
      // When this is false, named targets add nothing to the result.
      if (isFormJavascriptEnabled) {
        for (AnnotationInfo formElement : configSource.getFormProvider().getAnnotationInfos()) {
          if (formElement.getType().name.equalsIgnoreCase(fieldName)
              || formElement.getType().title.equalsIgnoreCase(fieldName)
              || formElement.getContents().equalsIgnoreCase(fieldName)
              || formElement.getSubject().equalsIgnoreCase(fieldName)) {
            annotationSet.add(formElement.annotationId);
          }
        }
      }
    }
    // Skipping the provider when no indices were collected avoids an empty query.
    if (!annotationIndices.isEmpty()) {
      annotationSet.addAll(configSource.getAnnotationProvider().getAnnotations(annotationIndices));
    }

    return Observable.just(new ArrayList(annotationSet));
  }
}
