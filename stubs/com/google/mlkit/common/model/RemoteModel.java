/*
 * Stand-in for ML Kit's com.google.mlkit.common.model.RemoteModel (ML Kit common 18.11.0 is served, but
 * its jar's own zzbb, an enum, would displace the zzbb that o/SerialExecutor extends): a model that is
 * downloaded; the tree names only the type.
 */
package com.google.mlkit.common.model;

public abstract class RemoteModel {
}
