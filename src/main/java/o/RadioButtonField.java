/*
 * Button element reporting FormType.RADIOBUTTON, constructed with a RadioButtonGroup parent and
 * its widget.
 */
package o;

import com.pspdfkit.forms.FormType;

public class RadioButtonField extends ButtonField
{
    RadioButtonField(final RadioButtonGroup parent, final FormWidget widget) {
        super(parent, widget);
    }
    
    @Override
    public final FormType getFormType() {
        return FormType.RADIOBUTTON;
    }
}
