package o;

import com.pspdfkit.annotations.actions.ActionType;

import java.util.List;

public final class DataImportAction extends BaseAction {
   public DataImportAction(List<BaseAction> subActions) {
      super(subActions);
   }

   @Override
   public final ActionType getType() {
      return ActionType.IMPORT_DATA;
   }
}
