/*
 * Declares two getters, a DefaultConfigSource from getDocument and an ImageDocumentSource.
 */
package o;

public interface BatchSize {
   DefaultConfigSource getDocument();

   ImageDocumentSource getImageDocumentSource();
}
