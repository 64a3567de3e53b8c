/*
 * Stand-in for PSPDFKit's com.pspdfkit.signatures.storage.SignatureStorage (member names as the tree's decompiled copies call them; unnamed in the tree) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

import com.pspdfkit.signatures.Signature;

import java.util.List;

public interface SignatureStorage {
    /** Adds the signature to the storage (addSignature). */
    void RemoteActionCompatParcelizer(Signature signature);

    /** Removes the signatures from the storage (removeSignatures). */
    void read(List signatures);
}
