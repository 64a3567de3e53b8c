/*
 * Value object that describes where a model file comes from: an absolute path, an asset path or a
 * URI, plus whether it is a manifest file. Equality, hashing and the string form all use those
 * four fields.
 */
package o;

import android.net.Uri;

import com.google.android.gms.common.internal.Objects;
import com.google.common.base.MoreObjects;

public class ModelFileInfo {
    public String absoluteFilePath;
    public String assetFilePath;
    public boolean manifestFile;
    private Uri uri;

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ModelFileInfo)) {
            return false;
        }
        ModelFileInfo modelFileInfo = (ModelFileInfo) obj;
        // All four fields must match, and a null path or URI equals only another null. The
        // instanceof test lets a subclass instance compare equal to a plain instance.
        return Objects.equal(this.absoluteFilePath, modelFileInfo.absoluteFilePath) && Objects.equal(this.assetFilePath, modelFileInfo.assetFilePath) && Objects.equal(this.uri, modelFileInfo.uri) && this.manifestFile == modelFileInfo.manifestFile;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal instances hash alike. The
        // boolean is boxed to fit the varargs call.
        return Objects.hashCode(this.absoluteFilePath, this.assetFilePath, this.uri, Boolean.valueOf(this.manifestFile));
    }

    @Override // java.lang.Object
    public String toString() {
        // Output has the form ModelFileInfo{absoluteFilePath=..., assetFilePath=..., uri=...,
        // isManifestFile=false}. The flag is printed under the name isManifestFile, not the field
        // name.
        MoreObjects.ToStringHelper zza = MoreObjects.toStringHelper(this);
        zza.add("absoluteFilePath", this.absoluteFilePath);
        zza.add("assetFilePath", this.assetFilePath);
        zza.add("uri", this.uri);
        zza.add("isManifestFile", this.manifestFile);
        return zza.toString();
    }
}
