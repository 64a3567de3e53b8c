package o;

import com.pspdfkit.annotations.actions.ActionType;

import java.util.List;

public final class ScriptAction extends BaseAction {
   public final String url;

   public ScriptAction(String script, List<BaseAction> subActions) {
      super(subActions);
      if(script == null) {
         script = "";
      }

      this.url = script;
   }

   @Override
   public final boolean equals(Object other) {
      equal:
      {
         if(this != other) {
            if(other instanceof ScriptAction) {
               ScriptAction action = (ScriptAction)other;
               if(this.url.equals(action.url)) {
                  break equal;
               }
            }

            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.url.hashCode();
   }

   @Override
   public final ActionType getType() {
      return ActionType.JAVASCRIPT;
   }
}
