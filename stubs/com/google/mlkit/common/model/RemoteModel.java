/*
 * Stand-in for ML Kit's com.google.mlkit.common.model.RemoteModel (ML Kit common is not on the
 * class path): a model that is downloaded; the tree names only the type.
 */
package com.google.mlkit.common.model;

public abstract class RemoteModel {
}
