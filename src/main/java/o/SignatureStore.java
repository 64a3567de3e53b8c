/*
 * Contract for reading, appending to and replacing a stored list of signatures; any operation may
 * throw any exception.
 */
package o;

import com.pspdfkit.signatures.Signature;

import java.util.List;

public interface SignatureStore {
  List<Signature> getSignatures() throws Exception;
  
  void addSignature(Signature signature) throws Exception;
  
  void setSignatures(List<Signature> signatures) throws Exception;
}
