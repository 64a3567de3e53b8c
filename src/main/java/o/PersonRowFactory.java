/*
 * Row factory for person rows. Both creation methods return a new PersonRowInfo, and both fill
 * methods build the base row through the superclass and then set position from the rendered
 * "position" value.
 */
package o;

import com.prirero.android.ui.inflaters.rowinfo.BaseRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.PersonRowInfo;
import com.prirero.android.ui.inflaters.rowinfo.RowInfo;
import com.prirero.android.utils.RenderValues;

public final class PersonRowFactory extends BaseRowInfoRenderer {
   @Override
   public final BaseRowInfo createInfo() {
      return new PersonRowInfo();
   }

   @Override
   public final BaseRowInfo fillRowInfo(RenderValues values) {
      // The cast succeeds only if super.fillRowInfo returns a PersonRowInfo, such as one built by
      // this class's createInfo.
      PersonRowInfo info = (PersonRowInfo)super.fillRowInfo(values);
      info.position = this.renderString(values, "position");
      return info;
   }

   @Override
   public final RowInfo createInfoObject() {
      return new PersonRowInfo();
   }

   /**
    * Same as fillRowInfo: builds the base row, then fills position from the "position"
    * value.
    */
   @Override
   public final RowInfo preCalculateRow(RenderValues values) {
      PersonRowInfo info = (PersonRowInfo)super.fillRowInfo(values);
      info.position = this.renderString(values, "position");
      return info;
   }
}
