/*
 * Button element reporting FormType.PUSHBUTTON, constructed with a PushButtonGroup parent and its
 * widget.
 */
package o;

import com.pspdfkit.forms.FormType;

public class PushButtonField extends ButtonField
{
    PushButtonField(final PushButtonGroup parent, final FormWidget widget) {
        super(parent, widget);
    }
    
    @Override
    public final FormType getFormType() {
        return FormType.PUSHBUTTON;
    }
}
