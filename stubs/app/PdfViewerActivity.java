/*
 * Stand-in for PSPDFKit's com.pspdfkit.ui.PdfActivity (named app.PdfViewerActivity in the tree, defined nowhere)
 * (PSPDFKit SDK, not served here): the stand-in holds no PSPDFKit licence, so the activity refuses to open any
 * document when it is created.
 */
package app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException;

public class PdfViewerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new InvalidPSPDFKitLicenseException("PSPDFKit holds no licence here: the PDF activity cannot open the document.");
    }
}
