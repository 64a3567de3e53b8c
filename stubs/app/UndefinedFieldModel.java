/*
 * Stand-in for PSPDFKit's UndefinedFormField (renamed app.UndefinedFieldModel, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package app;

public class UndefinedFieldModel extends FieldModel {
}
